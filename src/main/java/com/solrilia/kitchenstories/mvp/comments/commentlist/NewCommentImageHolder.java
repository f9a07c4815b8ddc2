/*
 * Shows one image queued for upload with a new comment. bind records the position, clears the old
 * bitmap and starts a BitmapWorkerTask that asks the presenter for the bitmap at that position.
 * Tapping the image asks the presenter to remove the image at the holder's current adapter
 * position.
 */
package com.solrilia.kitchenstories.mvp.comments.commentlist;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.mvp.comments.base.BaseCommentListContract;
import com.solrilia.kitchenstories.feature.common.bitmap.BitmapWorkerTask;

public class NewCommentImageHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.image)
    ImageView mImageView;

    private final BaseCommentListContract.BaseCommentListPresenterMethods mPresenter;

    /**
     * Stays -1 until the first bind; loadBitmap reads it.
     */
    private int mPosition = -1;

    public NewCommentImageHolder(LayoutInflater inflater, ViewGroup parent, BaseCommentListContract.BaseCommentListPresenterMethods presenter) {
        super(inflater.inflate(R.layout.list_item_new_comment_image, parent, false));

        mPresenter = presenter;
        ButterKnife.bind(this, itemView);
    }

    public void bind(int position) {
        mPosition = position;
        // Clearing first keeps a recycled holder from showing its previous image while the new
        // bitmap loads.
        mImageView.setImageBitmap(null);

        // loadBitmap reads mPosition when the task calls it, not when the task is created.
        BitmapWorkerTask bitmapWorkerTask = new BitmapWorkerTask(mImageView, this::loadBitmap);
        bitmapWorkerTask.execute(mPosition);
    }

    private Bitmap loadBitmap() {
        return mPresenter.getCommentImageToUpload(mPosition);
    }

    @OnClick(R.id.image)
    public void removeImage() {
        // Removes by the current adapter position.
        int position = getAdapterPosition();
        // A tap is ignored while the holder has no adapter position, which RecyclerView reports as
        // NO_POSITION.
        if (position != RecyclerView.NO_POSITION) {
            mPresenter.removeCommentImageToUpload(position);
        }
    }
}
