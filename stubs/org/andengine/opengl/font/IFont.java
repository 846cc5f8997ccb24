// Stand-in for the AndEngine game engine: a font, as text entities measure with it.
package org.andengine.opengl.font;

public interface IFont {

	float measureWidth(CharSequence pText);

	float getLineHeight();

}
