// Stand-in for the AndEngine game engine: the music manager, holding the MediaPlayer-backed music
// entities the engine hands out.
package org.andengine.a.b;

public class c extends org.andengine.a.b_2<a_2> {
}
