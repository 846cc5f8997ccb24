// Stand-in for the AndEngine game engine: the audio options; the engine makes a sound manager and a
// music manager only when they are asked for.
package org.andengine.engine.options;

public class AudioOptions {

	private boolean needsSound;
	private boolean needsMusic;

	public void setNeedsSound(final boolean pNeedsSound) {
		this.needsSound = pNeedsSound;
	}

	public void setNeedsMusic(final boolean pNeedsMusic) {
		this.needsMusic = pNeedsMusic;
	}

	public boolean needsSound() {
		return this.needsSound;
	}

	public boolean needsMusic() {
		return this.needsMusic;
	}

}
