package com.solrilia.kitchenstories.feature.comment.ui.gallery;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.comment.R;
import com.solrilia.kitchenstories.feature.comment.databinding.ListItemCommentImageGalleryImageBinding;
import com.solrilia.kitchenstories.feature.comment.presentation.gallery.PresenterMethods;
import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.solrilia.kitchenstories.feature.common.util.view.ImageViewExtensionsKt;
import com.solrilia.kitchenstories.repository.common.model.comment.CommentImageUiModel;

/**
 * One square image of the comment image grid (nowhere in the tree; written from its adapter and binding,
 * as the older generation's gallery holder): a tap opens the gallery detail at its position.
 */
public final class CommentGalleryImageHolder extends RecyclerView.ViewHolder {
    private final ListItemCommentImageGalleryImageBinding binding;
    private int position;

    public CommentGalleryImageHolder(ViewGroup parent, PresenterMethods presenter) {
        super(AndroidExtensionsKt.inflateLayout(parent, R.layout.list_item_comment_image_gallery_image, false));
        binding = ListItemCommentImageGalleryImageBinding.bind(itemView);
        binding.image.setOnClickListener(v -> presenter.onImageClicked(position));
    }

    public void bind(int position, CommentImageUiModel imageUiModel) {
        this.position = position;
        ImageViewExtensionsKt.loadCommentImage(binding.image, imageUiModel, R.dimen.comment_gallery_image, null, false, false);
    }
}
