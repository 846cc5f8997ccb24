// Stand-in for the AndEngine game engine: a touch area of the scene.
package org.andengine.c.d;

public interface d {

	// touched, with the point in local coordinates; true when handled
	boolean a(org.andengine.input.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY);

	boolean contains(float pSceneX, float pSceneY);

	float[] convertSceneToLocalCoordinates(float pSceneX, float pSceneY);

}
