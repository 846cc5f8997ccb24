package com.cyrerex.journey.view;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.cyrerex.journey.DebugLog;
import com.cyrerex.journey.Level;
import com.cyrerex.journey.LevelManager;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.TextureAtlasBuilderException;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.activity.BaseGameActivity;
import org.andengine.util.debug.Debug;

/**
 * <p>
 * Caches the level textures and the sprites made from them.
 * </p><p>
 * The textures are loaded in groups of four, each group in its own atlas.
 * </p>
 */
public class TextureCache {
    private static TextureCache instance;
    LevelManager levelPack;
    Map<String, ITextureRegion> textures;
    Map<String, Sprite> sprites;

    static int loadCount = 1;

    /**
     * Only the first call's pack is used. Later calls return the existing cache and ignore their
     * argument.
     */
    public static TextureCache getInstance(LevelManager pack) {
        if (null == instance) {
            synchronized (TextureCache.class) {
                if (null == instance) {
                    instance = new TextureCache(pack);
                }
            }
        }
        return instance;
    }

    /**
     * The map gets one null entry per named level, so getTexture returns null until loadTextures
     * has run. Levels with a null name or named ADVERT get no entry.
     */
    public TextureCache(LevelManager pack) {
        this.levelPack = pack;
        // every level starts without a texture
        textures = new HashMap<String, ITextureRegion>();
        for (Level level : pack.getLevels()) {
            // ignore advert level
            if (null == level.getName() || level.getName().equals("ADVERT")) {
                continue;
            }
            textures.put(level.getName(), null);
        }
    }

    /**
     * This replaces any earlier sprite map. Each loaded texture gets one sprite at 0,0, and names
     * still mapped to null get none.
     */
    public Map<String, Sprite> createSprites(VertexBufferObjectManager vbom) {
        sprites = new HashMap<String, Sprite>();

        for (Map.Entry<String, ITextureRegion> entry : textures.entrySet()) {
            if (entry.getValue() == null) {
                continue;
            }
            Sprite sprite = new Sprite(0, 0, entry.getValue(), vbom);
            sprites.put(entry.getKey(), sprite);
        }
        return sprites;
    }

    /**
     * Returns a level texture from the cache.  Will return null if a texture is requested too early or
     * an incorrect texture name is specified.
     * @param name of the texture
     * @return The TextureRegion referring to the Level Texture.
     */
    public ITextureRegion getTexture(String name) {
        ITextureRegion region = textures.get(name);
        DebugLog.d2("", region + "getTexture =  " + name);
        return region;
    }

    /**
     * Load the textures
     *
     * @param activity The activity for loading the textures.
     */
    public void loadTextures(BaseGameActivity activity) {
        // Each atlas is 1024 by 1024, and four level textures have to fit into one.
        BuildableBitmapTextureAtlas atlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024,
                TextureOptions.BILINEAR);
        List<Level> levels = levelPack.getLevels();
        // counter is 1-based and counts only the named non-advert levels taken so far, which the
        // constructor mapped one each in textures.
        int counter = 1;
        for (Level level : levels) {
            if (null == level.getName() || level.getName().equals("ADVERT")) {
                continue;
            }

            // the level name is the asset name
            String textureName = level.getName();
            TextureRegion texture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas, activity, textureName);
            textures.put(textureName, texture);
            // 4 textures per atlas, then upload it and start a new one
            DebugLog.v("", "loadloadload " + counter + " % 4 = " + (counter) % 4);
            // An atlas is uploaded after every fourth texture (counter 4, 8, …), then a fresh one
            // is started for the next group.
            if (counter != 0 && counter % 4 == 0) {
                loadAtlas(atlas);
                atlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
            }

            // if we have an atlas in our hands and the levels are at an end, then upload the atlas.
            if (counter == textures.size() && counter % 4 != 0) {
                loadAtlas(atlas);
            }
            counter++;
        }
    }

    /**
     * Builds and loads an atlas.
     *
     * @param atlas The atlas to upload.
     */
    void loadAtlas(BuildableBitmapTextureAtlas atlas) {
        // loadCount is static, so it counts uploads across all caches. It is only logged.
        DebugLog.d2("", "loadloadload " + loadCount++);
        try {
            // The build step must come before load(). If it throws, load() is skipped and the
            // exception goes to Debug.e.
            atlas.build(new BlackPawnTextureAtlasBuilder(0, 0, 0));
            atlas.load();
        } catch (TextureAtlasBuilderException exception) {
            Debug.e(exception);
        }
    }

}
