/*
 * Shows the image gallery row of the comment list. It inflates its own layout, binds the supplied
 * image models into the gallery view, and turns taps on images into presenter calls. handleClick
 * sends the presenter the list stored by bindImages, so clicks act on the images of the most
 * recent bind.
 */
package com.solrilia.kitchenstories.feature.comment.ui.list;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.common.util.FieldHelper;
import com.solrilia.kitchenstories.feature.comment.R;
import com.solrilia.kitchenstories.feature.comment.databinding.ListItemCommentGalleryBinding;
import com.solrilia.kitchenstories.feature.comment.presentation.list.PresenterMethods;
import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.solrilia.kitchenstories.feature.common.util.view.ViewHelper;
import com.solrilia.kitchenstories.repository.common.model.comment.CommentImageUiModel;
import com.solrilia.kitchenstories.tracking.constants.PropertyValue;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class CommentListGalleryHolder extends RecyclerView.ViewHolder {
    /**
     * The view binding is created on first use from itemView, and the constructor already triggers
     * it when it installs the click listener.
     */
    private final Lazy<ListItemCommentGalleryBinding> binding;

    private final PresenterMethods presenter;

    /**
     * Set by bindImages and kept even when empty, so it always reflects the last bind.
     */
    private List<CommentImageUiModel> imageModels;

    /**
     * @param parent parent view
     * @param presenter presenter
     */
    public CommentListGalleryHolder(ViewGroup parent, PresenterMethods presenter) {
        // Inflates R.layout.g against parent without attaching it, because RecyclerView attaches
        // item views itself.
        super(
                AndroidExtensionsKt.inflateLayout(
                        parent,
                        R.layout.g,
                        false));

        this.presenter = presenter;

        this.binding = LazyKt.lazy(
                () -> ListItemCommentGalleryBinding.bind(this.itemView));

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                handleClick(it);
            }
        };
        getBinding().galleryView.setImagesClickListener(listener);
    }

    // The fourth image opens the gallery only when there are at most four images; otherwise all images are shown.
    private void handleClick(View view) {
        // Ids e, f and g open the gallery at index 0, 1 and 2, each tagged COMMENT_PREVIEW, and
        // any unmatched id opens all images. For example, with six images a tap on h calls
        // openAllImages, while with four images it opens index 3.
        int id = view.getId();
        if (id == R.id.e) {
            this.presenter.openImageGallery(imageModels, 0,
                    PropertyValue.COMMENT_PREVIEW);
        } else if (id == R.id.f) {
            this.presenter.openImageGallery(imageModels, 1,
                    PropertyValue.COMMENT_PREVIEW);
        } else if (id == R.id.g) {
            this.presenter.openImageGallery(imageModels, 2,
                    PropertyValue.COMMENT_PREVIEW);
        } else if (id == R.id.h) {
            List<CommentImageUiModel> list = this.imageModels;
            if (list.size() <= 4) {
                this.presenter.openImageGallery(imageModels, 3,
                        PropertyValue.COMMENT_PREVIEW);
            } else {
                this.presenter.openAllImages();
            }
        } else {
            this.presenter.openAllImages();
        }
    }

    /**
     * @param images images
     * @param commentCount comment count
     */
    public final void bindImages(List<CommentImageUiModel> images, int commentCount) {
        this.imageModels = images;
        if (FieldHelper.isNullOrEmpty(images)) {
            ViewHelper.hide(this.itemView);
            return;
        }
        // The row must be shown again because a recycled holder may have been hidden by an earlier
        // bind that had no images.
        ViewHelper.show(this.itemView);
        getBinding().galleryView.bindCommentImages(images, commentCount, false);
    }

    private ListItemCommentGalleryBinding getBinding() {
        return binding.getValue();
    }
}
