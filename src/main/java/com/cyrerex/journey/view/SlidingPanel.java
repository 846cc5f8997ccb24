package com.cyrerex.journey.view;

import com.cyrerex.journey.LandingPhysics;

import org.andengine.f.a.c.a;
import org.andengine.opengl.c.c.b;

/**
 * Panel that slides up and down between closedY and openY. Its colours and layout come from
 * LandingPhysics.
 */
public class SlidingPanel extends org.andengine.c.a_2 {

	private boolean open = false;
	LandingPhysics landing;
	private org.andengine.opengl.c.c.f frontTexture;
	private org.andengine.opengl.c.c.f backTexture;
	private b iconRegion;
	org.andengine.c.a_2 content;

	org.andengine.c.f.a_2 primaryBar;
	org.andengine.c.f.a_2 accentBar;
	org.andengine.c.f.a_2 shadowBar;
	org.andengine.c.f.e label;
	org.andengine.c.c.a_2 background;

	final int openY;
	final int closedY;

	public SlidingPanel(Main activity, org.andengine.opengl.c.c.f frontTexture,
			org.andengine.opengl.c.c.f backTexture, b iconRegion) {

		landing = activity.getGameState().getLanding();

		this.frontTexture = frontTexture;
		this.backTexture = backTexture;
		this.iconRegion = iconRegion;

		content = new org.andengine.c.f.e(0.0F, -2.0F, iconRegion, activity.C());

		primaryBar = new org.andengine.c.f.a_2(0.0F, 0.0F, this.frontTexture, activity.C());
		primaryBar.a(75L, true);

		accentBar = new org.andengine.c.f.a_2(0.0F, -5.0F, this.backTexture, activity.C());

		shadowBar = new org.andengine.c.f.a_2(0.0F, -5.0F, this.backTexture, activity.C());

		label = new org.andengine.c.f.e(0.0F, -2.0F, this.backTexture, activity.C());

		// A full-screen rectangle centred at three fifths of the screen height.
		background = new org.andengine.c.c.a_2(activity.getCameraWidth() / 2, activity.getCameraHeight() * 3 / 5,
				activity.getCameraWidth(), activity.getCameraHeight(), activity.C());
		background.a(a.i, new a(1.0F, 1.0F, 1.0F, 1.0F), 0.0F, -1.0F);
		background.b(true);
		background.c(true);
		c(background);

		label.i(0.0F, 0.0F);
		// stretch the label across the full width
		float ratio = activity.getCameraWidth() / label.k();
		label.g(ratio);

		openY = landing.getTargetY();
		// Closed sits 1.2 background heights below open. A target y of 400 and a height of
		// 480 give a closedY of -176. The panel starts closed.
		closedY = (int) (landing.getTargetY() - background.l() * 1.2F);

		c(label);
		c(primaryBar);
		c(content);

		layout(activity);

		b(0.0F, closedY);
	}

	public org.andengine.c.a_2 getContent() {
		return content;
	}

	public boolean isAtOpenPosition() {
		return j() == openY;
	}

	public void layout(Main activity) {

		content.b(landing.getTargetX(), 0.0F);
		content.c(landing.getTargetWidth(), landing.getTargetHeight());
		content.i(0.5F, 0.0F);

		content.a(landing.getLandedStyle());

		label.a(landing.getBrokenStyle());

		a color = landing.getFlyingStyle();
		color.a(0.4F);
		background.b(color);

		// Right edge of content: x 200 and width 100 give 150 + 100 = 250. The left edge is
		// truncated to an int first.
		final int textX = (int) ((int) (content.i() - content.k() / 2.0F) + content.k());

		primaryBar.i(0.5F, 0.0F);
		primaryBar.b(textX, content.j());
		primaryBar.a(a.d);

	}

	@Override
	public void a(boolean pVisible) {
		super.a(pVisible);
	}

	public void setOpen(boolean open) {
		// Setting the same state again does nothing, so a slide in progress is not restarted. A
		// new slide starts from the current y.
		if (open != this.open) {
			this.open = open;
			int sourceY = (int) j();
			int targetY = open ? openY : closedY;

			c(sourceY);
			a(new org.andengine.c.a.l(1.2F, sourceY, targetY, new PanelMoveListener(this), org.andengine.f.g.a.d.a()));
		}
	}

}
