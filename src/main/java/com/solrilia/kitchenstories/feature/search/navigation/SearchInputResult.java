/*
 * Immutable value that pairs a search request with a title and is compared by both fields. The
 * fields are set once in the constructor, and equals, hashCode and toString all read the same two
 * fields. Two results with equal request and title are therefore interchangeable in comparisons
 * and as map keys.
 */
package com.solrilia.kitchenstories.feature.search.navigation;

import com.solrilia.kitchenstories.repository.common.model.search.SearchRequest;

import java.util.Objects;

/**
 * Result of the search input: the request and the title to show in the search bar.
 */
public final class SearchInputResult {
    private final SearchRequest request;
    private final String title;

    public SearchInputResult(SearchRequest request, String title) {
        this.request = request;
        this.title = title;
    }

    public final SearchRequest getRequest() {
        return request;
    }

    public final String getTitle() {
        return title;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SearchInputResult)) {
            return false;
        }
        SearchInputResult result = (SearchInputResult) o;
        if (!Objects.equals(request, result.request)) {
            return false;
        }
        if (!Objects.equals(title, result.title)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the two field hashes as request hash * 31 + title hash, and a null field counts
        // as 0, so a result with both fields null hashes to 0.
        return Objects.hashCode(request) * 31 + Objects.hashCode(title);
    }

    @Override
    public String toString() {
        return "SearchInputResult(request=" + request + ", title=" + title + ")";
    }
}
