/*
 * Maps search results to SearchInputResultViewModel for
 * SearchInputResultUseCase.onPageDataChanged. Feed items are mapped by runtime type and categories
 * directly, each through SearchInputResultViewModel.Companion with the resource provider passed
 * along. Both methods throw on a null argument.
 */
package com.solrilia.kitchenstories.feature.search.presentation.input;

import com.solrilia.kitchenstories.common.ResourceProviderApi;
import com.solrilia.kitchenstories.repository.common.model.feeditem.Article;
import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItem;
import com.solrilia.kitchenstories.repository.common.model.feeditem.Recipe;
import com.solrilia.kitchenstories.repository.common.model.search.Category;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

public final class SearchInputResultViewModelKt {
    public static final SearchInputResultViewModel toViewModel(FeedItem feedItem, ResourceProviderApi resourceProviderApi) {
        Intrinsics.checkNotNullParameter(feedItem, "<this>");
        Intrinsics.checkNotNullParameter(resourceProviderApi, "resourceProvider");
        if (feedItem instanceof Recipe) {
            return SearchInputResultViewModel.Companion.fromRecipe(resourceProviderApi, (Recipe) feedItem);
        }
        if (feedItem instanceof Article) {
            return SearchInputResultViewModel.Companion.fromArticle(resourceProviderApi, (Article) feedItem);
        }
        // Only Recipe and Article are handled; any other FeedItem subtype throws
        // NoWhenBranchMatchedException here, which also fails onPageDataChanged.
        throw new NoWhenBranchMatchedException();
    }

    public static final SearchInputResultViewModel categoryToViewModel(Category category, ResourceProviderApi resourceProviderApi) {
        Intrinsics.checkNotNullParameter(category, "<this>");
        Intrinsics.checkNotNullParameter(resourceProviderApi, "resourceProvider");
        return SearchInputResultViewModel.Companion.fromCategory(resourceProviderApi, category);
    }
}
