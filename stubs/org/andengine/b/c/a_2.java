// Stand-in for the AndEngine game engine: the audio options; the engine makes a sound manager and a
// music manager only when they are asked for.
package org.andengine.b.c;

public class a_2 {

	private boolean needsSound;
	private boolean needsMusic;

	// needs sound
	public void a(final boolean pNeedsSound) {
		this.needsSound = pNeedsSound;
	}

	// needs music
	public void b(final boolean pNeedsMusic) {
		this.needsMusic = pNeedsMusic;
	}

	public boolean needsSound() {
		return this.needsSound;
	}

	public boolean needsMusic() {
		return this.needsMusic;
	}

}
