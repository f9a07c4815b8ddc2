/*
 * Builds the square add-image tile that sits at the end of the comment image row and hands taps on
 * its button to the presenter's addCommentImage, leaving the masked argument to the presenter's
 * own default.
 */
package com.solrilia.kitchenstories.feature.rating.ui;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.common.presentation.comment.AddCommentImagePresenterMethods;
import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.solrilia.kitchenstories.feature.rating.R;

/**
 * Button which can be used to add images to a comment
 */
public final class AddCommentImageButtonHolder extends RecyclerView.ViewHolder {

    private final AddCommentImagePresenterMethods presenter;

    public AddCommentImageButtonHolder(ViewGroup parent, AddCommentImagePresenterMethods presenter) {
        super(AndroidExtensionsKt.inflateLayout(parent, R.layout.holder_add_comment_image, false));
        this.presenter = presenter;
        // Height and width read the same dimension resource, so the tile is always square; the
        // layout params are changed after inflation, before the holder is attached.
        this.itemView.getLayoutParams().height = this.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.holder_add_comment_image_size);
        this.itemView.getLayoutParams().width = this.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.holder_add_comment_image_size);

        // mask 1: the presenter's default argument is used
        this.itemView.findViewById(R.id.add_image_button).setOnClickListener(view -> AddCommentImagePresenterMethods.DefaultImpls.addCommentImage(this.presenter, 0, 1, null));
    }

}
