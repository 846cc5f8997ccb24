package com.cyrerex.journey.view;

import com.cyrerex.journey.LandingPhysics;

import org.andengine.entity.Entity;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.primitive.Gradient;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.adt.color.Color;
import org.andengine.util.modifier.ease.EaseBounceOut;

/**
 * Panel that slides up and down between closedY and openY. Its colours and layout come from
 * LandingPhysics.
 */
public class SlidingPanel extends Entity {

	private boolean open = false;
	LandingPhysics theme;
	private TiledTextureRegion frontTexture;
	private TiledTextureRegion backTexture;
	private ITextureRegion iconRegion;
	Entity content;

	AnimatedSprite primaryBar;
	AnimatedSprite accentBar;
	AnimatedSprite shadowBar;
	Sprite label;
	Gradient background;

	final int openY;
	final int closedY;

	public SlidingPanel(Main activity, TiledTextureRegion frontTexture,
			TiledTextureRegion backTexture, ITextureRegion pIconRegion) {

		theme = activity.getGameState().getLanding();

		this.frontTexture = frontTexture;
		this.backTexture = backTexture;
		this.iconRegion = pIconRegion;

		content = new Sprite(0.0F, -2.0F, iconRegion, activity.getVertexBufferObjectManager());

		primaryBar = new AnimatedSprite(0.0F, 0.0F, this.frontTexture, activity.getVertexBufferObjectManager());
		primaryBar.animate(75L, true);

		accentBar = new AnimatedSprite(0.0F, -5.0F, this.backTexture, activity.getVertexBufferObjectManager());

		shadowBar = new AnimatedSprite(0.0F, -5.0F, this.backTexture, activity.getVertexBufferObjectManager());

		label = new Sprite(0.0F, -2.0F, this.backTexture, activity.getVertexBufferObjectManager());

		// A full-screen rectangle centred at three fifths of the screen height.
		background = new Gradient(activity.getScore() / 2, activity.getCount() * 3 / 5,
				activity.getScore(), activity.getCount(), activity.getVertexBufferObjectManager());
		background.setGradient(Color.TRANSPARENT, new Color(1.0F, 1.0F, 1.0F, 1.0F), 0.0F, -1.0F);
		background.setGradientDitherEnabled(true);
		background.setGradientFitToBounds(true);
		attachChild(background);

		label.setAnchorCenter(0.0F, 0.0F);
		// stretch the label across the full width
		float ratio = activity.getScore() / label.getWidth();
		label.setScale(ratio);

		openY = theme.getEngineCount();
		// Closed sits 1.2 background heights below open. An engine count of 400 and a height of
		// 480 give a closedY of -176. The panel starts closed.
		closedY = (int) (theme.getEngineCount() - background.getHeight() * 1.2F);

		attachChild(label);
		attachChild(primaryBar);
		attachChild(content);

		layout(activity);

		setPosition(0.0F, closedY);
	}

	public Entity getContent() {
		return content;
	}

	public boolean isAtOpenPosition() {
		return getY() == openY;
	}

	public void layout(Main activity) {

		content.setPosition(theme.getTargetX(), 0.0F);
		content.setSize(theme.getTargetWidth(), theme.getTargetHeight());
		content.setAnchorCenter(0.5F, 0.0F);

		content.setColor(theme.getLandedStyle());

		label.setColor(theme.getBrokenStyle());

		Color tex = theme.getFlyingStyle();
		tex.setAlpha(0.4F);
		background.setToColor(tex);

		// Right edge of content: x 200 and width 100 give 150 + 100 = 250. The left edge is
		// truncated to an int first.
		final int textX = (int) ((int) (content.getX() - content.getWidth() / 2.0F) + content.getWidth());

		primaryBar.setAnchorCenter(0.5F, 0.0F);
		primaryBar.setPosition(textX, content.getY());
		primaryBar.setColor(Color.YELLOW);

	}

	@Override
	public void setVisible(boolean pVisible) {
		super.setVisible(pVisible);
	}

	public void setOpen(boolean open) {
		// Setting the same state again does nothing, so a slide in progress is not restarted. A
		// new slide starts from the current y.
		if (open != this.open) {
			this.open = open;
			int sourceY = (int) getY();
			int targetY = open ? openY : closedY;

			setY(sourceY);
			registerEntityModifier(new MoveYModifier(1.2F, sourceY, targetY, new PanelMoveListener(this), EaseBounceOut.getInstance()));
		}
	}

}
