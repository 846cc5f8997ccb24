// Stand-in for the AndEngine game engine: the buildable bitmap texture atlas. Regions made from it
// add their image sizes as sources; building places them with the builder.
package org.andengine.opengl.texture.atlas.bitmap;

import java.util.ArrayList;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.TextureAtlasBuilderException;

public class BuildableBitmapTextureAtlas implements ITexture {

	private final int width;
	private final int height;
	private final ArrayList<int[]> sources = new ArrayList<int[]>();

	public BuildableBitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight,
			final TextureOptions pTextureOptions) {
		this.width = pWidth;
		this.height = pHeight;
	}

	public void addSource(final int pWidth, final int pHeight) {
		this.sources.add(new int[] { pWidth, pHeight });
	}

	public void build(final BlackPawnTextureAtlasBuilder pBuilder) throws TextureAtlasBuilderException {
		pBuilder.pack(this.width, this.height, this.sources);
		this.sources.clear();
	}

	@Override
	public void load() {
	}

	@Override
	public int getWidth() {
		return this.width;
	}

	@Override
	public int getHeight() {
		return this.height;
	}

}
