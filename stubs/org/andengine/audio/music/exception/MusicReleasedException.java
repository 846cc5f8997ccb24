// Stand-in for the AndEngine game engine: thrown when a released music entity is used.
package org.andengine.audio.music.exception;

public class MusicReleasedException extends RuntimeException {
}
