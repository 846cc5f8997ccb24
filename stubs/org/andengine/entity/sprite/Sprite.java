// Stand-in for the AndEngine game engine: a sprite, an entity sized like its texture region.
package org.andengine.entity.sprite;

import org.andengine.entity.Entity;

public class Sprite extends Entity {

	public Sprite(final float pX, final float pY, final org.andengine.opengl.c.c.b pTextureRegion,
			final org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion.b(), pTextureRegion.c());
	}

	public Sprite(final float pX, final float pY, final org.andengine.opengl.c.c.b pTextureRegion,
			final org.andengine.opengl.d.e pVertexBufferObjectManager, final org.andengine.opengl.d.a_2 pDrawType) {
		this(pX, pY, pTextureRegion, pVertexBufferObjectManager);
	}

}
