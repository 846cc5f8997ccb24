// Stand-in for the AndEngine game engine: a rectangle, an entity of the given size.
package org.andengine.entity.primitive;

import org.andengine.entity.Entity;

public class Rectangle extends Entity {

	public Rectangle(final float pX, final float pY, final float pWidth, final float pHeight,
			final org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight);
	}

}
