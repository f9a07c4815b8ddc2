/*
 * Wraps a URL string for a search bar and lazily derives two strings from it: the formatted
 * display URL and a shorter highlight text. Each is computed on first access through
 * UrlHelper.formatForDisplay and then cached in a Kotlin Lazy delegate, so the getters can be
 * called repeatedly without redoing the work. Equality, hash and toString use only url, since
 * every derived value follows from it.
 */
package com.solrilia.kitchenstories.feature.recipemanager.model;

import com.solrilia.kitchenstories.common.util.UrlHelper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class SearchBarViewModel {
    private final String url;
    /**
     * Filled once, on the first getDisplayUrl call.
     */
    private final Lazy displayUrl$delegate;
    private final String rawUrl;
    private final Lazy urlHighlightText$delegate;

    public SearchBarViewModel(String url) {
        Lazy displayUrl;
        Lazy urlHighlightText;
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
        final class DisplayUrlInitializer extends Lambda<String> implements Function0<String> {
            DisplayUrlInitializer() {
                super(0);
            }

            @Override
            public final String invoke() {
                return UrlHelper.formatForDisplay(SearchBarViewModel.this.getUrl());
            }
        }
        displayUrl = LazyKt.lazy(new DisplayUrlInitializer());
        this.displayUrl$delegate = displayUrl;
        // Display URL cut before the first "/" and then before the first "?"
        final class UrlHighlightTextInitializer extends Lambda<String> implements Function0<String> {
            UrlHighlightTextInitializer() {
                super(0);
            }

            @Override
            public final String invoke() {
                // Formats url independently of the displayUrl lazy, so reading the highlight never
                // initializes displayUrl.
                String display = UrlHelper.formatForDisplay(SearchBarViewModel.this.getUrl());
                // When a delimiter is missing, substringBefore returns its third argument, the
                // whole input; so "site.org?q=1" has no slash, stays whole, then is cut to
                // "site.org", while "site.org" passes both steps unchanged.
                String beforeSlash = StringsKt.substringBefore(display, "/", display);
                return StringsKt.substringBefore(beforeSlash, "?", beforeSlash);
            }
        }
        urlHighlightText = LazyKt.lazy(new UrlHighlightTextInitializer());
        this.urlHighlightText$delegate = urlHighlightText;
        // rawUrl always equals url; both getters return the constructor argument.
        this.rawUrl = url;
    }

    public final String getDisplayUrl() {
        return (String) this.displayUrl$delegate.getValue();
    }

    public final String getRawUrl() {
        return this.rawUrl;
    }

    public final String getUrl() {
        return this.url;
    }

    public final String getUrlHighlightText() {
        return (String) this.urlHighlightText$delegate.getValue();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SearchBarViewModel)) {
            return false;
        }
        SearchBarViewModel searchBarViewModel = (SearchBarViewModel) other;
        return Intrinsics.areEqual(this.url, searchBarViewModel.url);
    }

    public int hashCode() {
        return this.url.hashCode();
    }

    public String toString() {
        return "SearchBarViewModel(url=" + this.url + ')';
    }
}
