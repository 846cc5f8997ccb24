package com.cyrerex.journey.view;

import com.cyrerex.journey.GameEngine;

import org.andengine.f.a.c.a;

/**
 * A text label with a bar that shows the remaining time as a fraction of the start time.
 */
public class ProgressLabel extends org.andengine.c.a_2 {

	int barWidth = 0;
	org.andengine.c.g.b_2 label;
	org.andengine.c.a_2 barBackground;
	org.andengine.c.a_2 barFill;

	public ProgressLabel(float pX, float pY,
			org.andengine.opengl.a.f pFont, CharSequence pText, int maxCharacters,
			org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY);

		label = new org.andengine.c.g.b_2(0.0F, 0.0F, pFont, pText, maxCharacters, pVertexBufferObjectManager);

		c(label);
		label.i(0.0F, 0.0F);

		float y = -label.l() - 2.0F;
		barBackground = new org.andengine.c.c.c(-2.0F, y, 0.0F, 14.0F, pVertexBufferObjectManager);
		c(barBackground);
		barBackground.i(0.0F, 0.0F);

		barFill = new org.andengine.c.c.c(0.0F, -label.l(), 0.0F, 10.0F, pVertexBufferObjectManager);
		c(barFill);
		barFill.i(0.0F, 0.0F);
		barFill.a(a.c);

		label.a("");
	}

	public void updateProgress(GameEngine game) {

		// Sized on the first update: one eighth of getCameraWidth(), plus 4 for the background
		// border. A width of 800 gives a bar of 100 and a background of 104.
		if (barWidth == 0) {
			barWidth = game.getGameView().getCameraWidth() / 8;
			barBackground.d(barWidth + 4);
		}

		// Time 30 of a start time of 60 with a bar of 100 gives a fill of 50.
		int value = (int) ((float) game.getTime() / game.getStartTime() * barWidth);
		barFill.d(value);

		label.a("" + game.getTime());
	}

}
