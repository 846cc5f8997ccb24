// Stand-in for the AndEngine game engine: an update handler, called once per engine frame.
package org.andengine.engine.handler;

public interface IUpdateHandler {

	// one frame passed
	void onUpdate(float pSecondsElapsed);

	void reset();

}
