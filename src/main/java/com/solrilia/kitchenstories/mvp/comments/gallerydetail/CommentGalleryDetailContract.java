/*
 * Defines the two sides of the gallery screen: the view exposes its pager position, a rebuild hook
 * and a way to open the report screen, while the presenter answers per-position queries for the
 * pager adapter and turns a pager index into a report request.
 */
package com.solrilia.kitchenstories.mvp.comments.gallerydetail;

import com.solrilia.kitchenstories.base.model.ui.comment.CommentImageUiModel;
import com.solrilia.kitchenstories.mvp.base.mvp.BaseContract;
import com.solrilia.kitchenstories.mvp.base.recyclerview.BaseRecyclerViewContract;

import java.util.Date;

public interface CommentGalleryDetailContract {
  interface ViewMethods extends BaseContract.BaseViewMethods {
    void reportComment(String commentId);

    void updateItems(int newPagerPosition);

    int getPagerPosition();
  }

  interface PresenterMethods extends BaseRecyclerViewContract.BaseRecyclerPresenterMethods<ViewMethods> {
    CommentImageUiModel getCommentImageUiModel(int pos);

    Date getCommentDate(int pos);

    String getCommentLocale(int pos);

    String getCommentUsername(int pos);

    void reportComment(int pos);

    int getItemCount();
  }
}
