package com.cyrerex.journey.view;

import com.nineoldandroids.view.ViewPropertyAnimator;

import org.andengine.engine.handler.IUpdateHandler;

/**
 * Runs once per onUpdate call: music every time, then either starts the splash fade once or ticks
 * the game.
 */
class FadeTimer implements IUpdateHandler {

	final Main main;
	boolean fadeStarted;
	
	FadeTimer( final Main pCom ) {
		this.main = pCom;
		this.fadeStarted = false;
	}
	
	@Override
	public void onUpdate(float pSecondsElapsed) {
		this.main.updateMusicForMode();
		// The call that starts the fade skips tick() and the score update; a null coverView never
		// fades and ticks every call.
		if( ! this.fadeStarted && this.main.coverView != null ) 
		{
			this.fadeStarted = true;
			this.main.coverView.post( new FadeRunnable(this) );
		} else {
			this.main.gameState.tick();
			if( this.main.scoreLabel != null ) {
				this.main.scoreLabel.updateProgress( this.main.gameState );
			}
		}
	}

	@Override
	public void reset() {
	}


	/**
	 * Touches coverView, so it is reached only through FadeRunnable, which post() runs on the
	 * view's thread.
	 */
	void fadeOut() {
		this.main.coverView.setAlpha(1f);
		ViewPropertyAnimator.animate( this.main.coverView ).setDuration( 500L ).alpha( 0f ).setListener( new FadeListener( this ));
	}

}
