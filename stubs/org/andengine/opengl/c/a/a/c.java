// Stand-in for the AndEngine game engine: the buildable bitmap texture atlas. Regions made from it
// add their image sizes as sources; building places them with the builder.
package org.andengine.opengl.c.a.a;

import java.util.ArrayList;

public class c implements org.andengine.opengl.c.b_2 {

	private final int width;
	private final int height;
	private final ArrayList<int[]> sources = new ArrayList<int[]>();

	public c(final org.andengine.opengl.c.e pTextureManager, final int pWidth, final int pHeight,
			final org.andengine.opengl.c.g pTextureOptions) {
		this.width = pWidth;
		this.height = pHeight;
	}

	public void addSource(final int pWidth, final int pHeight) {
		this.sources.add(new int[] { pWidth, pHeight });
	}

	// build
	public void a(final org.andengine.opengl.c.a.b.a.a pBuilder) throws org.andengine.opengl.c.a.b.a.f {
		pBuilder.pack(this.width, this.height, this.sources);
		this.sources.clear();
	}

	@Override
	public void f() {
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
