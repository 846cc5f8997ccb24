/*
 * Orientation value, one of exactly two constants: horizontal or vertical.
 */
package com.cyrerex.journey;

public enum Orientation {
    HORIZONTAL,
    VERTICAL
    ;
}
