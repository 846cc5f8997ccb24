// Stand-in for the AndEngine game engine: thrown when a released music entity is used.
package org.andengine.a.b.a;

public class b extends RuntimeException {
}
