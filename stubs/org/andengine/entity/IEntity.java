// Stand-in for the AndEngine game engine: the entity interface, as modifier listeners see their
// entity.
package org.andengine.entity;

public interface IEntity {

	// x
	void setX(float pX);

	// y
	void setY(float pY);

}
