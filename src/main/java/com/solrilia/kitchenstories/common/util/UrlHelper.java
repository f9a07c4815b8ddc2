package com.solrilia.kitchenstories.common.util;

import java.net.URI;

import unnamed.ef1;
import unnamed.eq2;
import unnamed.m93;

public final class UrlHelper {
    public static final String getDomain(String str) {
        ef1.f(str, "<this>");
        // URI.create throws IllegalArgumentException on malformed input. A string without a scheme
        // such as "example.com" has no host, so the result is empty.
        String host = URI.create(str).getHost();
        return host == null ? "" : stripWww(host);
    }

    public static final String stripWww(String str) {
        ef1.f(str, "<this>");
        String stripScheme = stripScheme(str);
        if (m93.F(stripScheme, "www.", true)) {
            return m93.J0(stripScheme, ".", null, 2, null);
        }
        return stripScheme;
    }

    public static final String stripScheme(String str) {
        ef1.f(str, "<this>");
        // The pattern covers only the lowercase http and https schemes.
        return new eq2("http://|https://").h(str, "");
    }
}
