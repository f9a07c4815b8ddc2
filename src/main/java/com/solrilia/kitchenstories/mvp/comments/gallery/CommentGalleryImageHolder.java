/*
 * One square cell of the comment gallery grid. The constructor inflates the cell, binds its views
 * and schedules a resize. bind loads an image and remembers its position, and a click sends that
 * position to the presenter.
 */
package com.solrilia.kitchenstories.mvp.comments.gallery;

import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.base.model.ui.comment.CommentImageUiModel;
import com.solrilia.kitchenstories.ui.widget.KSImageView;

public class CommentGalleryImageHolder extends RecyclerView.ViewHolder {
    private final CommentGalleryContract.PresenterMethods mPresenter;
    @BindView(R.id.gallery_image)
    KSImageView mImage;
    private int mPosition;
    /**
     * The Handler attaches to the looper of the thread that constructs the holder, so the resize
     * runnable runs on that same thread.
     */
    private Handler mHandler = new Handler();

    public CommentGalleryImageHolder(LayoutInflater inflater, ViewGroup parentView, CommentGalleryContract.PresenterMethods presenter) {
        super(inflater.inflate(R.layout.list_item_comment_image_gallery_image, parentView, false));
        mPresenter = presenter;
        ButterKnife.bind(this, itemView);
        // Makes the image square once its width is known, retrying until it has been laid out
        Runnable imageResizing = new Runnable() {
            @Override
            public void run() {
                if (mImage != null) {
                    // The height is taken from the width, so a 360 px wide cell becomes 360 px
                    // tall.
                    int height = mImage.getWidth();
                    // The width stays 0 until layout. A GONE view never gets a width, so it is
                    // accepted as is to end the retries.
                    if (height > 0 || mImage.getVisibility() == View.GONE) {
                        mImage.setMaxHeight(height);
                        mImage.setMinimumHeight(height);
                        mImage.getLayoutParams().height = height;
                        mImage.requestLayout();
                    } else {
                        // The check retries every 20 ms until the image has been measured.
                        mHandler.postDelayed(this, 20);
                    }
                }
            }
        };
        // The first check waits until after the current message so layout has had a chance to run.
        mHandler.postDelayed(imageResizing, 1);
    }

    public void bind(int position, CommentImageUiModel imageUiModel) {
        mImage.load(imageUiModel);
        // The position is refreshed on every bind because recycled holders move to new positions.
        mPosition = position;
    }

    @OnClick(R.id.gallery_image)
    public void showFullImage() {
        if (mPresenter != null) {
            mPresenter.openCommentImageDetailAtPosition(mPosition);
        }
    }
}
