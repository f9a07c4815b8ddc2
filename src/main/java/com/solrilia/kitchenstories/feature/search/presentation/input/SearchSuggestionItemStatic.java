/*
 * Suggestion item tagged with a StaticSearchSuggestionType. Two items are equal only when both
 * title and type match. getText returns the title kept here, which is also handed to
 * SearchSuggestionItem's constructor, and both constructor arguments throw when null.
 */
package com.solrilia.kitchenstories.feature.search.presentation.input;

import kotlin.jvm.internal.Intrinsics;

public final class SearchSuggestionItemStatic extends SearchSuggestionItem {
    private final String title;
    private final StaticSearchSuggestionType type;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SearchSuggestionItemStatic)) {
            return false;
        }
        SearchSuggestionItemStatic searchSuggestionItemStatic = (SearchSuggestionItemStatic) other;
        // Example: the same title as MOST_POPULAR and as TRENDING gives two unequal items.
        if (Intrinsics.areEqual(getText(), searchSuggestionItemStatic.getText()) && this.type == searchSuggestionItemStatic.type) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines both fields that equals compares: the title's hash times 31, plus the type's
        // hash.
        return (getText().hashCode() * 31) + this.type.hashCode();
    }

    @Override
    public String toString() {
        return "SearchSuggestionItemStatic(title=" + getText() + ", type=" + this.type + ')';
    }

    public SearchSuggestionItemStatic(String title, StaticSearchSuggestionType type) {
        super(title);
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(type, "type");
        this.title = title;
        this.type = type;
    }

    @Override // com.solrilia.kitchenstories.feature.search.presentation.input.SearchSuggestionItem
    public String getText() {
        return this.title;
    }

    public final StaticSearchSuggestionType getType() {
        return this.type;
    }
}
