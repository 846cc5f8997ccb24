package com.cyrerex.journey;

/**
 * Returned by LandingPhysics.step and checkLanding for each simulated frame.
 */
public enum LandingResult {
/**
 * continue to fly
 */
CONTINUE,
/**
 * landing made a wreck
 */
BROKEN,
/**
 * landing made perfect
 */
LANDED
}
