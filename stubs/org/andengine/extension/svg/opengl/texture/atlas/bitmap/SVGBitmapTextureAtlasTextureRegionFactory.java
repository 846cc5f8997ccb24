// Stand-in for the AndEngine game engine: makes texture regions from SVG assets in an atlas, at the
// requested size. As on a device, an SVG asset that fails to open throws.
package org.andengine.extension.svg.opengl.texture.atlas.bitmap;

import android.content.Context;

import java.io.IOException;

import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.region.TextureRegion;

public class SVGBitmapTextureAtlasTextureRegionFactory {

	private static String assetBasePath = "";

	// asset base path: must end with '/' or be empty
	public static void setAssetBasePath(final String pAssetBasePath) {
		if (!pAssetBasePath.endsWith("/") && pAssetBasePath.length() != 0) {
			throw new IllegalStateException("pAssetBasePath must end with '/' or be length zero.");
		}
		SVGBitmapTextureAtlasTextureRegionFactory.assetBasePath = pAssetBasePath;
	}

	public static TextureRegion createFromAsset(final BuildableBitmapTextureAtlas pAtlas, final Context pContext,
			final String pAssetPath, final int pWidth, final int pHeight) {
		final String assetPath = SVGBitmapTextureAtlasTextureRegionFactory.assetBasePath + pAssetPath;
		try {
			pContext.getAssets().open(assetPath).close();
		} catch (final IOException e) {
			throw new IllegalArgumentException("Failed loading SVG in SVGAssetBitmapTextureAtlasSource. AssetPath: " + assetPath, e);
		}
		pAtlas.addSource(pWidth, pHeight);
		return new TextureRegion(pWidth, pHeight);
	}

}
