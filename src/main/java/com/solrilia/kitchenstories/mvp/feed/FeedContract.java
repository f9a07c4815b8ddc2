/*
 * Defines the two halves of the feed screen's MVP pair. The view methods are what the presenter
 * calls to render or navigate, and the presenter methods are what the view and tiles call for
 * data, likes and playback. FeedActivity implements ViewMethods and creates a FeedPresenter as its
 * PresenterMethods. Both sides also take on autoplay, tile, recycler and search-bar duties from
 * the base interfaces they extend.
 */
package com.solrilia.kitchenstories.mvp.feed;

import android.content.Context;

import com.solrilia.kitchenstories.base.model.ActivityData;
import com.solrilia.kitchenstories.mvp.base.autoplay.VideoAutoPlayContract;
import com.solrilia.kitchenstories.mvp.base.feeditem.FeedItemTileContract;
import com.solrilia.kitchenstories.mvp.base.horizontalscroll.HorizontalScrollContainerPresenterMethods;
import com.solrilia.kitchenstories.mvp.base.recyclerview.BaseRecyclerViewContract;
import com.solrilia.kitchenstories.mvp.base.search.BaseSearchBarRecyclerPresenterMethods;
import com.solrilia.kitchenstories.ultron.model.base.BaseFeedItem;
import com.solrilia.kitchenstories.ultron.model.feed.FeedModule;
import com.solrilia.kitchenstories.ultron.model.feed.content.FeedModuleContentItem;
import com.solrilia.kitchenstories.ultron.model.recipe.BaseRecipe;
import com.solrilia.kitchenstories.ultron.model.search.FeaturedSearchItem;
import com.solrilia.kitchenstories.ultron.model.search.SearchFilterQuery;
import com.solrilia.kitchenstories.ultron.model.video.Video;

import java.util.List;
import java.util.Set;

public interface FeedContract {

    /**
     * Besides these screen calls, the view inherits autoplay, tile and recycler view duties.
     */
    interface ViewMethods extends VideoAutoPlayContract.VideoAutoPlayViewMethods, FeedItemTileContract.FeedItemTileView, BaseRecyclerViewContract.BaseRecyclerViewMethods {
        void showFeed();

        void showDetails(BaseFeedItem feedItem);

        void showDetails(FeaturedSearchItem featuredSearchItem);

        void showAutomatedDetail(String title, SearchFilterQuery search);

        void showFeaturedSearchCategories();

        void showFeedbackRequest();
    }

    /**
     * Feed content is addressed by section index, and content items also by their index within
     * that section.
     */
    interface PresenterMethods extends HorizontalScrollContainerPresenterMethods, BaseSearchBarRecyclerPresenterMethods<ViewMethods>, VideoAutoPlayContract.VideoAutoPlayPresenterMethods {
        List<FeedModule> getFeed();

        FeedModule getFeedModule(int sectionIndex);

        Set<String> getAllLikeIdsSnapshot();

        void handleExternal(Context context, ActivityData activityData);

        void showContentItem(FeedModuleContentItem feedModuleContentItem, int sectionIndex, int contentItemIndex);

        void showFullVideoRecipe(BaseRecipe recipe, String pageName, int sectionIndex);

        void startVideo(Video video);

        /**
         * Like state for one item: toggle it, query it and count it.
         */
        int toggleLike(BaseFeedItem item);
        boolean isLiked(BaseFeedItem item);
        int getLikeCount(BaseFeedItem item);
    }
}
