// Stand-in for the AndEngine game engine: a font of a typeface and size; it measures text with a
// Paint. Nothing is rendered into a texture.
package org.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

public class Font implements IFont {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	Font(final Typeface pTypeface, final float pSize, final int pColor) {
		this.paint.setTypeface(pTypeface);
		this.paint.setTextSize(pSize);
		this.paint.setColor(pColor);
	}

	// load (nothing is uploaded)
	public void load() {
	}

	// prepare letters (nothing is rendered ahead)
	public void prepareLetters(final char[] pCharacters) {
	}

	@Override
	public float measureWidth(final CharSequence pText) {
		return this.paint.measureText(pText, 0, pText.length());
	}

	@Override
	public float getLineHeight() {
		// Without native graphics the Paint reports no spacing; the font size stands in.
		final float spacing = this.paint.getFontSpacing();
		return spacing > 0 ? spacing : this.paint.getTextSize();
	}

}
