/*
 * The two access modes, parent and kids.
 */
package com.cyrerex;

public enum AccessMode {
    PARENT_MODE,
    KIDS_MODE
}
