package com.solrilia.kitchenstories.imageloading;

/**
 * Bit operations on bytes, as the Base64 encoder calls them: a byte is widened to an int first, so
 * and(b, 255) gives its unsigned value.
 */
final class ByteOps {
    private ByteOps() {
    }

    static int and(byte value, int mask) {
        return value & mask;
    }
}
