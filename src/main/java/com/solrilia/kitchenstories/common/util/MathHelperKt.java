/*
 * Numeric helpers for clamping, sizing, interpolation and percentages. fitAspectRatio chooses
 * between fitWidth and fitHeight, which fix one side and derive the other from the ratio.
 * interpolate and inverseLerp both pass through clamp to stay in 0..1. normalizeRoundedPercentages
 * wraps each input in a NormalizedPercentageContainer, hands out the percent points lost to
 * truncation, and turns the values back into fractions through PercentageToFraction.
 */
package com.solrilia.kitchenstories.common.util;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import kotlin.ranges.RangesKt;
import kotlin.sequences.SequencesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.jvm.functions.Function2;
import kotlin.comparisons.ComparisonsKt;
import kotlin.collections.CollectionsKt;
import kotlin.math.MathKt;
import kotlin.jvm.internal.Lambda;

public final class MathHelperKt {
    private static final int[] fitHeight(float aspectRatio, int width) {
        // Keeps width and rounds width / aspectRatio to the nearest int, so width 300 at ratio 2
        // gives [300, 150].
        return new int[]{width, MathKt.roundToInt(((float) width) / aspectRatio)};
    }

    private static final int[] fitWidth(float aspectRatio, int height) {
        // Keeps height and rounds height * aspectRatio, so height 100 at ratio 2 gives [200, 100].
        return new int[]{MathKt.roundToInt(((float) height) * aspectRatio), height};
    }

    public static final float clamp(float value, float min, float max) {
        // NaN maps to 0 even when 0 lies outside min..max, so clamp(NaN, 5, 10) gives 0.
        if (Float.isNaN(value)) {
            value = 0.0f;
        } else if (value < min) {
            value = min;
        } else if (value > max) {
            value = max;
        }
        return value;
    }

    /**
     * Returns width and height with ratio aspectRatio (width / height) that are at least minWidth by minHeight. For minWidth=100,
     * minHeight=100, aspectRatio=2 the result is [200, 100]; for minWidth=300, minHeight=100, aspectRatio=2 it is [300, 150].
     */
    public static final int[] fitAspectRatio(int minWidth, int minHeight, float aspectRatio) {
        // For ratios above 1, height is fixed when matching minHeight already yields enough width;
        // otherwise width is fixed. Ratios of 1 or less take the other branch: minWidth=100,
        // minHeight=100, aspectRatio=0.5 gives 100 / 0.5 = 200 > 100, so fitHeight returns [100,
        // 200].
        if (aspectRatio > 1.0f) {
            if (aspectRatio * ((float) minHeight) > ((float) minWidth)) {
                return fitWidth(aspectRatio, minHeight);
            }
            return fitHeight(aspectRatio, minWidth);
        } else if (((float) minWidth) / aspectRatio > ((float) minHeight)) {
            return fitHeight(aspectRatio, minWidth);
        } else {
            return fitWidth(aspectRatio, minHeight);
        }
    }

    public static final List<Float> normalizeRoundedPercentages(List<Float> fractions) {
        Intrinsics.checkNotNullParameter(fractions, "<this>");
        // One container per input holds the truncated whole percent, the dropped remainder as
        // roundingError, and the input position, so the original order can be restored after
        // sorting.
        ArrayList containers = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(fractions, 10));
        Iterator<Float> iterator = fractions.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            Object item = iterator.next();
            int nextIndex = index + 1;
            // index wraps negative only after Int.MAX_VALUE items, and this check throws rather
            // than continue with a bad index.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            // Scales to percent before truncating, so 0.333 becomes about 33.3, stored as value 33
            // with roundingError about 0.3.
            float percent = ((Number) item).floatValue() * 100.0f;
            containers.add(new NormalizedPercentageContainer((int) percent, percent % 1.0f, index));
            index = nextIndex;
        }
        Iterator it = containers.iterator();
        int totalPercent = 0;
        while (it.hasNext()) {
            totalPercent += ((NormalizedPercentageContainer) it.next()).getValue();
        }
        int missingPercent = 100 - totalPercent;
        // Only a shortfall is repaired; a total of 100 or more goes straight to plain division
        // below. For 0.333, 0.333, 0.334, the values truncate to 33, 33, 33 and missing is 1. The
        // entry with error about 0.4 gets the point, giving 0.33, 0.33, 0.34. An empty list gives
        // missing 100 and an empty result.
        if (missingPercent > 0) {
            // adds one percent to each of the first entries until the missing percent is used up
            final class AdjustedPercentage extends Lambda implements Function2 {
                AdjustedPercentage() {
                    super(2);
                }

                public final NormalizedPercentageContainer adjust(int position, NormalizedPercentageContainer normalizedPercentage) {
                    Intrinsics.checkNotNullParameter(normalizedPercentage, "normalizedPercentage");
                    // position is the rank after sorting by error, so the missing entries with the
                    // largest errors each gain exactly one point. If missing exceeds the list
                    // size, the sum stays below 100. Mask 6 keeps roundingError and index and
                    // replaces only value.
                    return position < missingPercent
                            ? NormalizedPercentageContainer.copyWithDefaults$default(normalizedPercentage, normalizedPercentage.getValue() + 1, 0.0F,
                            0, 6, null) : normalizedPercentage;
                }

                @Override
                public Object invoke(Object position, Object item) {
                    return adjust(((Number) position).intValue(), (NormalizedPercentageContainer) item);
                }
            }
            // Sorting by descending error, adjusting by rank, re-sorting by index and mapping to
            // fractions all run lazily until toList forces them. Kotlin's sortedWith is stable, so
            // equal errors are served in input order.
            return SequencesKt.toList(SequencesKt.map(SequencesKt.sortedWith(SequencesKt.mapIndexed(SequencesKt.sortedWith(CollectionsKt.asSequence(containers), new Comparator() {
                // largest rounding error first

                @Override
                public final int compare(Object first, Object second) {
                    return ComparisonsKt.compareValues(Float.valueOf(((NormalizedPercentageContainer) second).getRoundingError()), Float.valueOf(((NormalizedPercentageContainer) first).getRoundingError()));
                }
            }), new AdjustedPercentage()), new Comparator() {
                // back to the original order

                @Override
                public final int compare(Object first, Object second) {
                    return ComparisonsKt.compareValues(Integer.valueOf(((NormalizedPercentageContainer) first).getIndex()), Integer.valueOf(((NormalizedPercentageContainer) second).getIndex()));
                }
            }), PercentageToFraction.INSTANCE));
        }
        // Reached when no point is missing; each truncated value is divided by 100 unchanged.
        ArrayList<Float> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(containers, 10));
        Iterator containerIterator = containers.iterator();
        while (containerIterator.hasNext()) {
            result.add(Float.valueOf(((float) ((NormalizedPercentageContainer) containerIterator.next()).getValue()) / 100.0f));
        }
        return result;
    }

    public static final float interpolate(float to, float from, float fraction) {
        // The result is to when fraction is 1 and from when fraction is 0, always clamped to 0..1. For example,
        // 0.2, 0.8, 0.25 gives 0.65.
        return clamp((to * fraction) + ((1.0f - fraction) * from), 0.0f, 1.0f);
    }

    public static final int toPercent(int count, int total) {
        // Returns -1 for a negative count or a non-positive total. The result may exceed 100 when
        // count > total.
        if (count >= 0 && total > 0) {
            // Rounds to the nearest whole percent: 1 of 3 is 33.33, giving 33, and 2 of 3 gives
            // 67.
            return MathKt.roundToInt(((float) count) / ((float) total) * 100);
        }
        return -1;
    }

    public static final float inverseLerp(float start, float end, float value) {
        // (15-10)/(20-10) gives 0.5. When start equals end, 0/0 is NaN and clamps to 0, while another
        // value over zero is infinite and clamps to 0 or 1.
        return clamp((value - start) / (end - start), 0.0f, 1.0f);
    }

    public static final List<Integer> rangeWithStep(int start, int endInclusive, int step) {
        // step must be positive, or Kotlin's step throws IllegalArgumentException. The end is
        // included only when reached exactly: 0, 10, 3 gives [0, 3, 6, 9], and a start above the
        // end gives an empty list.
        return CollectionsKt.toList(RangesKt.step(new IntRange(start, endInclusive), step));
    }
}
