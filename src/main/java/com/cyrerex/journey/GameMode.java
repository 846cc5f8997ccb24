/*
 * States the engine switches between; GameEngine maps each to one stage.
 */
package com.cyrerex.journey;

public enum GameMode {

	MODE_GAME, MODE_SLEEPING, MODE_WIN, MODE_LANDING, 
	MODE_LANDING_LANDED, MODE_LANDING_BROKEN;
}
