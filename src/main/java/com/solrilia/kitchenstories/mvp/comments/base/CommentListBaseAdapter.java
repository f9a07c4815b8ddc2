/*
 * Shows the presenter's comments in a RecyclerView with an optional loading row at the end. The
 * row count, the comment data and the more-data flag all come from the presenter, so the adapter
 * keeps no list of its own. Each bind also reports the position to the presenter. Subclasses only
 * decide the per-row holder flags.
 */
package com.solrilia.kitchenstories.mvp.comments.base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.ui.base.BaseViewHolder;

public abstract class CommentListBaseAdapter<P extends BaseCommentListContract.BaseCommentListPresenterMethods<? extends BaseCommentListContract.BaseCommentListViewMethods>> extends RecyclerView.Adapter {

	protected final P mPresenter;

	public CommentListBaseAdapter(P presenter) {
		mPresenter = presenter;
		// Stable ids let the RecyclerView match rows across notifyDataSetChanged calls; getItemId
		// makes each id the row's position.
		setHasStableIds(true);
	}

	private boolean isLoadingIndicatorPosition(int pos) {
		// Only the last row, and only while the presenter has more data: with a count of 11,
		// position 10 is the loader; with no more data it is a comment.
		return pos == getItemCount() - 1 && mPresenter.isMoreDataAvailable();
	}

	@Override
	public long getItemId(int position) {
		// The loading row gets -1, so its id never collides with a comment position, since those
		// start at 0.
		return isLoadingIndicatorPosition(position) ? -1 : position;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// view type 2: loading indicator, otherwise a comment
		return viewType == 2 ? new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_loading_end, parent, false)) : new CommentListCommentHolder(LayoutInflater.from(parent.getContext()), parent, mPresenter);
	}

	@Override
	public int getItemViewType(int position) {
		// Type 2 marks the loading row and 1 a comment, matching the choice made in
		// onCreateViewHolder.
		return isLoadingIndicatorPosition(position) ? 2 : 1;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// Runs for every bound row, the loading row included, before any binding happens.
		mPresenter.notifyRecyclerViewPositionReached(position);
		// The loading row holds a plain BaseViewHolder, so it must skip the cast and bind below.
		if (!isLoadingIndicatorPosition(position)) {
			((CommentListCommentHolder) holder).bind(mPresenter.getComment(position), mPresenter.isUserComment(position), getCommentHolderFlags(position));
		}
	}

	@Override
	public int getItemCount() {
		// Because the last position may be taken as the loader, the presenter's count has to
		// include that row when more data is available.
		return mPresenter.getItemCount();
	}

	/**
	 * Called once per bound comment row, and the result is passed to the holder's bind.
	 */
	protected abstract int getCommentHolderFlags(int position);
}
