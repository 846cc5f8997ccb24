/*
 * Toggle button on a menu scene, built on DualToggle with a normal texture, a pressed texture and
 * a text label. Its flip override has an empty body, so calling flip on this button does nothing.
 */
package com.cyrerex.journey.view;

import android.content.Context;

import com.cyrerex.journey.view.toggle.DualToggle;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class TextButton extends DualToggle {
    final MenuScene owner;

    TextButton(MenuScene menuScene, float x, float y, ITextureRegion textureRegion, ITextureRegion pressedTextureRegion, VertexBufferObjectManager vertexBufferObjectManager, Context context, String text) {
        super(x, y, textureRegion, pressedTextureRegion, vertexBufferObjectManager, context, text);
        this.owner = menuScene;
    }

    @Override
    protected void flip() {
    }
}
