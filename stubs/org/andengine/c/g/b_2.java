// Stand-in for the AndEngine game engine: a text entity, sized by its font; the text may not exceed
// the maximum length given.
package org.andengine.c.g;

import org.andengine.entity.Entity;

public class b_2 extends Entity {

	private final org.andengine.opengl.a.f font;
	private final int maximumLength;

	public b_2(final float pX, final float pY, final org.andengine.opengl.a.f pFont, final CharSequence pText,
			final int pMaximumLength, final org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY);
		this.font = pFont;
		this.maximumLength = pMaximumLength;
		this.a(pText);
	}

	// text
	public void a(final CharSequence pText) {
		if (pText.length() > this.maximumLength) {
			throw new IllegalArgumentException("Characters: maximum: '" + this.maximumLength + "' required: '" + pText.length() + "'.");
		}
		this.setSize(this.font.measureWidth(pText), this.font.getLineHeight());
	}

}
