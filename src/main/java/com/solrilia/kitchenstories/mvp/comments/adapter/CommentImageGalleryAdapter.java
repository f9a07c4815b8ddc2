/*
 * RecyclerView adapter for a comment image gallery. Every content item uses one view type, and
 * each holder is created with the presenter and bound to the image URL the presenter gives for its
 * position.
 */
package com.solrilia.kitchenstories.mvp.comments.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.solrilia.kitchenstories.mvp.base.recyclerview.BaseRecyclerViewAdapter;
import com.solrilia.kitchenstories.mvp.comments.CommentImagesGalleryContract;

public class CommentImageGalleryAdapter extends BaseRecyclerViewAdapter<CommentImagesGalleryContract.PresenterMethods, CommentListImageGalleryImageViewHolder> {
	public CommentImageGalleryAdapter(CommentImagesGalleryContract.PresenterMethods presenter) {
		super(presenter);
	}

	@Override
	protected int getItemViewTypeContentItem(int position) {
		// There is only one kind of content row, so every position gets type 0.
		return 0;
	}

	@Override
	protected CommentListImageGalleryImageViewHolder onCreateViewHolderContentItem(ViewGroup parent, int viewType) {
		return new CommentListImageGalleryImageViewHolder(LayoutInflater.from(parent.getContext()), parent, mPresenter);
	}

	@Override
	protected void onBindViewHolderContentItem(CommentListImageGalleryImageViewHolder holder, int position) {
		// The holder gets both the position and the URL the presenter returns for it.
		holder.bind(position, mPresenter.getImageUrl(position));
	}

}
