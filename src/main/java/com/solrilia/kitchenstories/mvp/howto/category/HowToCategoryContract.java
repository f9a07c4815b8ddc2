/*
 * Defines the two sides of the how-to category screen: the view shows the loaded items and opens a
 * chosen video, while the presenter serves videos by position and accepts the first page of
 * results the screen starts from.
 */
package com.solrilia.kitchenstories.mvp.howto.category;

import android.support.annotation.NonNull;

import com.solrilia.kitchenstories.mvp.base.recyclerview.BaseRecyclerViewContract;
import com.solrilia.kitchenstories.mvp.howto.HowToBasePresenterMethods;
import com.solrilia.kitchenstories.ultron.model.video.Video;
import com.solrilia.kitchenstories.ultron.model.video.VideoPage;

public interface HowToCategoryContract {
    interface View extends BaseRecyclerViewContract.BaseRecyclerViewMethods {

        void showItems();

        void startVideo(@NonNull Video video);
    }

    interface PresenterMethods extends BaseRecyclerViewContract.BaseRecyclerPresenterMethods<View>, HowToBasePresenterMethods {

        Video getItem(int position);

        void setFirstPage(@NonNull VideoPage firstPage);
    }
}
