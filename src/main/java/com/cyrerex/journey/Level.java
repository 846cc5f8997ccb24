/*
 * Mutable settings for one level: points needed, bonus, three colors, gravity, the target's
 * horizontal position, width and height, and the largest angle. LevelManager.buildLevels fills
 * each Level through the chained setters. It then overwrites gravity, target size, angle and bonus
 * from the level's position in the list.
 */
package com.cyrerex.journey;

import org.andengine.util.adt.color.Color;

/**
 * One level's settings. Every setter returns this so calls can be chained. The gravity,
 * targetHeight and maxAngle setters clamp their argument to a fixed range.
 */
public class Level {

    long requiredPoints;
    /**
     * buildLevels sets this to an image file name such as mercury.png, which is separate from the
     * displayed title.
     */
    String name;
    String title;
    long bonus;
    Color startColor;
    Color endColor;
    Color glowColor;
    /**
     * Independent of list position and index: buildLevels gives Moon 2 and Mercury 3, and Mars and
     * Pluto both 4.
     */
    int sequence;
    float gravity = -0.15f; // -0.22..-0.14

    float targetXFraction = 0.5f;
    float targetWidthFraction = 0.5f; // 0.1...0.45
    float targetHeight = 10f;
    float maxAngle = 10f;
    /**
     * The 1-based position in LevelManager's list, set only after that list is final.
     */
    int index;

    /**
     * Levels whose builder never calls setStartColor, such as Mercury and Earth, keep Color.YELLOW
     * as their start color.
     */
    public Level() {
        startColor = Color.YELLOW;
        endColor = Color.RED;
        glowColor = Color.BLUE;
    }

    public long getRequiredPoints() {
        return requiredPoints;
    }

    public Color getStartColor() {
        return startColor;
    }

    public Level setStartColor(Color startColor) {
        this.startColor = startColor;
        return this;
    }

    public Color getEndColor() {
        return endColor;
    }

    public Level setEndColor(Color endColor) {
        this.endColor = endColor;
        return this;
    }

    public Level setRequiredPoints(long requiredPoints) {
        this.requiredPoints = requiredPoints;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public Level setTitle(String title) {
        this.title = title;
        return this;
    }

    public int getSequence() {
        return sequence;
    }

    public Level setSequence(int sequence) {
        this.sequence = sequence;
        return this;
    }

    public String getName() {
        return name;
    }

    public Level setName(String name) {
        this.name = name;
        return this;
    }

    public int getIndex() {
        return index;
    }

    public Level setIndex(int index) {
        this.index = index;
        return this;
    }

    public long getBonus() {
        return bonus;
    }

    public Level setBonus(long bonus) {
        this.bonus = bonus;
        return this;
    }

    public float getGravity() {
        return gravity;
    }

    public Level setGravity(float gravity) {
        // Gravity is negative, so the bounds read in reverse: -0.10 becomes -0.14, and -0.30
        // becomes -0.22.
        if (gravity > -0.14f) {
            gravity = -0.14f;
        }
        if (gravity < -0.22f) {
            gravity = -0.22f;
        }
        this.gravity = gravity;
        return this;
    }

    public float getTargetXFraction() {
        return targetXFraction;
    }

    /**
     * Stored as given with no bounds check, and buildLevels keeps each level's own value here.
     */
    public Level setTargetXFraction(float targetXFraction) {
        this.targetXFraction = targetXFraction;
        return this;
    }

    public float getTargetWidthFraction() {
        return targetWidthFraction;
    }

    public Level setTargetWidthFraction(float targetWidthFraction) {
        // A value outside 0.1..0.45 becomes 0 rather than the nearest bound. For example,
        // Mercury's 0.5 is stored as 0 until buildLevels replaces it with 0.45.
        if (targetWidthFraction > 0.45f) {
            targetWidthFraction = 0;
        }
        if (targetWidthFraction < 0.1f) {
            targetWidthFraction = 0;
        }
        this.targetWidthFraction = targetWidthFraction;
        return this;
    }

    public Color getGlowColor() {
        return glowColor;
    }

    public Level setGlowColor(Color glowColor) {
        this.glowColor = glowColor;
        return this;
    }

    public float getTargetHeight() {
        return targetHeight;
    }

    public Level setTargetHeight(float targetHeight) {
        // Mercury's 4 is raised to 5 here, while 10 passes unchanged.
        if (targetHeight > 30) {
            targetHeight = 30;
        }
        if (targetHeight < 5) {
            targetHeight = 5;
        }
        this.targetHeight = targetHeight;
        return this;
    }

    public float getMaxAngle() {
        return maxAngle;
    }

    public Level setMaxAngle(float maxAngle) {
        // The bounds 5 and 20 are inclusive, so Mercury's 15 is kept as given.
        if (maxAngle > 20) {
            maxAngle = 20;
        }
        if (maxAngle < 5) {
            maxAngle = 5;
        }
        this.maxAngle = maxAngle;
        return this;
    }
}
