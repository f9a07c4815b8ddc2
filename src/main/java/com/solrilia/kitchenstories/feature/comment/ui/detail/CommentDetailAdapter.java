/*
 * Drives the comment detail list: an optional header row showing the feed item, then the parent
 * comment, then its replies. Only the header row is handled here. It gets view type 0, the fixed
 * id -2 and its own holder. Every other row goes to the base comment adapter. Whether the header
 * exists is asked of the presenter on each call, so the adapter and presenter share that state.
 * The presenter and resource provider passed in are returned by the getters the base adapter
 * calls.
 */
package com.solrilia.kitchenstories.feature.comment.ui.detail;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.common.ResourceProviderApi;
import com.solrilia.kitchenstories.common.util.FlagHelper;
import com.solrilia.kitchenstories.feature.comment.presentation.detail.PresenterMethods;
import com.solrilia.kitchenstories.feature.comment.ui.base.CommentListBaseAdapter;

public final class CommentDetailAdapter extends CommentListBaseAdapter {

    private final PresenterMethods presenter;
    private final ResourceProviderApi resourceProvider;

    public CommentDetailAdapter(PresenterMethods presenter, ResourceProviderApi resourceProvider) {
        this.presenter = presenter;
        this.resourceProvider = resourceProvider;
    }

    /**
     * The header state is read on every call. If it changes while the list is shown, every position
     * shifts by one.
     */
    private boolean isFeedPosition(int position) {
        return position == 0 && getPresenter().hasHeaderRow();
    }

    // The parent comment follows the feed item header, or comes first when no header is shown
    private boolean isCommentPosition(int position) {
        return (getPresenter().hasHeaderRow() && position == 1) || (!getPresenter().hasHeaderRow() && position == 0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 is the one getItemViewType gives the header row. Any other type is built by
        // the base adapter.
        if (viewType == 0) {
            return new CommentDetailFeedItemHolder(parent, getPresenter());
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected int getCommentLevel(int position) {
        // With a header, position 1 is the parent comment and gets level 0. Without one, position
        // 0 does.
        if (isCommentPosition(position)) {
            return 0;
        } else {
            // All other rows, the replies, get the combined flag value instead of level 0.
            return FlagHelper.combine(4, 1);
        }
    }

    @Override
    public ResourceProviderApi getResourceProvider() {
        return resourceProvider;
    }

    @Override
    public PresenterMethods getPresenter() {
        return presenter;
    }

    @Override
    public long getItemId(int position) {
        if (isFeedPosition(position)) {
            // The header row always reports -2. Every other row takes its id from the base
            // adapter.
            return -2;
        } else {
            return super.getItemId(position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isFeedPosition(position)) {
            return 0;
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header position was given view type 0, so its holder is the
        // CommentDetailFeedItemHolder built in onCreateViewHolder. The cast relies on this.
        if (isFeedPosition(position)) {
            ((CommentDetailFeedItemHolder) holder).bind();
        } else {
            super.onBindViewHolder(holder, position);
        }
    }
}
