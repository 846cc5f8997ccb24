// Stand-in for the AndEngine game engine: the camera, the scene rectangle the render surface shows
// (y pointing up).
package org.andengine.engine.camera;

public class Camera {

	private final float x;
	private final float y;
	private final float width;
	private final float height;

	public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
		this.x = pX;
		this.y = pY;
		this.width = pWidth;
		this.height = pHeight;
	}

	// Maps a point of a surface of the given size (y pointing down) into the camera.
	public float[] toCameraCoordinates(final float pSurfaceX, final float pSurfaceY, final int pSurfaceWidth, final int pSurfaceHeight) {
		return new float[] { this.x + pSurfaceX / Math.max(1, pSurfaceWidth) * this.width,
				this.y + (1 - pSurfaceY / Math.max(1, pSurfaceHeight)) * this.height };
	}

}
