/*
 * Wires the new comment image holder to its layout: the view with id image is required, cast into
 * mImageView, and given a debouncing click listener that calls removeImage. unbind clears the
 * holder's view field, detaches the listener from the stored view, drops it, and throws if called
 * a second time.
 */
package com.solrilia.kitchenstories.mvp.comments.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrilia.kitchenstories.R;

public class NewCommentImagesViewHolder_ViewBinding implements Unbinder {
    private NewCommentImagesViewHolder target;

    private View view2131820712;

    public NewCommentImagesViewHolder_ViewBinding(final NewCommentImagesViewHolder target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.image, "field 'mImageView' and method 'removeImage'");
        target.mImageView = Utils.castView(view, R.id.image, "field 'mImageView'", ImageView.class);
        view2131820712 = view;
        // The listener holds target directly, so it keeps the holder reachable until unbind
        // removes the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.removeImage();
            }
        });
    }

    @Override public void unbind() {
        NewCommentImagesViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImageView = null;

        // The stored view reference is needed here because the holder's own field has already been
        // cleared above.
        view2131820712.setOnClickListener(null);
        view2131820712 = null;
    }
}
