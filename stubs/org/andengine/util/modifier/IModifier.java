// Stand-in for the AndEngine game engine: a modifier, which changes its item over time.
package org.andengine.util.modifier;

public interface IModifier<T> {

	// Advances by up to pSecondsElapsed and returns the seconds used.
	float onUpdate(float pSecondsElapsed, T pItem);

	boolean isFinished();

	void reset();

}
