/*
 * Formats counts, durations and percentages as short display text, and converts hours and minutes
 * to milliseconds. Each method is static and independent. The formatting ones use String.format
 * with the default locale, so decimal separators follow that locale.
 */
package com.solrilia.kitchenstories.common.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;
import kotlin.collections.CollectionsKt;
import kotlin.math.MathKt;

public final class NumberHelper {
    public static final String formatCount(int count) {
        boolean belowMillion;
        String formatted;
        // Negative counts show as "0".
        if (count < 0) {
            return "0";
        }
        boolean thousands = false;
        if (count <= 999999) {
            belowMillion = true;
        } else {
            belowMillion = false;
        }
        if (belowMillion) {
            // Counts up to 9999 print as they are. Counts from 10000 to 999999 are scaled to
            // thousands with one decimal, so 12345 gives "12.3K".
            if (9999 < count && count < 1000000) {
                thousands = true;
            }
            if (thousands) {
                String scaledCount = String.format("%.1f", Arrays.copyOf(new Object[]{Float.valueOf(((float) count) * 0.001F)}, 1));
                Intrinsics.checkNotNullExpressionValue(scaledCount, "java.lang.String.format(format, *args)");
                formatted = Intrinsics.stringPlus(scaledCount, "K");
            } else {
                formatted = String.valueOf(count);
            }
        } else {
            // From one million up, counts are scaled to millions with one decimal, so 2500000
            // gives "2.5M". The float product can carry small errors before it is rounded to one
            // digit.
            String scaledCount = String.format("%.1f", Arrays.copyOf(new Object[]{Float.valueOf(((float) count) * 1e-06F)}, 1));
            Intrinsics.checkNotNullExpressionValue(scaledCount, "java.lang.String.format(format, *args)");
            formatted = Intrinsics.stringPlus(scaledCount, "M");
        }
        return formatted;
    }

    public static final String formatMinutesSeconds(long millis) {
        // Both parts round the duration to whole seconds first, and minutes are not capped at 60.
        // For example, 65500 ms rounds to 66 s and gives "1:06", while 3600000 ms gives "60:00".
        int minutes = (int) (MathKt.roundToLong(((double) millis) / 1000.0d) / 60);
        int seconds = (int) (MathKt.roundToLong(((double) millis) / 1000.0d) % 60);
        boolean padSeconds = false;
        if (seconds < 10) {
            padSeconds = true;
        }
        if (padSeconds) {
            // Seconds below 10 get a leading zero from the literal 0 in the pattern.
            String time = String.format("%d:0%d", Arrays.copyOf(new Object[]{Integer.valueOf(minutes), Integer.valueOf(seconds)}, 2));
            Intrinsics.checkNotNullExpressionValue(time, "java.lang.String.format(format, *args)");
            return time;
        }
        String time = String.format("%d:%d", Arrays.copyOf(new Object[]{Integer.valueOf(minutes), Integer.valueOf(seconds)}, 2));
        Intrinsics.checkNotNullExpressionValue(time, "java.lang.String.format(format, *args)");
        return time;
    }

    public static final long toMillis(int hours, int minutes) {
        // Long arithmetic keeps large hour counts from overflowing int; 1 hour 30 minutes gives
        // 5400000.
        return (((long) hours) * 3600000) + (((long) minutes) * 60000);
    }

    public static final List<String> toStringList(IntRange range) {
        Intrinsics.checkNotNullParameter(range, "<this>");
        ArrayList<String> strings = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
        Iterator<Integer> it = range.iterator();
        while (it.hasNext()) {
            // The range 1..3 gives "1", "2", "3", and an empty range gives an empty list.
            strings.add(String.valueOf(((IntIterator) it).nextInt()));
        }
        return strings;
    }

    public static final String formatPercent(float fraction) {
        // Rounds to the nearest whole percent and puts a space before the sign, so 0.256 gives "26
        // %".
        return MathKt.roundToInt(fraction * 100.0f) + " %";
    }

    public static final String formatHoursMinutesSeconds(long millis) {
        long millisPerHour = (long) 3600000;
        // Unlike formatMinutesSeconds, this truncates. 3725999 ms gives hours 1, minutes 2 and
        // seconds 5, printed as "1:02:05"; hours are not padded.
        int hours = (int) (millis / millisPerHour);
        int minutes = (int) ((millis % millisPerHour) / ((long) 60000));
        int seconds = (int) ((millis % ((long) 60000)) / 1000);
        String time = String.format("%d:%s:%s", Arrays.copyOf(new Object[]{Integer.valueOf(hours), minutes < 10 ? Intrinsics.stringPlus("0", Integer.valueOf(minutes)) : String.valueOf(minutes), seconds < 10 ? Intrinsics.stringPlus("0", Integer.valueOf(seconds)) : String.valueOf(seconds)}, 3));
        Intrinsics.checkNotNullExpressionValue(time, "java.lang.String.format(format, *args)");
        return time;
    }
}
