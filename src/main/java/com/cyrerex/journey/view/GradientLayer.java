/*
 * Full-screen gradient backdrop for the level scene. It logs each touch and returns false, so the
 * touch is not consumed and the scene can still hand it to other touch areas.
 */
package com.cyrerex.journey.view;

import com.cyrerex.journey.DebugLog;

import org.andengine.entity.primitive.Gradient;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class GradientLayer extends Gradient {
    final LevelScene scene;

    GradientLayer(LevelScene levelScene, float x, float y, float width, float height, VertexBufferObjectManager vertexBufferObjectManager) {
        super(x, y, width, height, vertexBufferObjectManager);
        this.scene = levelScene;
    }

    @Override
    public boolean onAreaTouched(TouchEvent touchEvent, float localX, float localY) {
        super.onAreaTouched(touchEvent, localX, localY);
        DebugLog.i("","Touch= Gradient ------------");
        return false;
    }

}
