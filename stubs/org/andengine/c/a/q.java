// Stand-in for the AndEngine game engine: the path modifier listener.
package org.andengine.c.a;

import org.andengine.c.c_2;

public interface q {

	// path started
	void a(n pPathModifier, c_2 pEntity);

	// waypoint started
	void a(n pPathModifier, c_2 pEntity, int pWaypointIndex);

	// waypoint finished
	void b(n pPathModifier, c_2 pEntity, int pWaypointIndex);

	// path finished
	void b(n pPathModifier, c_2 pEntity);

}
