package com.solrilia.kitchenstories.common.util;

import java.net.URI;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class UrlHelper {
    public static final String getDomain(String url) {
        Intrinsics.checkNotNullParameter(url, "<this>");
        // URI.create throws IllegalArgumentException for text that is not a valid URI.
        String host = URI.create(url).getHost();
        return host == null ? "" : stripWww(host);
    }

    public static final String stripWww(String url) {
        Intrinsics.checkNotNullParameter(url, "<this>");
        String withoutScheme = stripScheme(url);
        if (StringsKt.startsWith(withoutScheme, "www.", true)) {
            return StringsKt.substringAfter(withoutScheme, ".", withoutScheme);
        }
        return withoutScheme;
    }

    public static final String stripScheme(String url) {
        Intrinsics.checkNotNullParameter(url, "<this>");
        return new Regex("http://|https://").replace(url, "");
    }

    /** The address as the search bar shows it: without scheme and "www.". */
    public static final String formatForDisplay(String url) {
        return stripWww(url);
    }
}
