package com.cyrerex.journey.view;

/**
 * Sound cues for Main.playSound. Each one plays only when its sound is loaded.
 */
public enum SoundEffect {
	POP, GAZ
}
