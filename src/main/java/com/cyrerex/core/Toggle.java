/*
 * Two-valued switch; AppConfig.isEnabled returns true only for YES.
 */
package com.cyrerex.core;

public enum Toggle {
    YES, NO
}
