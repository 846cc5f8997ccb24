package com.cyrerex.journey.view;

import com.cyrerex.journey.GameEngine;
import com.cyrerex.journey.sprite.Mover;
import com.cyrerex.journey.view.entity.Updatable;

import org.andengine.entity.Entity;

/**
 * This is the view contract the game drives. SpawnHandler uses only setState, and it shows its
 * effect only for Main scenes.
 */
public interface GameScene {

	void setFocus(int x, int y, float steps);

	void showOverlay(GameEngine engine);

	void setState(SoundEffect pop);

	void attachEntity(Entity parent, int h, int w, float angle);

	void setOption(boolean paused, int option);

	Updatable<?> createView(Mover entity);

	void removeEntity(Mover entity);

	void setPlaying(boolean playing);

	void addEntity(Mover ship);

	void setEnabled(boolean b);

	void refresh();

	int getScore();

	int getCount();

	void pause();
	void resume();

	void reset();
	void start();
	void stop();
}
