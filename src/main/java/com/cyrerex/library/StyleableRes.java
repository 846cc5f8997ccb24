/*
 * Holds the ProgressView attribute id array, with index constants into it: frameCount at 0 and
 * duration at 1.
 */
package com.cyrerex.library;

public final class StyleableRes {
    
    public static final int[] ProgressView = {
        0x7f01003f, 0x7f010040
    };
    
    public static final int ProgressView_duration = 1;
    public static final int ProgressView_frameCount = 0;
}
