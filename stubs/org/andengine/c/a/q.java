// Stand-in for the AndEngine game engine: the path modifier listener.
package org.andengine.c.a;

import org.andengine.entity.IEntity;

public interface q {

	// path started
	void a(n pPathModifier, IEntity pEntity);

	// waypoint started
	void a(n pPathModifier, IEntity pEntity, int pWaypointIndex);

	// waypoint finished
	void b(n pPathModifier, IEntity pEntity, int pWaypointIndex);

	// path finished
	void b(n pPathModifier, IEntity pEntity);

}
