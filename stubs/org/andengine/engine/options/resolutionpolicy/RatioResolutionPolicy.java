// Stand-in for the AndEngine game engine: the ratio resolution policy. It only shapes the drawn
// surface, and nothing is drawn, so it keeps nothing.
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {

	public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
	}

}
