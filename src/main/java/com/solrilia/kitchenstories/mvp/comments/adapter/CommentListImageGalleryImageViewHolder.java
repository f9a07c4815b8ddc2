/*
 * Displays one image in the comment images gallery and reports taps with its bound position to the
 * gallery presenter. bind loads the URL and stores the position, which showFullImage later passes
 * to the presenter; the ButterKnife binding wires clicks on the image to showFullImage. After
 * construction a delayed task on the holder's Handler makes the image square from its measured
 * width.
 */
package com.solrilia.kitchenstories.mvp.comments.adapter;

import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.mvp.comments.CommentImagesGalleryContract;
import com.solrilia.kitchenstories.ui.widget.KSImageView;

public class CommentListImageGalleryImageViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.gallery_image)
    KSImageView mImage;
    private Handler mHandler;
    private final CommentImagesGalleryContract.PresenterMethods mPresenter;
    /**
     * Set by bind; it stays 0 until the first bind, so a click before binding reports position 0.
     */
    private int mPosition;

    public CommentListImageGalleryImageViewHolder(final LayoutInflater inflater, final ViewGroup parent,
            final CommentImagesGalleryContract.PresenterMethods presenter) {
        super(inflater.inflate(R.layout.list_item_comment_image_gallery_image, parent, false));

        mHandler = new Handler();
        mPresenter = presenter;
        ButterKnife.bind(this, itemView);

        // make the image square once its width is known
        mHandler.postDelayed(new Runnable() {
            @Override public void run() {
                // mImage is null once the binding has been unbound, in which case the resize is
                // skipped.
                if (mImage != null) {
                    int pixels = mImage.getWidth();
                    mImage.setMaxHeight(pixels);
                    mImage.setMinimumHeight(pixels);
                    mImage.getLayoutParams().height = pixels;
                    mImage.requestLayout();
                }
            }
        }, 1);
    }

    /**
     * The position is stored here rather than read from the adapter on click, so a tap reports the
     * value from the most recent bind.
     */
    public void bind(int position, String url) {
        mImage.loadUrl(url);
        mPosition = position;
    }

    @OnClick(R.id.gallery_image)
    public void showFullImage() {
        // The presenter field is final but may have been passed in as null, hence the guard.
        if (mPresenter != null) {
            mPresenter.showImage(mPosition);
        }
    }
}
