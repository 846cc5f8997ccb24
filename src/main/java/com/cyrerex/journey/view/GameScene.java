package com.cyrerex.journey.view;

import com.cyrerex.journey.GameEngine;
import com.cyrerex.journey.sprite.Mover;
import com.cyrerex.journey.view.entity.Updatable;

import org.andengine.entity.Entity;

/**
 * This is the view contract the game drives. SpawnHandler uses only playSound, and it shows its
 * effect only for Main scenes.
 */
public interface GameScene {

	void showExplosion(int x, int y, float scale);

	void updateSprites(GameEngine engine);

	void playSound(SoundEffect effect);

	void attachArrow(Entity parent, int angle, int scale, float repeats);

	void showScore(boolean shown, int score);

	Updatable<?> findSprite(Mover entity);

	void addSprite(Mover entity);

	void showLander(boolean shown);

	void removeSprite(Mover entity);

	void setArrowsVisible(boolean visible);

	void checkCollisions();

	int getCameraWidth();

	int getCameraHeight();

	void showUfo();
	void showSatellite();

	void showComet();
	void showStar();
	void showAdvOrAbout();
}
