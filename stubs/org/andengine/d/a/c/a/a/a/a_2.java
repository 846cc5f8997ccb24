// Stand-in for the AndEngine game engine: makes texture regions from SVG assets in an atlas, at the
// requested size. As on a device, an SVG asset that fails to open throws.
package org.andengine.d.a.c.a.a.a;

import android.content.Context;

import java.io.IOException;

public class a_2 {

	private static String assetBasePath = "";

	// asset base path: must end with '/' or be empty
	public static void a(final String pAssetBasePath) {
		if (!pAssetBasePath.endsWith("/") && pAssetBasePath.length() != 0) {
			throw new IllegalStateException("pAssetBasePath must end with '/' or be length zero.");
		}
		a_2.assetBasePath = pAssetBasePath;
	}

	// create from asset
	public static org.andengine.opengl.c.c.d a(final org.andengine.opengl.c.a.a.c pAtlas, final Context pContext,
			final String pAssetPath, final int pWidth, final int pHeight) {
		final String assetPath = a_2.assetBasePath + pAssetPath;
		try {
			pContext.getAssets().open(assetPath).close();
		} catch (final IOException e) {
			throw new IllegalArgumentException("Failed loading SVG in SVGAssetBitmapTextureAtlasSource. AssetPath: " + assetPath, e);
		}
		pAtlas.addSource(pWidth, pHeight);
		return new org.andengine.opengl.c.c.d(pWidth, pHeight);
	}

}
