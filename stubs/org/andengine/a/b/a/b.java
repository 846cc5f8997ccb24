package org.andengine.a.b.a;

/**
 * Stand-in for the AndEngine game engine: thrown when a released music entity is used.
 */
public class b extends RuntimeException {
}
