/*
 * Choice modes for a list: none, single or multiple.
 */
package com.cyrerex.journey;

public enum ChoiceMode {
    NONE,
    SINGLE,
    MULTIPLE
}
