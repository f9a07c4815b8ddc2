/*
 * Converts between stored column values and model types: a Date to epoch milliseconds and back,
 * with null passing through as null, and a string list to one comma-joined string and back.
 */
package com.solrilia.kitchenstories.room;

import java.util.Date;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class KsTypeConverters {
    public final Long dateToLong(Date date) {
        if (date == null) {
            return null;
        }
        return Long.valueOf(date.getTime());
    }

    public final Date longToDate(Long timestamp) {
        if (timestamp == null) {
            return null;
        }
        return new Date(timestamp.longValue());
    }

    public final String joinCommaSeparated(List<String> strings) {
        Intrinsics.checkNotNullParameter(strings, "strings");
        // A limit of -1 means no truncation, so the "..." marker is never appended; [a, b] becomes
        // "a,b".
        return CollectionsKt.joinToString(strings, ",", "", "", -1, "...", null);
    }

    public final List<String> splitCommaSeparated(String commaSeparatedStrings) {
        Intrinsics.checkNotNullParameter(commaSeparatedStrings, "commaSeparatedStrings");
        // An empty string maps to an empty list rather than [""], so an empty list survives the
        // round trip; "a,b" splits to [a, b].
        return commaSeparatedStrings.length() == 0 ? CollectionsKt.emptyList() : StringsKt.split(commaSeparatedStrings, new String[]{","}, false, 0);
    }
}
