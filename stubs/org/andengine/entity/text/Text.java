// Stand-in for the AndEngine game engine: a text entity, sized by its font; the text may not exceed
// the maximum length given.
package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends Entity {

	private final IFont font;
	private final int maximumLength;

	public Text(final float pX, final float pY, final IFont pFont, final CharSequence pText,
			final int pMaximumLength, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY);
		this.font = pFont;
		this.maximumLength = pMaximumLength;
		this.setText(pText);
	}

	public void setText(final CharSequence pText) {
		if (pText.length() > this.maximumLength) {
			throw new IllegalArgumentException("Characters: maximum: '" + this.maximumLength + "' required: '" + pText.length() + "'.");
		}
		this.setSize(this.font.measureWidth(pText), this.font.getLineHeight());
	}

}
