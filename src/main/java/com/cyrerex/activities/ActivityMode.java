/*
 * Defines three constants, KIDS, PARENT and PARENT_SELECT, carrying no data.
 */
package com.cyrerex.activities;

public enum ActivityMode {
    KIDS,
    PARENT,
    PARENT_SELECT;

    private ActivityMode() {
    }
}
