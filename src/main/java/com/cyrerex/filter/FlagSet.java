/*
 * Mutable set of Flag values that converts to and from the packed int stored on items: the int
 * constructor unpacks the bits, toggleFlag and addFlag edit the set, and getValue packs it back.
 */
package com.cyrerex.filter;

import java.util.EnumSet;
import java.util.Iterator;

public class FlagSet {

    private final EnumSet<Flag> flags = EnumSet.noneOf(Flag.class);

    public boolean hasFlag(Flag _flag) {
        return flags.contains(_flag);
    }

    public static int defaultFlags() {
        return 0;
    }

    public FlagSet() {
        addFlags(defaultFlags());
    }

    public FlagSet(int _flag) {
        addFlags(_flag);
    }

    public void toggleFlag(Flag _flag) {
        if (flags.contains(_flag)) {
            flags.remove(_flag);
        } else {
            flags.add(_flag);
        }
    }

    public void addFlag(Flag _flag) {
        flags.add(_flag);
    }

    void addFlags(int _flags) {
        Flag flag;
        for (Iterator it = EnumSet.allOf(Flag.class).iterator(); it.hasNext(); ) {
            flag = (Flag) it.next();
            // Bits that match no Flag are dropped, so a round trip keeps only the known bits. For
            // example, 17 yields only FLAG_ALLOWED and packs back to 1.
            if ((flag.value & _flags) > 0) {
                flags.add(flag);
            }
        }
    }

    public int getValue() {
        int ret = 0;
        for (Flag flag : flags) {
            ret = ret | flag.value;
        }
        return ret;
    }

    public String toString() {
        String ret = flags.toString();

        return ret;
    }

    /**
     * Makes FLAG_ALLOWED follow the other three: it is added if CONTENT, EDU or GAMES is set and
     * removed otherwise. For example, value 8 becomes 9, and value 1 becomes 0.
     */
    public void updateAllowedFlag() {
        boolean hasFlags = false;
        for (Flag flag : EnumSet.of(Flag.FLAG_CONTENT, Flag.FLAG_EDU, Flag.FLAG_GAMES)) {
            hasFlags |= flags.contains(flag);
        }

        if (hasFlags) {
            flags.add(Flag.FLAG_ALLOWED);
        } else {
            flags.remove(Flag.FLAG_ALLOWED);
        }
    }
}
