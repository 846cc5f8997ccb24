// Stand-in for the AndEngine game engine: the atlas builder. It places the sources (tallest first)
// in rows, with a border on the atlas edges, spacing between sources and padding around each, and
// fails when one does not fit.
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BlackPawnTextureAtlasBuilder {

	private final int borderSpacing;
	private final int sourceSpacing;
	private final int sourcePadding;

	public BlackPawnTextureAtlasBuilder(final int pTextureAtlasBorderSpacing, final int pTextureAtlasSourceSpacing, final int pTextureAtlasSourcePadding) {
		this.borderSpacing = pTextureAtlasBorderSpacing;
		this.sourceSpacing = pTextureAtlasSourceSpacing;
		this.sourcePadding = pTextureAtlasSourcePadding;
	}

	// Each source is {width, height}.
	public void pack(final int pAtlasWidth, final int pAtlasHeight, final List<int[]> pSources) throws TextureAtlasBuilderException {
		final ArrayList<int[]> sources = new ArrayList<int[]>(pSources);
		Collections.sort(sources, (pA, pB) -> pB[1] - pA[1]);
		int x = this.borderSpacing;
		int y = this.borderSpacing;
		int rowHeight = 0;
		for (final int[] source : sources) {
			final int width = source[0] + 2 * this.sourcePadding;
			final int height = source[1] + 2 * this.sourcePadding;
			if (x + width > pAtlasWidth - this.borderSpacing) {
				x = this.borderSpacing;
				y += rowHeight + this.sourceSpacing;
				rowHeight = 0;
			}
			if (x + width > pAtlasWidth - this.borderSpacing || y + height > pAtlasHeight - this.borderSpacing) {
				throw new TextureAtlasBuilderException("Could not build: a " + source[0] + "x" + source[1] + " source does not fit into the "
						+ pAtlasWidth + "x" + pAtlasHeight + " atlas.");
			}
			x += width + this.sourceSpacing;
			rowHeight = Math.max(rowHeight, height);
		}
	}

}
