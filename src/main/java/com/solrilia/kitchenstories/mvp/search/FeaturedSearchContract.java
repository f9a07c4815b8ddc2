/*
 * Defines both sides of the featured search screen. The view shows items or opens a detail screen;
 * the presenter serves items by position, acts on a chosen item and handles deep-link data.
 * FeaturedSearchActivity implements the view and FeaturedSearchPresenter the presenter.
 */
package com.solrilia.kitchenstories.mvp.search;

import android.content.Context;
import android.support.annotation.NonNull;

import com.solrilia.kitchenstories.base.model.ActivityData;
import com.solrilia.kitchenstories.mvp.base.recyclerview.BaseRecyclerViewContract;
import com.solrilia.kitchenstories.mvp.base.search.BaseSearchBarRecyclerPresenterMethods;
import com.solrilia.kitchenstories.ultron.model.search.FeaturedSearchItem;

public interface FeaturedSearchContract {
    interface FeaturedSearchView extends BaseRecyclerViewContract.BaseRecyclerViewMethods {
        void showItems();

        void openFeaturedSearchDetail(@NonNull FeaturedSearchItem featuredSearchItem);
    }

    interface Presenter extends BaseSearchBarRecyclerPresenterMethods<FeaturedSearchView> {
        FeaturedSearchItem getFeaturedSearchItem(int position);

        void open(@NonNull FeaturedSearchItem currentItem);

        void handleExternal(Context context, ActivityData deepLinkData);
    }
}
