package com.cyrerex.filter;

/**
 * Returns whether or not a specific boolean flag integer should be
 * accepted or not.
 */
public abstract class FlagValueFilter {

    /**
     * Returns true/false to determine whether a object belongs in the
     * set or not.
     */
    public abstract boolean accepts(int flag);

}
