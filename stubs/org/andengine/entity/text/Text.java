// Stand-in for the AndEngine game engine: a text entity, sized by its font; the text may not exceed
// the maximum length given.
package org.andengine.entity.text;

import org.andengine.entity.Entity;

public class Text extends Entity {

	private final org.andengine.opengl.a.f font;
	private final int maximumLength;

	public Text(final float pX, final float pY, final org.andengine.opengl.a.f pFont, final CharSequence pText,
			final int pMaximumLength, final org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY);
		this.font = pFont;
		this.maximumLength = pMaximumLength;
		this.setText(pText);
	}

	// text
	public void setText(final CharSequence pText) {
		if (pText.length() > this.maximumLength) {
			throw new IllegalArgumentException("Characters: maximum: '" + this.maximumLength + "' required: '" + pText.length() + "'.");
		}
		this.setSize(this.font.measureWidth(pText), this.font.getLineHeight());
	}

}
