// Stand-in for the AndEngine game engine: the entity interface, as modifier listeners see their
// entity.
package org.andengine.entity;

public interface IEntity {

	void setX(float pX);

	void setY(float pY);

}
