package org.andengine.opengl.a;

/**
 * Stand-in for the AndEngine game engine: the font manager. Nothing is uploaded, so it holds
 * nothing.
 */
public class c {
}
