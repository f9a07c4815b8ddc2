/*
 * Adapter for the images attached to a comment being written; it holds no data itself, asking the
 * presenter for the count and each item's id, and each holder binds only its position. Stable ids
 * come from the presenter's per-image hash code, so RecyclerView can match holders to images
 * across removals.
 */
package com.solrilia.kitchenstories.mvp.comments.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.solrilia.kitchenstories.mvp.comments.CommentListContract;

public class NewCommentImagesAdapter extends RecyclerView.Adapter<NewCommentImagesViewHolder> {
    private final CommentListContract.PresenterMethods mPresenter;

    public NewCommentImagesAdapter(final CommentListContract.PresenterMethods presenter) {
        mPresenter = presenter;
        // RecyclerView only accepts this before an observer is registered, so it belongs in the
        // constructor; it makes getItemId the identity of each item.
        setHasStableIds(true);
    }

    @Override
    public NewCommentImagesViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return new NewCommentImagesViewHolder(LayoutInflater.from(parent.getContext()), parent, mPresenter);
    }

    @Override
    public void onBindViewHolder(final NewCommentImagesViewHolder holder, final int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mPresenter.getNewCommentImagesCount();
    }

    @Override
    public long getItemId(final int position) {
        return mPresenter.getNewCommentImageHashCode(position);
    }

}
