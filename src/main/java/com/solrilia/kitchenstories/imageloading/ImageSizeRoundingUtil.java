/*
 * Rounds both sides of a Coil pixel size up to the next multiple of ten; exact multiples stay
 * unchanged.
 */
package com.solrilia.kitchenstories.imageloading;

import kotlin.jvm.internal.Intrinsics;
import coil.size.PixelSize;

public final class ImageSizeRoundingUtil {

    // Rounds a side length up to the next multiple of ten
    private static final int roundUpToTen(int size) {
        // Examples: 1 gives 10, 10 gives 10 and 11 gives 20. For 0, (-1)/10 truncates to 0, so the
        // result is 10.
        return (((size - 1) / 10) * 10) + 10;
    }

    public static final PixelSize roundImageSize(PixelSize pixelSize) {
        Intrinsics.checkNotNullParameter(pixelSize, "<this>");
        return new PixelSize(
                roundUpToTen(pixelSize.getWidth()),
                roundUpToTen(pixelSize.getHeight())
        );
    }
}
