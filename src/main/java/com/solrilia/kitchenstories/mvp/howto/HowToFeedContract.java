/*
 * Defines the contract between the how-to feed presenter and its view. The presenter supplies row
 * data, titles and deeplink handling, and the view shows items, plays a video or opens a whole
 * category.
 */
package com.solrilia.kitchenstories.mvp.howto;

import com.solrilia.kitchenstories.base.model.ActivityData;
import com.solrilia.kitchenstories.mvp.base.horizontalscroll.HorizontalScrollContainerPresenterMethods;
import com.solrilia.kitchenstories.mvp.base.recyclerview.BaseRecyclerViewContract;
import com.solrilia.kitchenstories.mvp.base.search.BaseSearchBarRecyclerPresenterMethods;
import com.solrilia.kitchenstories.ultron.model.video.Video;
import com.solrilia.kitchenstories.ultron.model.video.VideoPage;

import java.util.List;

public interface HowToFeedContract {


  interface PresenterMethods extends HorizontalScrollContainerPresenterMethods, BaseSearchBarRecyclerPresenterMethods<HowToView>, HowToBasePresenterMethods {

    /**
     * Returns a string resource id for the row's title, or 0 when the position has none.
     */
    int getHowToTypeNameForPosition(int position);
    /**
     * Returns the videos of one row, or null when that row has no data.
     */
    List<Video> getItem(int position);

    /**
     * Records a deeplink so that the next resume loads that single video.
     */
    void setSingleVideoToBeLoaded(ActivityData activityData);
  }

  interface HowToView extends BaseRecyclerViewContract.BaseRecyclerViewMethods {

    void showItems();
    void startVideo(Video video);

    /**
     * Opens a full category using its title resource and the first page of its videos.
     */
    void showCompleteModule(int categoryTitle, VideoPage firstPage);
  }
}
