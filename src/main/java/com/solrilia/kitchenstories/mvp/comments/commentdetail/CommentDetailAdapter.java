/*
 * Extends the shared comment-list adapter with an optional header row at position 0 that shows the
 * commented feed item. When the presenter reports a header, position 0 gets its own item id, view
 * type and holder. All other positions are delegated to the base adapter. The adapter also decides
 * which comments receive the reply flags.
 */
package com.solrilia.kitchenstories.mvp.comments.commentdetail;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.solrilia.kitchenstories.common.util.FlagHelper;
import com.solrilia.kitchenstories.mvp.comments.base.CommentListBaseAdapter;

public class CommentDetailAdapter extends CommentListBaseAdapter<CommentDetailContract.PresenterMethods>
{
	public CommentDetailAdapter(final CommentDetailContract.PresenterMethods presenter)
	{
		super(presenter);
	}

	private boolean isFeedItemHolderPosition(final int position)
	{
		// This is true only for position 0, and only while the presenter reports a header.
		return position == 0 && mPresenter.hasHeaderView();
	}

	@Override
	public long getItemId(final int position)
	{
		if (isFeedItemHolderPosition(position))
		{
			// The header always uses the same id, -2, which keeps it distinct from the ids that
			// the base adapter assigns to comments.
			return -2L;
		}
		return super.getItemId(position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType)
	{
		// View type 0 is the value that getItemViewType returns for the header row, so this branch
		// builds the header holder.
		if (viewType == 0)
		{
			return new CommentDetailFeedItemHolder(LayoutInflater.from(parent.getContext()), parent, mPresenter);
		}
		return super.onCreateViewHolder(parent, viewType);
	}

	@Override
	public int getItemViewType(final int position)
	{
		return isFeedItemHolderPosition(position) ? 0 : super.getItemViewType(position);
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position)
	{
		if (isFeedItemHolderPosition(position))
		{
			((CommentDetailFeedItemHolder) holder).bind();
		} else
		{
			super.onBindViewHolder(holder, position);
		}
	}

	@Override
	protected int getCommentHolderFlags(int position)
	{
		// every comment except the parent one (first after the optional header) gets the flags
		final boolean isReply = mPresenter.hasHeaderView() ? position != 1 : position != 0;
		return isReply ? FlagHelper.createFlags(4, 1) : 0;
	}
}
