package com.cyrerex.journey;

import org.andengine.util.adt.color.Color;

/**
 * One level's settings. Every setter returns this so calls can be chained. The startAngle,
 * orbitRadius and size setters clamp their argument to a fixed range.
 */
public class Level {

    long requiredPoints;
    String name;
    String imageFile;
    long bonus;
    Color startColor;
    Color endColor;
    Color glowColor;
    int sequence;
    float startAngle = -0.15f; // -0.22..-0.14

    float speed = 0.5f;
    float scale = 0.5f; // 0.1...0.45
    float orbitRadius = 10f;
    float size = 10f;
    /**
     * Set by LevelManager to the 1-based position in its level list.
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

    public String getImageFile() {
        return imageFile;
    }

    public Level setImageFile(String imageFile) {
        this.imageFile = imageFile;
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

    public float getStartAngle() {
        return startAngle;
    }

    /**
     * Clamped to -0.22..-0.14; for example, -0.10 is stored as -0.14 and -0.30 as -0.22.
     */
    public Level setStartAngle(float startAngle) {
        if (startAngle > -0.14f) {
            startAngle = -0.14f;
        }
        if (startAngle < -0.22f) {
            startAngle = -0.22f;
        }
        this.startAngle = startAngle;
        return this;
    }

    public float getSpeed() {
        return speed;
    }

    public Level setSpeed(float speed) {
        this.speed = speed;
        return this;
    }

    public float getScale() {
        return scale;
    }

    public Level setScale(float scale) {
        if (scale > 0.45f) {
            scale = 0;
        }
        if (scale < 0.1f) {
            scale = 0;
        }
        this.scale = scale;
        return this;
    }

    public Color getGlowColor() {
        return glowColor;
    }

    public Level setGlowColor(Color glowColor) {
        this.glowColor = glowColor;
        return this;
    }

    public float getOrbitRadius() {
        return orbitRadius;
    }

    /**
     * Clamped to 5..30; for example, 40 is stored as 30 and 2 as 5.
     */
    public Level setOrbitRadius(float orbitRadius) {
        if (orbitRadius > 30) {
            orbitRadius = 30;
        }
        if (orbitRadius < 5) {
            orbitRadius = 5;
        }
        this.orbitRadius = orbitRadius;
        return this;
    }

    public float getSize() {
        return size;
    }

    /**
     * Clamped to 5..20; for example, 25 is stored as 20.
     */
    public Level setSize(float size) {
        if (size > 20) {
            size = 20;
        }
        if (size < 5) {
            size = 5;
        }
        this.size = size;
        return this;
    }
}
