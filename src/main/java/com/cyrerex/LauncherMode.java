package com.cyrerex;

/**
 * The launcher's modes, including a selection mode before a choice is made.
 */
public enum LauncherMode {
    MODE_SELECT,
    KIDS_MODE,
    PARENT_MODE
}
