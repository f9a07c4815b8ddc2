/*
 * Defines how the comment image gallery and its presenter talk. The presenter serves image URLs
 * and handles taps and tracking, and the view redraws after each loaded page and opens a tapped
 * image.
 */
package com.solrilia.kitchenstories.mvp.comments;

import com.solrilia.kitchenstories.model.ultron.comment.CommentImage;
import com.solrilia.kitchenstories.mvp.base.recyclerview.BaseRecyclerViewContract;

import java.util.List;

public interface CommentImagesGalleryContract {

    interface ViewMethods extends BaseRecyclerViewContract.BaseRecyclerViewMethods {
        void notifyImagesLoaded(boolean firstPage);

        /**
         * The view receives the full list plus an index rather than one image, so the pager can
         * show them all.
         */
        void showImage(List<CommentImage> items, int pos);
    }

    interface PresenterMethods
            extends BaseRecyclerViewContract.BaseRecyclerPresenterMethods<ViewMethods> {
        String getImageUrl(int position);

        void showImage(int position);

        void trackPageView();
    }
}
