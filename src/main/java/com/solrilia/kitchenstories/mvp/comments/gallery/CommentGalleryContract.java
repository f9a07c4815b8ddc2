/*
 * Pairs the gallery view and presenter. The presenter tells the view when images are ready and
 * which image to open, and the view asks for images and reports taps by position.
 */
package com.solrilia.kitchenstories.mvp.comments.gallery;

import com.solrilia.kitchenstories.base.model.ui.comment.CommentImageUiModel;
import com.solrilia.kitchenstories.mvp.base.recyclerview.BaseRecyclerViewContract;

import java.util.List;

public interface CommentGalleryContract {
    interface ViewMethods extends BaseRecyclerViewContract.BaseRecyclerViewMethods {
        void notifyImagesLoaded();

        /**
         * The whole list plus an index is passed so the detail screen can page through every
         * image.
         */
        void openCommentImageDetailAtPosition(List<CommentImageUiModel> images, int position);
    }

    interface PresenterMethods extends BaseRecyclerViewContract.BaseRecyclerPresenterMethods<ViewMethods> {

        CommentImageUiModel getImage(int position);

        void openCommentImageDetailAtPosition(int position);
    }
}
