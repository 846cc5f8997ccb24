package com.cyrerex.journey.view;

import com.cyrerex.journey.GameEngine;

import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.text.Text;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.color.Color;

/**
 * A text label with a bar that shows the remaining time as a fraction of the start time.
 */
public class ProgressLabel extends Entity {

	int barWidth = 0;
	Text label;
	Entity barBackground;
	Entity barFill;

	public ProgressLabel(float pX, float pY,
			IFont pFont, CharSequence pText, int font256Size,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY);

		label = new Text(0.0F, 0.0F, pFont, pText, font256Size, pVertexBufferObjectManager);

		attachChild(label);
		label.setAnchorCenter(0.0F, 0.0F);

		float y = -label.getHeight() - 2.0F;
		barBackground = new Rectangle(-2.0F, y, 0.0F, 14.0F, pVertexBufferObjectManager);
		attachChild(barBackground);
		barBackground.setAnchorCenter(0.0F, 0.0F);

		barFill = new Rectangle(0.0F, -label.getHeight(), 0.0F, 10.0F, pVertexBufferObjectManager);
		attachChild(barFill);
		barFill.setAnchorCenter(0.0F, 0.0F);
		barFill.setColor(Color.RED);

		label.setText("");
	}

	public void updateProgress(GameEngine pState) {

		// Sized on the first update: one eighth of getScore(), plus 4 for the background border. A
		// width of 800 gives a bar of 100 and a background of 104.
		if (barWidth == 0) {
			barWidth = pState.getGameView().getScore() / 8;
			barBackground.setWidth(barWidth + 4);
		}

		// Time 30 of a start time of 60 with a bar of 100 gives a fill of 50.
		int value = (int) ((float) pState.getTime() / pState.getStartTime() * barWidth);
		barFill.setWidth(value);

		label.setText("" + pState.getTime());
	}

}
