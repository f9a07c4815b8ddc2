/*
 * Extends the base comment list adapter so that position 0 becomes an image gallery row when the
 * presenter reports a header row, and every other position falls through to the base class.
 * getItemViewType, onCreateViewHolder and onBindViewHolder must agree on view type 0 for the
 * gallery. Binding casts the holder to CommentListGalleryHolder at that position.
 */
package com.solrilia.kitchenstories.feature.comment.ui.list;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.common.ResourceProviderApi;
import com.solrilia.kitchenstories.common.util.FlagHelper;
import com.solrilia.kitchenstories.feature.comment.presentation.list.PresenterMethods;
import com.solrilia.kitchenstories.feature.comment.ui.base.CommentListBaseAdapter;

public final class CommentListAdapter extends CommentListBaseAdapter {
    private final PresenterMethods presenter;

    private final ResourceProviderApi resourceProvider;

    /**
     * @param presenter presenter
     * @param resourceProvider resource provider
     */
    public CommentListAdapter(PresenterMethods presenter, ResourceProviderApi resourceProvider) {
        this.presenter = presenter;
        this.resourceProvider = resourceProvider;
    }

    // The first position shows the image gallery when the presenter enables it.
    private final boolean isGalleryPosition(int position) {
        return position == 0 && getPresenter().hasHeaderRow();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            // Only getItemViewType produces view type 0, and only for the gallery position, so
            // this is the holder that onBindViewHolder later casts.
            return new CommentListGalleryHolder(parent, getPresenter());
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected int getCommentLevel(int position) {
        // Ignores the position and returns the same combined flag value for every row.
        return FlagHelper.combine(1, 2, 4);
    }

    /**
     * @return resource provider
     */
    @Override
    public ResourceProviderApi getResourceProvider() {
        return resourceProvider;
    }

    /**
     * @return presenter
     */
    @Override
    public PresenterMethods getPresenter() {
        return presenter;
    }

    @Override
    public long getItemId(int position) {
        // Gives the gallery row the constant id -2 in place of the base id.
        return isGalleryPosition(position) ? -2 : super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return isGalleryPosition(position) ? 0 : super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each bind pulls all image models and the image count from the presenter again, so the
        // row shows the presenter's current state.
        if (isGalleryPosition(position)) {
            ((CommentListGalleryHolder) holder).bindImages(
                    getPresenter().getAllImageModels(),
                    getPresenter().getImageCount());
        } else {
            super.onBindViewHolder(holder, position);
        }
    }
}
