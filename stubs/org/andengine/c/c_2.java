// Stand-in for the AndEngine game engine: the entity interface, as modifier listeners see their
// entity.
package org.andengine.c;

public interface c_2 {

	// x
	void b(float pX);

	// y
	void c(float pY);

}
