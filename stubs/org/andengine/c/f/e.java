// Stand-in for the AndEngine game engine: a sprite, an entity sized like its texture region.
package org.andengine.c.f;

import org.andengine.entity.Entity;

public class e extends Entity {

	public e(final float pX, final float pY, final org.andengine.opengl.c.c.b pTextureRegion,
			final org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion.b(), pTextureRegion.c());
	}

	public e(final float pX, final float pY, final org.andengine.opengl.c.c.b pTextureRegion,
			final org.andengine.opengl.d.e pVertexBufferObjectManager, final org.andengine.opengl.d.a_2 pDrawType) {
		this(pX, pY, pTextureRegion, pVertexBufferObjectManager);
	}

}
