package com.solrilia.kitchenstories.feature.recipemanager.model;

import com.solrilia.kitchenstories.common.util.UrlHelper;

import unnamed.ef1;
import unnamed.hl1;
import unnamed.ll1;
import unnamed.m93;
import unnamed.zk1;
import unnamed.zy0;

public final class SearchBarViewModel {
    private final String url;
    private final hl1 displayUrl$delegate;
    private final String rawUrl;
    private final hl1 urlHighlightText$delegate;

    public SearchBarViewModel(String url) {
        hl1 displayUrl;
        hl1 urlHighlightText;
        ef1.f(url, "url");
        this.url = url;
        final class DisplayUrlInitializer extends zk1<String> implements zy0<String> {
            DisplayUrlInitializer() {
                super(0);
            }

            @Override
            public final String b() {
                return UrlHelper.formatForDisplay(SearchBarViewModel.this.getUrl());
            }
        }
        // Both derived strings come from url through delegates read with getValue. Equality, hash
        // and toString use only url, so two instances with the same url always compare equal.
        displayUrl = ll1.a(new DisplayUrlInitializer());
        this.displayUrl$delegate = displayUrl;
        // Display URL cut before the first "/" and then before the first "?"
        final class UrlHighlightTextInitializer extends zk1<String> implements zy0<String> {
            UrlHighlightTextInitializer() {
                super(0);
            }

            @Override
            public final String b() {
                // Example: "site.org/a?b" gives "site.org"; "site.org?x/y" is cut to "site.org?x"
                // first, then to "site.org".
                return m93.P0(m93.P0(UrlHelper.formatForDisplay(SearchBarViewModel.this.getUrl()), "/", null, 2, null), "?", null, 2, null);
            }
        }
        urlHighlightText = ll1.a(new UrlHighlightTextInitializer());
        this.urlHighlightText$delegate = urlHighlightText;
        // rawUrl always holds the same string as url.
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
        return ef1.b(this.url, searchBarViewModel.url);
    }

    public int hashCode() {
        return this.url.hashCode();
    }

    public String toString() {
        return "SearchBarViewModel(url=" + this.url + ')';
    }
}
