/*
 * Accepts a flag int only if it contains every flag in the given set, so an empty set accepts
 * everything. toString shows the set, or the default Object text when the set is null.
 */
package com.cyrerex.filter;

import java.util.EnumSet;

public class FlagFilter extends FlagValueFilter {

    EnumSet<Flag> flags;

    public FlagFilter(EnumSet<Flag> set) {
        flags = set;
    }

    @Override
    public boolean accepts(int _flag) {
        FlagSet flagSet = new FlagSet(_flag);
        boolean ret = true;
        for (Flag f : flags) {
            ret &= flagSet.hasFlag(f);
        }
        return ret;
    }

    public String toString() {
        String ret = super.toString();
        if (flags != null) {
            ret = flags.toString();
        }

        return ret;
    }
}
