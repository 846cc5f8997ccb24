package com.cyrerex.journey.view;

import com.cyrerex.journey.LevelManager;

import org.andengine.ui.activity.BaseGameActivity;

/**
 * Loads the level textures of a level pack into the TextureCache, where the planet sprite takes
 * them from.
 */
public class ResourceLoader {

	final LevelManager levels;

	private ResourceLoader(LevelManager levels) {
		this.levels = levels;
	}

	public static ResourceLoader of(LevelManager levels) {
		return new ResourceLoader(levels);
	}

	public void load(BaseGameActivity activity) {
		TextureCache.getInstance(levels).loadTextures(activity);
	}
}
