// Stand-in for the AndEngine game engine: the path modifier listener.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public interface IPathModifierListener {

	// path started
	void onPathStarted(PathModifier pPathModifier, IEntity pEntity);

	// waypoint started
	void onPathWaypointStarted(PathModifier pPathModifier, IEntity pEntity, int pWaypointIndex);

	// waypoint finished
	void onPathWaypointFinished(PathModifier pPathModifier, IEntity pEntity, int pWaypointIndex);

	// path finished
	void onPathFinished(PathModifier pPathModifier, IEntity pEntity);

}
