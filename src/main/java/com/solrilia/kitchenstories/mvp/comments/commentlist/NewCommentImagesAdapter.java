/*
 * Shows the images queued for upload with a new comment as a RecyclerView list whose data lives
 * only in the presenter. The item count and ids are read from the presenter, and each holder
 * receives the presenter and binds by position alone.
 */
package com.solrilia.kitchenstories.mvp.comments.commentlist;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.solrilia.kitchenstories.mvp.comments.base.BaseCommentListContract;

public class NewCommentImagesAdapter extends RecyclerView.Adapter<NewCommentImageHolder> {
  private final BaseCommentListContract.BaseCommentListPresenterMethods mPresenter;

  public NewCommentImagesAdapter(BaseCommentListContract.BaseCommentListPresenterMethods presenter) {
    mPresenter = presenter;
    // Stable ids require getItemId to return the same value for the same queued image while it
    // stays in the list.
    setHasStableIds(true);
  }

  @Override
  public NewCommentImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new NewCommentImageHolder(LayoutInflater.from(parent.getContext()), parent, mPresenter);
  }

  @Override
  public void onBindViewHolder(NewCommentImageHolder holder, int position) {
    holder.bind(position);
  }

  @Override
  public int getItemCount() {
    return mPresenter.getCommentImagesToUploadCount();
  }

  @Override
  public long getItemId(int position) {
    // The id is the presenter's hash code for the image at that position, widened from int to
    // long.
    return mPresenter.getCommentImageToUploadHashCode(position);
  }
}
