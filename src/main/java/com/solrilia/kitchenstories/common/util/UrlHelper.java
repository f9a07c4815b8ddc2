package com.solrilia.kitchenstories.common.util;

import java.net.URI;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class UrlHelper {
    public static final String getDomain(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        // URI.create throws IllegalArgumentException on malformed input. A string without a scheme
        // such as "example.com" has no host, so the result is empty.
        String host = URI.create(str).getHost();
        return host == null ? "" : stripWww(host);
    }

    public static final String stripWww(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        String stripScheme = stripScheme(str);
        if (StringsKt.startsWith(stripScheme, "www.", true)) {
            return StringsKt.substringAfter(stripScheme, ".", stripScheme);
        }
        return stripScheme;
    }

    public static final String stripScheme(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        // The pattern covers only the lowercase http and https schemes.
        return new Regex("http://|https://").replace(str, "");
    }

    /** The address as the search bar shows it: without scheme and "www.". */
    public static final String formatForDisplay(String str) {
        return stripWww(str);
    }
}
