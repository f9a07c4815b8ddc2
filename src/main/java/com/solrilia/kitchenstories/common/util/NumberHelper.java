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
import kotlin.jvm.internal.StringCompanionObject;

public final class NumberHelper {
    /**
     * Negative counts show "0" and counts up to 9999 are shown in full. 12345 gives "12.3K" and
     * 2500000 gives "2.5M". 999999 rounds to "1000.0K". The default locale picks the decimal
     * separator.
     */
    public static final String formatCount(int i) {
        boolean belowMillion;
        String str;
        if (i < 0) {
            return "0";
        }
        boolean thousands = false;
        if (i <= 999999) {
            belowMillion = true;
        } else {
            belowMillion = false;
        }
        if (belowMillion) {
            if (9999 < i && i < 1000000) {
                thousands = true;
            }
            if (thousands) {
                StringCompanionObject companion = StringCompanionObject.INSTANCE;
                String format = String.format("%.1f", Arrays.copyOf(new Object[]{Float.valueOf(((float) i) * 0.001F)}, 1));
                Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
                str = Intrinsics.stringPlus(format, "K");
            } else {
                str = String.valueOf(i);
            }
        } else {
            StringCompanionObject companion = StringCompanionObject.INSTANCE;
            String format2 = String.format("%.1f", Arrays.copyOf(new Object[]{Float.valueOf(((float) i) * 1e-06F)}, 1));
            Intrinsics.checkNotNullExpressionValue(format2, "java.lang.String.format(format, *args)");
            str = Intrinsics.stringPlus(format2, "M");
        }
        return str;
    }

    public static final String formatMinutesSeconds(long j) {
        // Minutes are not capped at 60, so 3,725,000 ms gives 62 minutes.
        int minutes = (int) (MathKt.roundToLong(((double) j) / 1000.0d) / 60);
        int seconds = (int) (MathKt.roundToLong(((double) j) / 1000.0d) % 60);
        boolean padSeconds = false;
        // Single-digit seconds get a leading zero, so 65000 ms gives "1:05".
        if (seconds < 10) {
            padSeconds = true;
        }
        if (padSeconds) {
            StringCompanionObject companion = StringCompanionObject.INSTANCE;
            String format = String.format("%d:0%d", Arrays.copyOf(new Object[]{Integer.valueOf(minutes), Integer.valueOf(seconds)}, 2));
            Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
            return format;
        }
        StringCompanionObject companion = StringCompanionObject.INSTANCE;
        String format2 = String.format("%d:%d", Arrays.copyOf(new Object[]{Integer.valueOf(minutes), Integer.valueOf(seconds)}, 2));
        Intrinsics.checkNotNullExpressionValue(format2, "java.lang.String.format(format, *args)");
        return format2;
    }

    public static final long toMillis(int i, int i2) {
        // The arguments are hours and minutes, multiplied as long to avoid int overflow. 1 and 30
        // give 5,400,000.
        return (((long) i) * 3600000) + (((long) i2) * 60000);
    }

    public static final List<String> toStringList(IntRange range) {
        Intrinsics.checkNotNullParameter(range, "<this>");
        ArrayList<String> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
        Iterator<Integer> it = range.iterator();
        while (it.hasNext()) {
            arrayList.add(String.valueOf(((IntIterator) it).nextInt()));
        }
        return arrayList;
    }

    public static final String formatPercent(float f) {
        return MathKt.roundToInt(f * 100.0f) + " %";
    }

    /**
     * Hours are neither padded nor capped at 24. 3,723,000 ms gives "1:02:03".
     */
    public static final String formatHoursMinutesSeconds(long j) {
        long j2 = (long) 3600000;
        int i = (int) (j / j2);
        int i2 = (int) ((j % j2) / ((long) 60000));
        int i3 = (int) ((j % ((long) 60000)) / 1000);
        StringCompanionObject companion = StringCompanionObject.INSTANCE;
        String format = String.format("%d:%s:%s", Arrays.copyOf(new Object[]{Integer.valueOf(i), i2 < 10 ? Intrinsics.stringPlus("0", Integer.valueOf(i2)) : String.valueOf(i2), i3 < 10 ? Intrinsics.stringPlus("0", Integer.valueOf(i3)) : String.valueOf(i3)}, 3));
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
        return format;
    }
}
