/*
 * Shows one pending image of a new comment and removes it when tapped. bind clears the old bitmap,
 * then starts a BitmapWorkerTask that loads the image through the presenter; the ButterKnife
 * binding routes clicks on the image to removeImage, which uses the holder's current adapter
 * position.
 */
package com.solrilia.kitchenstories.mvp.comments.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.feature.common.bitmap.BitmapWorkerTask;
import com.solrilia.kitchenstories.mvp.comments.CommentListContract;

public class NewCommentImagesViewHolder extends RecyclerView.ViewHolder {
    final private CommentListContract.PresenterMethods mPresenter;

    @BindView(R.id.image) ImageView mImageView;

    /**
     * -1 until the first bind; the loader lambda reads this field when it runs, not the value it
     * had when bind started the task.
     */
    private int mPosition = -1;

    public NewCommentImagesViewHolder(final LayoutInflater inflater, final ViewGroup parent, CommentListContract.PresenterMethods presenter) {
        super(inflater.inflate(R.layout.list_item_new_comment_image, parent, false));
        mPresenter = presenter;
        ButterKnife.bind(this, itemView);
    }

    public void bind(int position) {
        mPosition = position;
        // Clearing first stops a recycled holder from briefly showing its previous image while the
        // task loads.
        mImageView.setImageBitmap(null);
        BitmapWorkerTask task = new BitmapWorkerTask(mImageView, () -> mPresenter.getNewCommentImage(mPosition));
        task.execute(mPosition);
    }

    @OnClick public void removeImage() {
        // The adapter position is used instead of mPosition so a tap after earlier removals
        // targets the right item; NO_POSITION means the holder no longer maps to an item.
        int position = getAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            mPresenter.removeNewCommentImage(position);
        }
    }
}
