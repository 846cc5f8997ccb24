// Stand-in for the AndEngine game engine: the ratio resolution policy. It only shapes the drawn
// surface, and nothing is drawn, so it keeps nothing.
package org.andengine.b.c.a;

public class d {

	public d(final float pWidthRatio, final float pHeightRatio) {
	}

}
