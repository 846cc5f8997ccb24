// Stand-in for the AndEngine game engine: a font, as text entities measure with it.
package org.andengine.opengl.a;

public interface f {

	float measureWidth(CharSequence pText);

	float getLineHeight();

}
