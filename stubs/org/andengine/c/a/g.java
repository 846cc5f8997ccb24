// Stand-in for the AndEngine game engine: an entity modifier.
package org.andengine.c.a;

public interface g extends org.andengine.f.g.e<org.andengine.c.c_2> {
}
