/*
 * Grid adapter for the comment gallery, driven by its presenter through the content-item hooks of
 * BaseRecyclerViewAdapter. Every content item uses one view type. Each item is fetched by position
 * from the presenter at bind time.
 */
package com.solrilia.kitchenstories.mvp.comments.gallery;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.solrilia.kitchenstories.mvp.base.recyclerview.BaseRecyclerViewAdapter;

public class CommentGalleryAdapter extends BaseRecyclerViewAdapter<CommentGalleryContract.PresenterMethods, CommentGalleryImageHolder> {
    public CommentGalleryAdapter(CommentGalleryContract.PresenterMethods presenter) {
        super(presenter);
    }

    @Override
    protected int getItemViewTypeContentItem(int position) {
        // All gallery images share one layout, so a single view type is enough.
        return 0;
    }

    @Override
    protected CommentGalleryImageHolder onCreateViewHolderContentItem(ViewGroup parent, int viewType) {
        return new CommentGalleryImageHolder(LayoutInflater.from(parent.getContext()), parent, mPresenter);
    }

    @Override
    protected void onBindViewHolderContentItem(CommentGalleryImageHolder holder, int position) {
        // The position is passed along with the image so the holder can report the right index
        // when tapped.
        holder.bind(position, mPresenter.getImage(position));
    }
}
