/*
 * Serves the comment image pager with per-position data from a list the activity sets once. Each
 * getter checks that a view is attached, the list exists and the position is in range. Otherwise
 * it returns a default: an empty string for text, null for the date. A report request turns a
 * position into the comment's id and calls back into the view.
 */
package com.solrilia.kitchenstories.mvp.comments;

import com.solrilia.kitchenstories.model.ultron.comment.CommentImage;
import com.solrilia.kitchenstories.mvp.base.mvp.BasePresenterImpl;
import com.solrilia.kitchenstories.service.api.UltronService;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class CommentImagePresenter extends BasePresenterImpl<CommentImageContract.ViewMethods>
        implements CommentImageContract.PresenterMethods {

    @Inject
    UltronService mUltronService;

    private List<CommentImage> mImageData;

    @Override
    public void setPresenterData(final List<CommentImage> data) {
        mImageData = data;
    }

    @Override
    public String getCommentImageUrl(final int pos) {
        String url = "";
        if (getView() != null && mImageData != null && pos >= 0 && pos < mImageData.size()) {
            // With three images, pos 3 fails the size check and the method returns "".
            url = mImageData.get(pos).image;
        }
        return url;
    }

    @Override
    public Date getCommentDate(final int pos) {
        Date date = null;
        if (getView() != null && mImageData != null && pos >= 0 && pos < mImageData.size()) {
            date = mImageData.get(pos).created;
        }
        return date;
    }

    @Override
    public String getCommentLocale(final int pos) {
        String url = "";
        // Returns the image's original_location field.
        if (getView() != null && mImageData != null && pos >= 0 && pos < mImageData.size()) {
            url = mImageData.get(pos).original_location;
        }
        return url;
    }

    @Override
    public String getCommentUsername(final int pos) {
        String user = "";
        if (getView() != null && mImageData != null && pos >= 0 && pos < mImageData.size()) {
            // An image without an author yields an empty name instead of a null.
            user = mImageData.get(pos).author == null ? "" : mImageData.get(pos).author.username;
        }
        return user;
    }

    @Override
    public void reportComment(final int pos) {
        // When a check fails, the method does nothing; no call reaches the view.
        if (getView() != null && mImageData != null && pos >= 0 && pos < mImageData.size()) {
            String commentId = mImageData.get(pos).comment;
            getView().reportComment(commentId);
        }
    }

    @Override
    public int getItemCount() {
        // Unlike the getters, the count does not require an attached view. While detached, the
        // pager sees the full count, but every getter returns its default.
        return mImageData != null ? mImageData.size() : 0;
    }
}
