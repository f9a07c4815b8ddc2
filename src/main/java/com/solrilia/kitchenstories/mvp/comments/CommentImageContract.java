/*
 * Defines how the comment image pager and its presenter talk. The presenter serves image data by
 * position and turns a position into a report request, and the view's only job here is to open the
 * report screen for a comment id.
 */
package com.solrilia.kitchenstories.mvp.comments;

import com.solrilia.kitchenstories.model.ultron.comment.CommentImage;
import com.solrilia.kitchenstories.mvp.base.mvp.BaseContract;

import java.util.Date;
import java.util.List;

public interface CommentImageContract {

    interface ViewMethods extends BaseContract.BaseViewMethods {
        void reportComment(String commentId);
    }

    interface PresenterMethods extends BaseContract.BasePresenterMethods<ViewMethods> {
        void setPresenterData(List<CommentImage> data);

        String getCommentImageUrl(int pos);

        Date getCommentDate(int pos);

        String getCommentLocale(int pos);

        String getCommentUsername(int pos);

        /**
         * Takes a pager position, not an id. The presenter looks up the comment id at that
         * position and calls the view's reportComment(String).
         */
        void reportComment(int pos);

        int getItemCount();
    }
}
