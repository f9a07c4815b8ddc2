/*
 * Splits the how-to screen into a presenter and a view. The presenter takes lifecycle calls,
 * paging, reloads, filter reset and video taps. The view takes feed updates, errors, loading
 * states and video starts, and both extend the filter contract.
 */
package com.solrilia.kitchenstories.mvp.howto;

import com.solrilia.kitchenstories.event.ErrorEvent;
import com.solrilia.kitchenstories.base.model.ActivityData;
import com.solrilia.kitchenstories.model.ultron.base.Video;
import com.solrilia.kitchenstories.model.ultron.videos.VideoPage;
import com.solrilia.kitchenstories.mvp.base.filter.FilterContract;

/**
 * Contract for {@link HowToActivity}
 */
public interface HowToContract {

    interface Presenter extends FilterContract.FilterPresenter {

        void setSingleVideoToBeLoaded(final ActivityData data);

        ActivityData getActivityData();

        void onPause();

        void onResume(HowToView view);

        void loadNextPage();

        void reloadFeed();

        void resetFilter();

        void startVideo(Video video);
    }

    interface HowToView extends FilterContract.FilterView {

        void showError(ErrorEvent error);

        void startVideo(Video video);

        /**
         * HowToActivity ignores hasActiveFilter and uses only the page.
         */
        void updateFeed(VideoPage mPage, boolean hasActiveFilter);

        void showLoadingScreen();

        void notifyDataSetChanged();

        void initFilterAdapter();
    }

}
