/*
 * Shows one comment image awaiting upload in the image row and removes it through the presenter
 * when tapped. bindImage records the file, clears the old picture, and loads a scaled bitmap on a
 * BitmapWorkerTask. The view binding is created lazily from itemView on first use.
 */
package com.solrilia.kitchenstories.feature.rating.ui;

import android.graphics.Bitmap;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.base.util.bitmap.ImageInfo;
import com.solrilia.kitchenstories.base.util.bitmap.ImageScalingHelper;
import com.solrilia.kitchenstories.feature.common.bitmap.BitmapWorkerTask;
import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.solrilia.kitchenstories.feature.rating.R;
import com.solrilia.kitchenstories.feature.rating.databinding.HolderCommentImageToUploadBinding;
import com.solrilia.kitchenstories.feature.rating.presentation.EnterCommentPresenterInteractionMethods;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * This view holder displays an image of a comment that will be uploaded
 * It allows the user to remove the image by clicking on it
 */
public final class CommentImageToUploadHolder extends RecyclerView.ViewHolder {

    private final EnterCommentPresenterInteractionMethods presenter;
    private String imageFile;
    /**
     * Binding is deferred until first use because itemView is set only by the super constructor.
     */
    private final Lazy binding = LazyKt.lazy(() -> HolderCommentImageToUploadBinding.bind(itemView));

    public CommentImageToUploadHolder(ViewGroup parent, EnterCommentPresenterInteractionMethods presenter) {
        super(AndroidExtensionsKt.inflateLayout(parent, R.layout.holder_comment_image_to_upload, false));
        this.presenter = presenter;
        this.itemView.setOnClickListener(view -> {
            // The file is read at click time, so a recycled holder removes the image it currently
            // shows; before any bindImage the field is null and the tap does nothing.
            String file = this.imageFile;
            if (file != null) {
                this.presenter.removeImage(file);
            }
        });
    }

    private HolderCommentImageToUploadBinding getBinding() {
        return (HolderCommentImageToUploadBinding) binding.getValue();
    }

    public final void bindImage(String imageFile) {
        this.imageFile = imageFile;
        // Clearing first keeps a recycled holder from showing the previous image while the new one
        // loads.
        getBinding().imageView.setImageBitmap(null);
        new BitmapWorkerTask(getBinding().imageView, () -> {
            Bitmap bitmap = ImageScalingHelper.loadScaledBitmap(this.itemView.getContext(), new ImageInfo(1, null, imageFile));
            if (bitmap != null) {
                // Width follows the bitmap's aspect ratio at the view's current height: height 200
                // px and ratio 1.5 give a width of 300 px. A null bitmap leaves the width
                // unchanged.
                getBinding().imageView.getLayoutParams().width = (int) (getBinding().imageView.getHeight() * AndroidExtensionsKt.getAspectRatio(bitmap));
            }
            return bitmap;
        }).execute();
    }

}
