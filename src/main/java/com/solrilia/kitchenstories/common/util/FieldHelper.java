/*
 * Static helpers that stand in for null checks at call sites. They cover emptiness tests,
 * equality, string fallbacks, unboxing to 0 or false, collection sizes, list index checks, sign
 * tests on numbers, a map key check and a list mapper. Many methods only forward to a base method
 * (isEmpty, equals, firstNonEmpty, getListSize, hasPosition), so changing a base method changes
 * its aliases too.
 */
package com.solrilia.kitchenstories.common.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * Null-safe checks on strings, lists and boxed numbers: null counts as empty, zero or no match.
 */
public final class FieldHelper {
    /**
     * The private constructor keeps the class from being instantiated; every member is static.
     */
    private FieldHelper() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    /** An image of the oldest server models is empty without its address. */
    public static boolean isEmpty(com.solrilia.kitchenstories.model.ultron.base.Image image) {
        // A null image is empty; otherwise the url decides through another isEmpty overload, which
        // checks only length, so a url of spaces is not empty.
        return image == null || isEmpty(image.url);
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    public static boolean isNullOrEmpty(CharSequence text) {
        return isEmpty(text);
    }

    public static boolean isNullOrEmpty(Collection<?> collection) {
        return isEmpty(collection);
    }

    public static boolean equals(Object first, Object second) {
        // Null equals only null; otherwise first's own equals decides, so equals(null, "") is
        // false.
        return first == null ? second == null : first.equals(second);
    }

    public static boolean isEqual(Object first, Object second) {
        return equals(first, second);
    }

    public static String firstNonEmpty(String first, String second) {
        // Only first is checked: when it is null or has length zero, second is returned as it is,
        // even if second is null or empty too.
        return isEmpty(first) ? second : first;
    }

    public static String ifEmptyReturn(String value, String fallback) {
        return firstNonEmpty(value, fallback);
    }

    public static int getPrimitive(Integer value) {
        // Null unboxes to 0, so callers cannot tell a missing value from a stored zero.
        return value == null ? 0 : value;
    }

    public static long getPrimitive(Long value) {
        return value == null ? 0L : value;
    }

    public static float getPrimitive(Float value) {
        return value == null ? 0f : value;
    }

    public static double getPrimitive(Double value) {
        return value == null ? 0d : value;
    }

    public static boolean getPrimitive(Boolean value) {
        // Null reads as false; only a true value gives true.
        return value != null && value;
    }

    public static int getListSize(Collection<?> collection) {
        return collection == null ? 0 : collection.size();
    }

    public static int getSize(Collection<?> collection) {
        return getListSize(collection);
    }

    public static int size(Collection<?> collection) {
        return getListSize(collection);
    }

    public static boolean hasPosition(List<?> list, int position) {
        // Valid positions run from 0 to size minus one: for a list of 3, positions 0, 1 and 2 pass
        // while -1 and 3 fail, and a null list fails every position.
        return list != null && position >= 0 && position < list.size();
    }

    public static boolean isValidIndex(List<?> list, int index) {
        return hasPosition(list, index);
    }

    public static boolean hasIndex(List<?> list, int index) {
        return hasPosition(list, index);
    }

    public static boolean isLastPosition(List<?> list, int position) {
        // Compares with size minus one, so for a five-element list only position 4 matches; a null
        // list never matches.
        return list != null && position == list.size() - 1;
    }

    public static boolean isLargerZero(Number value) {
        // Goes through doubleValue, so any Number type works: Integer 1 becomes 1.0 and passes,
        // while 0 and null fail.
        return value != null && value.doubleValue() > 0;
    }

    public static boolean isLargerEqualsZero(Number value) {
        // Zero passes here, unlike isLargerZero; null still fails.
        return value != null && value.doubleValue() >= 0;
    }

    /** Whether both texts are the same once trimmed, ignoring case. */
    public static boolean containsSameText(String first, String second) {
        // Two nulls count as the same text, and a single null counts as different.
        if (first == null || second == null) {
            return first == second;
        }
        // Example: " Salt " and "salt" trim to "Salt" and "salt", which match ignoring case.
        return first.trim().equalsIgnoreCase(second.trim());
    }

    public static String getPrimitive(String value) {
        // Null becomes the empty string so callers can chain string calls without checks.
        return value == null ? "" : value;
    }

    /** The address of an image of the oldest server models, "" without one. */
    public static String getPrimitive(com.solrilia.kitchenstories.model.ultron.base.Image image) {
        return image == null ? "" : getPrimitive(image.url);
    }

    public static float toFloat(Number value) {
        // Null gives 0f; other numbers go through floatValue, which can round a long or double.
        return value == null ? 0f : value.floatValue();
    }

    public static int count(Collection<?> collection) {
        return size(collection);
    }

    public static boolean containsKeys(Map<?, ?> map, Object... keys) {
        // A null map has no keys, so the result is false even when no keys are asked for.
        if (map == null) {
            return false;
        }
        // Stops at the first missing key; with an empty keys array a non-null map passes.
        for (Object key : keys) {
            if (!map.containsKey(key)) {
                return false;
            }
        }
        return true;
    }

    public static <T, R> List<R> mapList(List<T> list, Function<? super T, ? extends R> mapper) {
        if (list == null) {
            // Collections.emptyList() is immutable, so callers must not add to the result of a
            // null input.
            return Collections.emptyList();
        }
        // Presized to the input and filled in order, so result index i holds the mapper's value
        // for list index i; null items go to the mapper unchanged.
        List<R> result = new ArrayList<>(list.size());
        for (T item : list) {
            result.add(mapper.apply(item));
        }
        return result;
    }
}
