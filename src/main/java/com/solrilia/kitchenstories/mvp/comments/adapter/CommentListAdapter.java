/*
 * RecyclerView adapter that lays out the comment list from presenter state. When the presenter has
 * comment images, row 0 is a gallery; a fake upload comment row follows when present; then come
 * the comments; and a loading row sits last while more data is available. Every position check,
 * the row count and the comment index are recomputed from the presenter on each call, so they
 * shift together whenever that state changes. Binding the last row as a comment calls
 * onReachLastComment.
 */
package com.solrilia.kitchenstories.mvp.comments.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.mvp.comments.CommentListContract;
import com.solrilia.kitchenstories.ui.base.BaseViewHolder;

public class CommentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * Negative ids cannot clash with the ids of ordinary rows, which are their non-negative
	 * positions.
	 */
	private final int ITEM_ID_LOADING = -1;
	private final int ITEM_ID_IMAGE_GALLERY = -2;

	private final CommentListContract.PresenterMethods mPresenter;

	public CommentListAdapter(CommentListContract.PresenterMethods presenter) {
		this.mPresenter = presenter;
		// Stable ids come from getItemId below.
		this.setHasStableIds(true);
	}

	private boolean isLoadingIndicatorPosition(int position) {
		// The loading row exists only while more data is available, and it is always the final
		// row.
		return (position == getItemCount() - 1 && mPresenter.isMoreDataAvailable());
	}

	private boolean isCommentGalleryPosition(int position) {
		return (position == 0) && (mPresenter.getCommentImagesCount() > 0);
	}

	private boolean isFakeCommentPosition(int position) {
		// The fake comment row sits at position 0 without a gallery and at position 1 with one.
		return mPresenter.hasFakeUploadComment()
			   && (((position == 0) && !isCommentGalleryPosition(0))
				   || ((position == 1) && isCommentGalleryPosition(0)));
	}

	@Override
	public long getItemId(int position) {
		if (isLoadingIndicatorPosition(position)) {
			return ITEM_ID_LOADING;
		} else if (isCommentGalleryPosition(position)) {
			return ITEM_ID_IMAGE_GALLERY;
		}
		// All other rows, including the fake comment row, use their position as id.
		return position;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// View types: 0 is the gallery, 1 a comment, 2 the loading row, 3 the fake upload comment.
		if (viewType == 0) {
			return new CommentListGalleryViewHolder(LayoutInflater.from(parent.getContext()), parent, mPresenter);
		} else if (viewType == 2) {
			return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_loading_end, parent, false));
		} else if (viewType == 3) {
			return new CommentListFakeCommentViewHolder(LayoutInflater.from(parent.getContext()), parent, mPresenter);
		}
		return new CommentListCommentViewHolder(LayoutInflater.from(parent.getContext()), parent, mPresenter);
	}

	@Override
	public int getItemViewType(int position) {
		// The gallery is checked first, so position 0 is the gallery whenever images exist.
		if (isCommentGalleryPosition(position)) {
			return 0;
		} else if (isLoadingIndicatorPosition(position)) {
			return 2;
		} else if (isFakeCommentPosition(position)) {
			return 3;
		}
		return 1;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if (isCommentGalleryPosition(position)) {
			((CommentListGalleryViewHolder) holder).bind(mPresenter.getCommentImages(), mPresenter.getCommentImagesCount());
		} else if (!isLoadingIndicatorPosition(position)) {
			if (isFakeCommentPosition(position)) {
				((CommentListFakeCommentViewHolder) holder).bind(mPresenter.getFakeComment(), mPresenter.getNumUploadedFakeCommentImages(), mPresenter.getTotalNumOfFakeCommentImages());
			} else {
				// The comment index is the position minus one for a gallery row and minus one for
				// a fake row; e.g. with both present, position 2 maps to comment 0. With 3
				// comments, no gallery, no fake row and no more data, the count is 3, so binding
				// position 2 calls onReachLastComment.
				if (position >= getItemCount() - 1) {
					mPresenter.onReachLastComment();
				}
				((CommentListCommentViewHolder) holder)
					.bind(mPresenter.getComment(position
												- ((mPresenter.getCommentImagesCount() > 0) ? 1 : 0)
												- ((!mPresenter.hasFakeUploadComment()) ? 0 : 1)));
			}
		}
	}

	@Override
	public int getItemCount() {
		// The fake upload comment counts as a comment row here; the gallery and loading rows are
		// added next.
		final int commentCount = (mPresenter.getCommentsCount() + (mPresenter.hasFakeUploadComment() ? 1 : 0));
		return commentCount
			   + (mPresenter.getCommentImagesCount() > 0 ? 1 : 0)
			   + ((!mPresenter.isMoreDataAvailable()) ? 0 : 1);
	}

}
