// Stand-in for the AndEngine game engine: the texture manager. Nothing is uploaded, so it holds
// nothing.
package org.andengine.opengl.texture;

public class TextureManager {
}
