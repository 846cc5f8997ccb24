/*
 * Chooses how BitmapUtils matches aspect ratios: CROP trims the source, FIT shrinks the output.
 */
package com.cyrerex.core;

public enum ScaleMode {
    CROP, FIT
}
