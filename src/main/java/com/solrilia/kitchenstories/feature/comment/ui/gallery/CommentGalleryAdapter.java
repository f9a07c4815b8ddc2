/*
 * Grid adapter for comment images. Every cell has view type 0 and is built as a
 * CommentGalleryImageHolder that shares the presenter. Each position asks the presenter for its
 * image model.
 */
package com.solrilia.kitchenstories.feature.comment.ui.gallery;

import android.view.ViewGroup;

import com.solrilia.kitchenstories.feature.comment.presentation.gallery.PresenterMethods;
import com.solrilia.kitchenstories.feature.common.ui.recyclerview.BaseRecyclerViewAdapter;
import com.solrilia.kitchenstories.repository.common.model.comment.CommentImageUiModel;

public final class CommentGalleryAdapter extends BaseRecyclerViewAdapter<PresenterMethods, CommentGalleryImageHolder> {
    public CommentGalleryAdapter(PresenterMethods presenter) {
        super(presenter);
    }

    @Override
    protected int getItemViewTypeForPosition(int position) {
        return 0;
    }

    @Override
    protected void bindItemViewHolder(CommentGalleryImageHolder viewHolder, int position) {
        CommentImageUiModel uiModel = getPresenter().getImageAt(position);
        // A null model skips binding, so a recycled holder keeps its previous content.
        if (uiModel != null) viewHolder.bind(position, uiModel);
    }

    @Override
    protected CommentGalleryImageHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new CommentGalleryImageHolder(parent, getPresenter());
    }
}
