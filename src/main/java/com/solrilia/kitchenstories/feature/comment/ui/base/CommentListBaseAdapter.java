package com.solrilia.kitchenstories.feature.comment.ui.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.common.ResourceProviderApi;
import com.solrilia.kitchenstories.feature.comment.presentation.base.BaseCommentListPresenterMethods;
import com.solrilia.kitchenstories.feature.common.R;
import com.solrilia.kitchenstories.feature.common.holder.PlainViewHolder;
import com.solrilia.kitchenstories.repository.common.model.comment.Comment;

/**
 * Rows of a comment list: one CommentHolder for each comment and, while the presenter loads more,
 * a loading row at the end. Subclasses put their own header row in front.
 */
public abstract class CommentListBaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected CommentListBaseAdapter() {
        // Comment rows use their comment's id, the loading row -1.
        setHasStableIds(true);
    }

    public abstract BaseCommentListPresenterMethods getPresenter();

    public abstract ResourceProviderApi getResourceProvider();

    /** The FlagHelper flags handed to the comment holder of this position. */
    protected abstract int getCommentLevel(int position);

    private boolean isLoadingPosition(int position) {
        return position == getItemCount() - 1 && getPresenter().isPageLoading();
    }

    @Override
    public int getItemCount() {
        return getPresenter().getItemCount();
    }

    @Override
    public long getItemId(int position) {
        Comment comment = isLoadingPosition(position) ? null : getPresenter().getCommentAt(position);
        return comment == null ? -1 : comment.getId().hashCode();
    }

    @Override
    public int getItemViewType(int position) {
        // view type 2: loading indicator, otherwise a comment
        return isLoadingPosition(position) ? 2 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 2) {
            return new PlainViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_loading, parent, false));
        }
        return new CommentHolder(parent, getPresenter(), getResourceProvider());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every bind reports its position to the presenter, the loading row included.
        getPresenter().onItemClicked(position);
        Comment comment = getPresenter().getCommentAt(position);
        if (!isLoadingPosition(position) && holder instanceof CommentHolder && comment != null) {
            ((CommentHolder) holder).bind(comment, getPresenter().isOwnCommentAt(position), getCommentLevel(position));
        }
    }
}
