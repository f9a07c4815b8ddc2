/*
 * Immutable value holder for one entry in normalizeRoundedPercentages: the whole percent kept, the
 * part of a percent dropped by truncation, and the entry's input position. It has value-based
 * equals, hashCode and toString, plus a copy method. copyWithDefaults$default takes each field
 * whose mask bit is set from the existing instance, then copies.
 */
package com.solrilia.kitchenstories.common.util;

import kotlin.jvm.internal.Intrinsics;

final class NormalizedPercentageContainer {
    private final int index;
    private final float roundingError;
    private final int value;

    /**
     * Bit 1 keeps value, bit 2 keeps roundingError and bit 4 keeps index; arguments are used for
     * the clear bits. Mask 6, as normalization passes it, replaces only value.
     */
    public static NormalizedPercentageContainer copyWithDefaults$default(NormalizedPercentageContainer normalizedPercentageContainer, int value, float roundingError, int index, int mask, Object unused) {
        if ((mask & 1) != 0) {
            value = normalizedPercentageContainer.value;
        }
        if ((mask & 2) != 0) {
            roundingError = normalizedPercentageContainer.roundingError;
        }
        if ((mask & 4) != 0) {
            index = normalizedPercentageContainer.index;
        }
        return normalizedPercentageContainer.copy(value, roundingError, index);
    }

    public final NormalizedPercentageContainer copy(int value, float roundingError, int index) {
        return new NormalizedPercentageContainer(value, roundingError, index);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NormalizedPercentageContainer)) {
            return false;
        }
        NormalizedPercentageContainer normalizedPercentageContainer = (NormalizedPercentageContainer) obj;
        if (this.value != normalizedPercentageContainer.value) {
            return false;
        }
        // The boxed comparison uses Float.equals, which compares bit patterns: NaN equals NaN,
        // while 0.0 and -0.0 differ.
        if (!Intrinsics.areEqual(Float.valueOf(this.roundingError), Float.valueOf(normalizedPercentageContainer.roundingError))) {
            return false;
        }
        return this.index == normalizedPercentageContainer.index;
    }

    public int hashCode() {
        // Combines the fields with the usual 31 multiplier, in the same order that equals compares
        // them, so equal instances hash equally.
        return (((Integer.hashCode(this.value) * 31) + Float.hashCode(this.roundingError)) * 31) + Integer.hashCode(this.index);
    }

    public String toString() {
        return "NormalizedPercentageContainer(value=" + this.value + ", roundingError=" + this.roundingError + ", index=" + this.index + ')';
    }

    public NormalizedPercentageContainer(int value, float roundingError, int index) {
        this.value = value;
        this.roundingError = roundingError;
        this.index = index;
    }

    public final int getIndex() {
        return this.index;
    }

    public final float getRoundingError() {
        return this.roundingError;
    }

    public final int getValue() {
        return this.value;
    }
}
