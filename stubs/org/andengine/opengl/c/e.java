package org.andengine.opengl.c;

/**
 * Stand-in for the AndEngine game engine: the texture manager. Nothing is uploaded, so it holds
 * nothing.
 */
public class e {
}
