/*
 * Declares the two sides of the comment list screen. The presenter receives its feed item and
 * optional new image, takes reply results, and supplies the gallery images with their total count.
 * On top of the base contract, the view only adds a way to open the full gallery for a feed item.
 */
package com.solrilia.kitchenstories.mvp.comments.commentlist;

import com.solrilia.kitchenstories.base.model.ui.comment.CommentImageUiModel;
import com.solrilia.kitchenstories.mvp.comments.base.BaseCommentListContract;
import com.solrilia.kitchenstories.ui.util.image.ImageInfo;
import com.solrilia.kitchenstories.ultron.model.base.BaseFeedItem;
import com.solrilia.kitchenstories.ultron.model.comment.Comment;

import java.util.List;

public interface CommentListContract {
    interface PresenterMethods extends BaseCommentListContract.BaseCommentListPresenterMethods<ViewMethods> {
        void setPresenterData(BaseFeedItem feedItem, ImageInfo newImageInfo);

        void addNewCommentReply(Comment newestReply, int replyCount);

        List<CommentImageUiModel> getGalleryImages();

        /**
         * The gallery row receives this total together with the list from getGalleryImages.
         */
        int getGalleryImagesCount();

        void openGallery();
    }

    interface ViewMethods extends BaseCommentListContract.BaseCommentListViewMethods {
        void openGallery(BaseFeedItem feedItem, List<CommentImageUiModel> newImages);
    }
}
