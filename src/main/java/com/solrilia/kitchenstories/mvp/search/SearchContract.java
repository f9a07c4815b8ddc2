/*
 * Sets out the contract between the search screen and its presenter. ViewMethods are the display
 * and navigation calls the presenter makes on the screen. PresenterMethods are what the screen and
 * its adapters call to pass on input and to read suggestions, main results and third-party
 * results.
 */
package com.solrilia.kitchenstories.mvp.search;

import android.content.Intent;
import android.os.Bundle;

import com.solrilia.kitchenstories.base.model.search.SearchResultItem;
import com.solrilia.kitchenstories.mvp.base.recyclerview.BaseRecyclerViewContract;
import com.solrilia.kitchenstories.ultron.model.article.Article;
import com.solrilia.kitchenstories.ultron.model.recipe.BaseRecipe;
import com.solrilia.kitchenstories.ultron.model.video.Video;

import java.util.List;

public interface SearchContract {

    interface ViewMethods extends BaseRecyclerViewContract.BaseRecyclerViewMethods {

        void showSearchResults();

        void startVideo(Video video);

        void openArticle(Article article);

        void openRecipe(BaseRecipe recipe);

        void hideOnScreenKeyboard();

        void updateSuggestions();

        void openThirdPartyRecipe(String thirdPartyUrl);

        void setSearchString(String searchString);
    }

    interface PresenterMethods extends BaseRecyclerViewContract.BaseRecyclerPresenterMethods<ViewMethods> {

        /**
         * Takes the saved state and the launch intent, so the presenter can decide whether a
         * deep-linked search applies.
         */
        void init(Bundle savedInstanceState, Intent startIntent);
        void onSearchTextChanged(String searchString);

        List<String> getSearchSuggestions();

        /**
         * Returns the item at a position among the loaded main results.
         */
        SearchResultItem getSearchResultItem(int position);

        int getSearchResultItemsCount();

        void startVideo(Video video);

        void openArticle(Article article);

        void openRecipe(BaseRecipe recipe);

        void hideOnScreenKeyboard();

        void onSuggestionSelected(String suggestion);

        /**
         * Tells the adapter whether to add a third-party section after the main results.
         */
        boolean shouldShowThirdPartyContent();

        int getThirdPartyContentCount();

        SearchResultItem getThirdPartyItem(int position);

        void openThirdPartyRecipe(SearchResultItem item);

        /**
         * The number of main results loaded so far, which can be less than the total hit count.
         */
        int getSearchResultItemsLoadedCount();
    }
}
