package org.andengine.c.a;

/**
 * Stand-in for the AndEngine game engine: an entity modifier.
 */
public interface g extends org.andengine.f.g.e<org.andengine.c.c_2> {
}
