package com.cyrerex.journey;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.andengine.util.adt.color.Color;

/**
 * Builds the fixed list of levels once per instance. It keeps the player's current level as a
 * 1-based number under the "CURRENT_LEVEL" preference key.
 */
public class LevelManager {
    Context context;
    SharedPreferences prefs;
    List<Level> levels;

    /**
     * Level number assumed when no "CURRENT_LEVEL" value is stored. Stored numbers are 1-based, so
     * this default selects the first level.
     */
    int startIndex = 1;

    private static LevelManager instance;


    /**
     * The first call creates the shared instance. Later calls return that instance and ignore
     * their context argument.
     */
    public static LevelManager getInstance(Context context) {
        if (instance == null) {
            synchronized (LevelManager.class) {
                if (instance == null) {
                    instance = new LevelManager(context);
                }
            }
        }
        return instance;
    }

    public LevelManager() {
        init(null);
    }

    public LevelManager(Context context) {
        init(context);
    }


    void init(Context context) {
        this.context = context;
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        buildLevels(context);

    }

    /**
     * Returns startIndex when there are no preferences or the key is absent.
     */
    private int readCurrentLevel() {
        return prefs != null ? prefs.getInt("CURRENT_LEVEL", startIndex): startIndex;

    }
    /**
     * Does nothing when there are no preferences. No upper bound is applied here; getCurrentLevel
     * maps any number past the end to the last level.
     */
    public void advanceLevel() {
        if (prefs != null) {
            setCurrentLevel(prefs.getInt("CURRENT_LEVEL", startIndex) + 1);
        }
    }
    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, so a
     * following readCurrentLevel already sees the new number.
     */
    public void setCurrentLevel(int i_level) {
        DebugLog.d2("", " LEVLS setCurrentLevel "+ i_level);
        prefs.edit().putInt("CURRENT_LEVEL", i_level).apply();
    }

    /**
     * Maps the stored 1-based number to a list index. With 10 levels, 1 gives index 0 and 9 gives
     * index 8, while 10 or more all give index 9 and 0 or less give index 0.
     */
    public Level getCurrentLevel() {
        int i_level = readCurrentLevel();
        DebugLog.d2("", " LEVLS getCurrentLevel "+ i_level);
        if (i_level >= levels.size()) {
            i_level = levels.size() - 1;
        } else {
            i_level = Math.max(i_level - 1, 0);
        }
        return levels.get(i_level);
    }

    public List<Level> getLevels() {
        return levels;
    }

    /**
     * List order is the progression order. Index, start angle, orbit, scale, size and bonus are
     * all derived from the position, not from the values passed to the per-level setters.
     */
    void buildLevels(Context context) {
        List<Level> levels_loc = new ArrayList<>();

        // This one object is passed as start color to three levels (Venus, Moon and Pluto), so all
        // three share it.
        Color color_hilight_some = new Color(0.99215686f, 0.43137255f, 0.08235294f,0.7f);
        // Mercury
        levels_loc.add(new Level()
                .setStartAngle(-0.15f)
                .setRequiredPoints(58)
                .setImageFile(context.getString(ResourceIds.mercury))
                .setName("mercury.png")
                .setBonus((long)204)
                .setSequence(3)
                .setOrbitRadius(4)
                .setScale(0.5f)
                .setSize(15)
                .setSpeed(0.5f)
                .setEndColor(new Color(0.88235295f, 0.42352942f, 0.21176471f))
                .setGlowColor(new Color(0.88235295f, 0.42352942f, 0.21176471f)));
        // Venus
        levels_loc.add(new Level()
                .setStartAngle(-0.18f)
                .setRequiredPoints(108)
                .setImageFile(context.getString(ResourceIds.venus))
                .setName("venera.png")
                .setBonus((long)345)
                .setSequence(5)
                .setOrbitRadius(10)
                .setScale(0.3f)
                .setSize(10)
                .setSpeed(0.4f)
                .setStartColor(color_hilight_some)
                .setEndColor(new Color(0.87058824f, 0.7490196f, 0.38039216f))
                .setGlowColor(new Color(0.8980392f, 0.8156863f, 0.40784314f))
        );
        // Earth
        levels_loc.add(new Level()
                .setStartAngle(-0.18f)
                .setRequiredPoints(150)
                .setImageFile(context.getString(ResourceIds.earth))
                .setName("earth.png")
                .setBonus((long)345)
                .setSequence(6)
                .setOrbitRadius(10)
                .setScale(0.3f)
                .setSize(10)
                .setSpeed(0.6f)
                .setEndColor(new Color(0.3019608f,0.45882353f,0.20392157f))
                .setGlowColor(new Color(0.11372549f,0.10980392f,0.8784314f))
        );
        // Moon
        levels_loc.add(new Level()
                .setStartAngle(-0.18f)
                .setRequiredPoints(150)
                .setImageFile(context.getString(ResourceIds.moon))
                .setName("moon.png")
                .setBonus((long)345)
                .setSequence(2)
                .setOrbitRadius(10)
                .setScale(0.3f)
                .setSize(10)
                .setSpeed(0.65f)
                .setStartColor(color_hilight_some)
                .setEndColor(new Color(0.94509804f, 0.8f,0.5411765f))
                .setGlowColor(new Color(0.9764706f, 0.972549f,0.95686275f))
        );
        // Mars
        levels_loc.add(new Level()
                .setStartAngle(-0.189f)
                .setRequiredPoints(228)
                .setImageFile(context.getString(ResourceIds.mars))
                .setName("mars.png")
                .setBonus((long)345)
                .setSequence(4)
                .setOrbitRadius(5)
                .setScale(0.1f)
                .setSize(10)
                .setSpeed(0.35f)
                .setEndColor(new Color(0.972549f, 0.32156864f,0.24313726f))
                .setGlowColor(new Color(0.9764706f, 0.34509805f,0.2509804f))
        );
        // Jupiter
        levels_loc.add(new Level()
                .setStartAngle(-0.18f)
                .setRequiredPoints(778)
                .setImageFile(context.getString(ResourceIds.jupiter))
                .setName("jupiter.png")
                .setBonus((long)345)
                .setSequence(10)
                .setOrbitRadius(10)
                .setScale(0.3f)
                .setSize(10)
                .setSpeed(0.7f)
                .setEndColor(new Color(0.67058825f, 0.67058825f,0.67058825f))
                .setGlowColor(new Color(0.6862745f, 0.69803923f,0.7411765f))
        );
        // Saturn
        levels_loc.add(new Level()
                .setStartAngle(-0.18f)
                .setRequiredPoints(1427)
                .setImageFile(context.getString(ResourceIds.saturn))
                .setName("saturn.png")
                .setBonus((long)3345)
                .setSequence(9)
                .setOrbitRadius(10)
                .setScale(0.3f)
                .setSize(10)
                .setSpeed(0.3f)
                .setEndColor(new Color(0.9254902f, 0.6627451f,0.20784314f))
                .setGlowColor(new Color(0.9411765f, 0.69803923f,0.27450982f))
        );
        // Uranus
        levels_loc.add(new Level()
                .setStartAngle(-0.18f)
                .setRequiredPoints(2886)
                .setImageFile(context.getString(ResourceIds.uranus))
                .setName("uran.png")
                .setBonus((long)345)
                .setSequence(8)
                .setOrbitRadius(10)
                .setScale(0.3f)
                .setSize(10)
                .setSpeed(0.75f)
                .setEndColor(new Color(0.14901961f, 0.32156864f,0.69803923f))
                .setGlowColor(new Color(0.16862746f, 0.34509805f,0.7411765f))
        );
        // Neptune
        levels_loc.add(new Level()
                .setStartAngle(-0.18f)
                .setRequiredPoints(4498)
                .setImageFile(context.getString(ResourceIds.neptune))
                .setName("neptun.png")
                .setBonus((long)345)
                .setSequence(7)
                .setOrbitRadius(10)
                .setScale(0.3f)
                .setSize(10)
                .setSpeed(0.2f)
                .setEndColor(new Color(0.38431373f, 0.5647059f,0.0f))
                .setGlowColor(new Color(0.4f, 0.60784316f,0.25490198f))
        );
        // Pluto
        levels_loc.add(new Level()
                .setStartAngle(-0.189f)
                .setRequiredPoints(5912)
                .setImageFile(context.getString(ResourceIds.pluto))
                .setName("pluton.png")
                .setBonus((long)345)
                .setSequence(4)
                .setOrbitRadius(5)
                .setScale(0.1f)
                .setSize(10)
                .setSpeed(0.8f)
                .setStartColor(color_hilight_some)
                .setEndColor(new Color(0.95686275f, 0.8f,0.60784316f))
                .setGlowColor(new Color(0.9411765f, 0.8235294f,0.6666667f))
        );
        // Spread angle, orbit, scale and size evenly over the levels
        float step_angle = 0.08f / levels_loc.size();
        float step_orbit = 25f / levels_loc.size();
        float step_scale = 0.35f / levels_loc.size();
        float step_size = 15f / levels_loc.size();

        // Overwrites the start angle, orbit, scale, size and bonus set above. With 10 levels the
        // steps are 0.008, 2.5, 0.035 and 1.5. The first level gets -0.14 / 30 / 0.45 / 20 and the
        // last gets -0.212 / 7.5 / 0.135 / 6.5, all inside the Level setters' ranges.
        for (int i = 0, l= levels_loc.size(); i < l; ++i) {
            Level level_loc = levels_loc.get(i);
            // Bonus is requiredPoints times the number of levels from here to the end of the list.
            // For example, the first level gets 58 × 10 = 580 and the last gets 5912 × 1 = 5912.
            long bonus = level_loc.getRequiredPoints() * (l - i);
            level_loc.setStartAngle(-0.14f - step_angle*i)
                    .setOrbitRadius(30f - step_orbit*i)
                    .setScale(0.45f - step_scale*i)
                    .setSize(20f - step_size * i)
                    .setBonus(bonus)
            ;
        }
        // Repackaged builds keep only the first four levels. Their steps and bonuses were already
        // computed from the full list, so Mercury keeps its bonus of 580.
        if (StoreLinks.isRepackaged(context) && levels_loc.size() > 4) {
            List<Level> levels_fixed = new ArrayList<>(4);
            for (int i = 0; i < 4; ++i) {
                levels_fixed.add(levels_loc.get(i));
            }
            levels_loc.clear();
            levels_loc = levels_fixed;
        }
        // Indexes are assigned after any cut, so they always run 1..n over the final list,
        // matching the stored level number.
        int i = 1;
        for (Level level : levels_loc) {
            level.setIndex(i++);
            logLevel(level);
        }

        // getLevels hands out a read-only view; add, remove or set on it throws
        // UnsupportedOperationException.
        levels = Collections.unmodifiableList(levels_loc);
    }

    void logLevel(Level level) {
        DebugLog.d2("", level.getIndex()+ " printLevel " + level.getStartAngle() +  " / "+ level.getOrbitRadius()+ " / "+ level.getScale() + " / "+ level.getSize());
    }


}
