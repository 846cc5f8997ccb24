// Stand-in for the AndEngine game engine: the font factory.
package org.andengine.opengl.a;

import android.graphics.Typeface;

public class b {

	// create: a font of the typeface, size and ARGB colour (the texture size is not needed)
	public static a_2 a(final c pFontManager, final org.andengine.opengl.c.e pTextureManager, final int pTextureWidth,
			final int pTextureHeight, final Typeface pTypeface, final float pSize, final int pColor) {
		return new a_2(pTypeface, pSize, pColor);
	}

}
