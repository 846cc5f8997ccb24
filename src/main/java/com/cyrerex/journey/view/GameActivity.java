/*
 * Abstract AndEngine layout activity that sets up a fixed-landscape camera of cameraWidth by
 * cameraHeight and routes the engine's creation hooks to methods subclasses can override. The
 * engine asks for the options, then calls onCreateResources, which runs loadTextures, then
 * onCreateScene, which runs createScene. getLayoutID and getRenderSurfaceViewID forward to
 * getLayoutId and getRenderSurfaceId. The defaults load nothing and return an empty Scene.
 */
package com.cyrerex.journey.view;

import android.os.Bundle;
import android.view.View;

import java.io.IOException;

import com.cyrerex.journey.LayoutIds;
import com.cyrerex.journey.ViewIds;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.SimpleLayoutGameActivity;

public abstract class GameActivity extends SimpleLayoutGameActivity {
    /**
     * The camera size in world units, which RatioResolutionPolicy keeps at a 1200:720 aspect ratio
     * on any screen.
     */
    protected static int cameraWidth = 1200;
    protected static int cameraHeight = 720;
    /**
     * Looked up only after super.onCreate, which is where the layout activity sets its content
     * view from getLayoutID, so the view can be found.
     */
    View coverView;

    @Override
    public EngineOptions onCreateEngineOptions() {
        Camera cameraBounds = new Camera(0, 0, cameraWidth, cameraHeight);
        EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED,
                new RatioResolutionPolicy(cameraWidth, cameraHeight), cameraBounds);
        // The engine's music and sound managers are available only when these flags are set.
        engineOptions.getAudioOptions().setNeedsMusic(true);
        engineOptions.getAudioOptions().setNeedsSound(true);
        // Dithering reduces visible banding in gradients.
        engineOptions.getRenderOptions().setDithering(true);
        return engineOptions;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        coverView = findViewById(ViewIds.cover);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onCreateResources() throws IOException {
        loadTextures();
    }

    @Override
    protected Scene onCreateScene() {
        return createScene();
    }

    @Override
    protected int getLayoutID() {
        return getLayoutId();
    }

    @Override
    protected int getRenderSurfaceViewID() {
        return getRenderSurfaceId();
    }

    /**
     * The engine's hooks above ask for these; the game screen keeps the defaults.
     */
    protected int getLayoutId() {
        return LayoutIds.main;
    }

    protected int getRenderSurfaceId() {
        return ViewIds.gameSurfaceView;
    }

    protected void loadTextures() throws IOException {
    }

    protected Scene createScene() {
        return new Scene();
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

}
