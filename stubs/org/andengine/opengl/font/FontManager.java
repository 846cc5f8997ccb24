// Stand-in for the AndEngine game engine: the font manager. Nothing is uploaded, so it holds
// nothing.
package org.andengine.opengl.font;

public class FontManager {
}
