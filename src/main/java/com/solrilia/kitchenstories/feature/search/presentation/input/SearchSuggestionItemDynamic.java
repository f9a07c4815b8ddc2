/*
 * Suggestion item whose identity is its title alone. equals, hashCode and toString all go through
 * getText, which returns the title kept here; the same title is also handed to
 * SearchSuggestionItem's constructor.
 */
package com.solrilia.kitchenstories.feature.search.presentation.input;

import kotlin.jvm.internal.Intrinsics;

public final class SearchSuggestionItemDynamic extends SearchSuggestionItem {
    private final String title;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SearchSuggestionItemDynamic)) {
            return false;
        }
        SearchSuggestionItemDynamic searchSuggestionItemDynamic = (SearchSuggestionItemDynamic) other;
        if (Intrinsics.areEqual(getText(), searchSuggestionItemDynamic.getText())) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Built from the same title as equals, so equal items hash alike in sets and maps.
        return getText().hashCode();
    }

    @Override
    public String toString() {
        return "SearchSuggestionItemDynamic(title=" + getText() + ')';
    }

    public SearchSuggestionItemDynamic(String title) {
        super(title);
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
    }

    @Override // com.solrilia.kitchenstories.feature.search.presentation.input.SearchSuggestionItem
    public String getText() {
        return this.title;
    }
}
