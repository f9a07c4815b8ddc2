/*
 * Shows a comment gallery tile with four image slots and a count label, and forwards a tap
 * anywhere on the item to the presenter's openGallery. The slots are injected in the order item 4,
 * 3, 2, 1, so images.get(0) from bind fills the slot with id item_4. The constructor also
 * schedules a sizing pass for the slots that runs after they have been laid out.
 */
package com.solrilia.kitchenstories.mvp.comments.adapter;

import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.ultron.comment.CommentImage;
import com.solrilia.kitchenstories.mvp.comments.CommentListContract;
import com.solrilia.kitchenstories.ui.widget.KSImageView;
import com.solrilia.kitchenstories.util.NumberHelper;

import java.util.List;

public class CommentListGalleryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private Handler mHandler;
    /**
     * Format string read once from resources; bind fills it with the display-formatted total image
     * count.
     */
    final String mGalleryString;
    private final CommentListContract.PresenterMethods mPresenter;
    @BindViews({R.id.comment_gallery_item_4, R.id.comment_gallery_item_3, R.id.comment_gallery_item_2, R.id.comment_gallery_item_1})
    public List<KSImageView> mImages;
    @BindView(R.id.comment_gallery_item_count)
    public TextView mText;

    public CommentListGalleryViewHolder(final LayoutInflater inflater, final ViewGroup parent, final CommentListContract.PresenterMethods presenter) {
        super(inflater.inflate(R.layout.list_item_comment_gallery, parent, false));

        mHandler = new Handler();
        mPresenter = presenter;
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(this);
        mGalleryString = parent.getContext().getString(R.string.comment_image_gallery_string);

        // post to the message queue so the images have their real width, then make them all square
        // using the width of the first image
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The binding's unbind sets mImages to null, so if that happens before this task
                // runs the sizing is skipped.
                if (mImages != null) {
                    int pixels = mImages.get(0).getWidth();
                    for (int i = 0; i < mImages.size(); i++) {
                        mImages.get(i).setMaxHeight(pixels);
                        mImages.get(i).setMinimumHeight(pixels);
                        // The layout params height is set alongside the min and max bounds, and
                        // requestLayout makes the new size take effect on the next layout pass.
                        mImages.get(i).getLayoutParams().height = pixels;
                        mImages.get(i).requestLayout();
                    }
                }
            }
        }, 1);
    }

    public void bind(List<CommentImage> images, int imagesCount) {
        for (int i = 0; i < mImages.size(); i++) {
            // Slots beyond the supplied list become INVISIBLE rather than GONE so they keep their
            // space; a null list hides all four.
            if (images != null && images.size() > i) {
                mImages.get(i).loadUrl(images.get(i).image);
                mImages.get(i).setVisibility(View.VISIBLE);
            } else {
                mImages.get(i).setVisibility(View.INVISIBLE);
            }
        }
        // imagesCount is the total count and can be larger than the four slots shown; NumberHelper
        // formats it for display.
        mText.setText(String.format(mGalleryString, NumberHelper.getCountDisplayNumber(imagesCount)));
    }

    @Override public void onClick(final View view) {
        mPresenter.openGallery();
    }
}
