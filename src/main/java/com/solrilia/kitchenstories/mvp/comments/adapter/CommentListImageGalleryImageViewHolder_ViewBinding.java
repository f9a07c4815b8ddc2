/*
 * Connects the gallery image holder to its layout: the view with id gallery_image is required,
 * cast into mImage, and given a debouncing click listener that calls showFullImage. The same view
 * is kept in a field so unbind can detach the listener after clearing the holder's reference.
 */
package com.solrilia.kitchenstories.mvp.comments.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.ui.widget.KSImageView;

public class CommentListImageGalleryImageViewHolder_ViewBinding implements Unbinder {
    private CommentListImageGalleryImageViewHolder target;

    private View view2131821060;

    public CommentListImageGalleryImageViewHolder_ViewBinding(final CommentListImageGalleryImageViewHolder target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.gallery_image, "field 'mImage' and method 'showFullImage'");
        target.mImage = Utils.castView(view, R.id.gallery_image, "field 'mImage'", KSImageView.class);
        view2131821060 = view;
        // ButterKnife's DebouncingOnClickListener ignores a tap that follows closely on the
        // previous one, so a quick double tap calls showFullImage only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.showFullImage();
            }
        });
    }

    @Override public void unbind() {
        CommentListImageGalleryImageViewHolder target = this.target;
        // A second unbind throws because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImage = null;

        // Removing the listener drops the view's reference to this listener and through it to the
        // holder.
        view2131821060.setOnClickListener(null);
        view2131821060 = null;
    }
}
