// Stand-in for the AndEngine game engine: the texture region factory.
package org.andengine.opengl.c.c;

public class e {

	// extract from texture: a region of the whole texture
	public static d a(final org.andengine.opengl.c.b_2 pTexture) {
		return new d(pTexture.getWidth(), pTexture.getHeight());
	}

}
