/*
 * Renders a locally created comment whose images are still uploading: the presenter supplies the
 * bitmaps and the upload progress, and bind lays the images out in rows whose width comes from a
 * resource integer. Bitmaps fetched from the presenter are cached in a per-holder list indexed by
 * image position, so binding the same holder again as the uploaded count grows reuses them. Only
 * images whose index is below the uploaded count get the shared click listener, which passes the
 * presenter's image list and the tapped index back to the presenter.
 */
package com.solrilia.kitchenstories.mvp.comments.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.ultron.comment.Comment;
import com.solrilia.kitchenstories.mvp.comments.CommentListContract;

import java.util.ArrayList;
import java.util.List;

public class CommentListFakeCommentViewHolder extends CommentListCommentViewHolder {
    /**
     * Cache indexed by image position; entries survive across bind calls on this holder and are
     * only appended, or refilled when null, never cleared.
     */
    private List<Bitmap> mLocalBitmaps = new ArrayList<>();

    public CommentListFakeCommentViewHolder(LayoutInflater inflater, ViewGroup parent, CommentListContract.PresenterMethods presenter) {
        super(inflater, parent, presenter);
    }

    @Override protected void generateListener() {
        if (mListener == null) {
            mListener = new View.OnClickListener() {
                public void onClick(View v) {
                    int index = (Integer) v.getTag();
                    // The tag holds the index set in bind; the index is checked against the count
                    // the presenter reports at click time, so a tap is forwarded only when that
                    // image is counted as uploaded.
                    if (index >= 0 && index < mPresenter.getNumUploadedFakeCommentImages()) {
                        mPresenter.onImageClicked(mPresenter.getFakeCommentImages(), index);
                    }
                }
            };
        }
    }

    public void bind(Comment comment, int numImagesUploaded, int numImagesInTotal) {
        bindTextData(comment);

        mDate.setText(R.string.fake_comment_date_now);
        // All previous rows are removed so repeated binds do not stack views; only the bitmap
        // cache carries over between calls.
        mImages.removeAllViews();
        LinearLayout currentCommentRow = null;
        int commentImagesPerRow = mImages.getResources().getInteger(R.integer.num_comment_images);

        LayoutInflater lInflater = (LayoutInflater) mImages.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The loading headline is added above the rows only while some images are not yet
        // uploaded.
        if (numImagesUploaded < numImagesInTotal) {
            lInflater.inflate(R.layout.list_item_comment_image_loading_headline, mImages, true);
        }

        for (int i = 0; i < numImagesInTotal; i++) {
            // A new row starts at every multiple of the per-row count; with 3 per row and 7
            // images, rows start at indices 0, 3 and 6.
            if (i % commentImagesPerRow == 0) {
                currentCommentRow = (LinearLayout) lInflater.inflate(R.layout.list_item_comment_image_holder, mImages, false);
                mImages.addView(currentCommentRow);
            }
            if (currentCommentRow != null) {
                // inflate image
                final FrameLayout imageView = (FrameLayout) lInflater.inflate(R.layout.list_item_comment_image_loading, currentCommentRow, false);
                final ImageView image = (ImageView) imageView.findViewById(R.id.fake_image);
                if (image != null) {
                    // The presenter is asked for a bitmap only when the cache has no entry at this
                    // index yet or holds null there.
                    if (i >= mLocalBitmaps.size()) {
                        // only fetch bitmap if not done before
                        mLocalBitmaps.add(mPresenter.getFakeCommentImageBitmap(i));
                    } else if (mLocalBitmaps.get(i) == null) {
                        mLocalBitmaps.set(i, mPresenter.getFakeCommentImageBitmap(i));
                    }
                    image.setImageBitmap(mLocalBitmaps.get(i));
                }

                // Uploaded images are clickable and hide their loading indicator; the rest show
                // the indicator and get no listener.
                if (i < numImagesUploaded) {
                    imageView.setTag(i);
                    imageView.setOnClickListener(mListener);

                    imageView.findViewById(R.id.loading_indicator).setVisibility(View.GONE);
                } else {
                    imageView.findViewById(R.id.loading_indicator).setVisibility(View.VISIBLE);
                }

                currentCommentRow.addView(imageView);
            }
        }
        if (currentCommentRow != null && (numImagesInTotal % commentImagesPerRow) != 0) {
            // fill up last line with blank images that are invisible so they keep the space
            for (int i = 0; i < commentImagesPerRow - (numImagesInTotal % commentImagesPerRow); i++) {
                Space emptySpace = (Space) lInflater
                        .inflate(R.layout.list_item_comment_image_empty, currentCommentRow, false);
                currentCommentRow.addView(emptySpace);
            }
        }
    }
}
