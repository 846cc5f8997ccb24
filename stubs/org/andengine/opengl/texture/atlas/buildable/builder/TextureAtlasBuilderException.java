// Stand-in for the AndEngine game engine: thrown when a texture atlas cannot be built because its
// sources do not fit.
package org.andengine.opengl.texture.atlas.buildable.builder;

public class TextureAtlasBuilderException extends Exception {

	public TextureAtlasBuilderException(final String pMessage) {
		super(pMessage);
	}

}
