/*
 * Adds an optional image gallery row in front of the base comment adapter's rows. When the
 * presenter reports a header view, position 0 gets view type 0, the fixed id -2 and a
 * CommentListGalleryHolder bound to the presenter's gallery images and total. Every other position
 * goes to the base adapter unchanged.
 */
package com.solrilia.kitchenstories.mvp.comments.commentlist;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.solrilia.kitchenstories.common.util.FlagHelper;
import com.solrilia.kitchenstories.mvp.comments.base.CommentListBaseAdapter;

public class CommentListAdapter extends CommentListBaseAdapter<CommentListContract.PresenterMethods> {

    public CommentListAdapter(CommentListContract.PresenterMethods presenter) {
        super(presenter);
    }

    @Override
    public long getItemId(int position) {
        // The gallery row gets the constant id -2 instead of whatever id the base adapter would
        // give position 0.
        return isCommentGalleryPosition(position) ? -2L : super.getItemId(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 must match the value getItemViewType returns for the gallery position.
        return viewType == 0 ? new CommentListGalleryHolder(LayoutInflater.from(parent.getContext()), parent, mPresenter) : super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        return isCommentGalleryPosition(position) ? 0 : super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because position 0 with a header always gets view type 0 and so a gallery
        // holder.
        if (isCommentGalleryPosition(position)) {
            ((CommentListGalleryHolder) holder).bind(mPresenter.getGalleryImages(), mPresenter.getGalleryImagesCount());
            return;
        }
        super.onBindViewHolder(holder, position);
    }

    @Override
    protected int getCommentHolderFlags(int position) {
        // Every comment row gets the same three flags, whatever its position.
        return FlagHelper.createFlags(1, 2, 4);
    }

    private boolean isCommentGalleryPosition(int position) {
        // hasHeaderView is true only when the presenter's gallery image count is above zero, so
        // the row appears once images exist.
        return position == 0 && mPresenter.hasHeaderView();
    }
}
