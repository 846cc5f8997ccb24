// Stand-in for the AndEngine game engine: the path modifier listener.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public interface IPathModifierListener {

	void onPathStarted(PathModifier pPathModifier, IEntity pEntity);

	void onPathWaypointStarted(PathModifier pPathModifier, IEntity pEntity, int pWaypointIndex);

	void onPathWaypointFinished(PathModifier pPathModifier, IEntity pEntity, int pWaypointIndex);

	void onPathFinished(PathModifier pPathModifier, IEntity pEntity);

}
