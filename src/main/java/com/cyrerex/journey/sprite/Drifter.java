/*
 * A Mover with no added behaviour; all of its motion comes from Mover.update.
 */
package com.cyrerex.journey.sprite;

public class Drifter extends Mover {
}
