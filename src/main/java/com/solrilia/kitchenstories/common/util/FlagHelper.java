package com.solrilia.kitchenstories.common.util;

public class FlagHelper {
    /**
     * With no arguments the result is 0.
     */
    public static int combine(int... flags) {
        int val = 0;
        for (int flag : flags) {
            val |= flag;
        }
        return val;
    }

    /**
     * True only when every bit of flags is also set in flag. For example, 0b101 with 0b100 is true
     * and with 0b110 is false. flags of 0 is always true.
     */
    public static boolean hasFlags(int flag, int flags) {
        return (flag & flags) == flags;
    }

    /** The flags combined into one value, as {@link #combine(int...)}. */
    public static int createFlags(int... flags) {
        return combine(flags);
    }

    /** Whether all bits of flag are set in flags. */
    public static boolean hasFlag(int flags, int flag) {
        return hasFlags(flags, flag);
    }
}
