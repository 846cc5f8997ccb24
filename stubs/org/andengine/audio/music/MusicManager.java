// Stand-in for the AndEngine game engine: the music manager, holding the MediaPlayer-backed music
// entities the engine hands out.
package org.andengine.audio.music;

import org.andengine.audio.BaseAudioManager;

public class MusicManager extends BaseAudioManager<Music> {
}
