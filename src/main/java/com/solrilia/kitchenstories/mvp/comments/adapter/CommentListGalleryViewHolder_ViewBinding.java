/*
 * Binds the gallery holder's fields to views in the inflated item and releases them again. The
 * constructor looks up the count label and the four image slots by id, each lookup required, and
 * assembles the slots into a list in the order item 4, 3, 2, 1, which is the index order the
 * holder's bind relies on.
 */
package com.solrilia.kitchenstories.mvp.comments.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.ui.widget.KSImageView;

public class CommentListGalleryViewHolder_ViewBinding implements Unbinder {
    private CommentListGalleryViewHolder target;

    public CommentListGalleryViewHolder_ViewBinding(CommentListGalleryViewHolder target, View source) {
        this.target = target;

        target.mText = Utils.findRequiredViewAsType(source, R.id.comment_gallery_item_count, "field 'mText'", TextView.class);
        target.mImages = Utils
                .listFilteringNull(Utils.findRequiredViewAsType(source, R.id.comment_gallery_item_4, "field 'mImages'", KSImageView.class),
                        Utils.findRequiredViewAsType(source, R.id.comment_gallery_item_3, "field 'mImages'", KSImageView.class),
                        Utils.findRequiredViewAsType(source, R.id.comment_gallery_item_2, "field 'mImages'", KSImageView.class),
                        Utils.findRequiredViewAsType(source, R.id.comment_gallery_item_1, "field 'mImages'", KSImageView.class));
    }

    @Override public void unbind() {
        CommentListGalleryViewHolder target = this.target;
        // unbind may run only once; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the holder's delayed sizing task see null images and skip its
        // work.
        target.mText = null;
        target.mImages = null;
    }
}
