/*
 * Shows up to four comment images in a row of square cells. An overlay on the last cell counts any
 * extra images, and a camera icon marks where the next image would go. Construction inflates the
 * layout and binds the views, and a posted task then sets each cell's height to the first cell's
 * width once layout has run. Callers pass images through setCommentImages, which fills the slots
 * and then updates the last-cell overlay and the camera icons from the counts it receives.
 */
package com.solrilia.kitchenstories.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.base.model.ui.comment.CommentImageUiModel;
import com.solrilia.kitchenstories.ui.util.ViewHelper;

import java.util.List;

public class CommentImageGalleryView extends LinearLayout {

    /**
     * Four image slots in display order, where index i shows the i-th comment image.
     */
    @BindViews({R.id.comment_gallery_item_1,
            R.id.comment_gallery_item_2,
            R.id.comment_gallery_item_3,
            R.id.comment_gallery_item_4
    })
    List<RoundedImageView> mImageViews;

    @BindView(R.id.last_image_overlay)
    View mLastImageOverlay;

    @BindView(R.id.last_image_container)
    View mLastImageContainer;

    @BindView(R.id.small_camera_icons_container)
    View mCameraIconsContainer;

    /**
     * Three small camera icons. The icon at index i is shown when exactly i + 1 images are
     * present.
     */
    @BindViews({R.id.camera_icon_1,
            R.id.camera_icon_2,
            R.id.camera_icon_3,
    })
    List<View> mCameraIcons;

    @BindView(R.id.large_camera_icon)
    View mLargeCameraIcon;

    @BindView(R.id.additional_images_count)
    TextView mAdditionalImagesCount;

    public CommentImageGalleryView(Context context) {
        super(context);
        init(context);
    }

    public CommentImageGalleryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CommentImageGalleryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_comment_image_gallery, this, true);
        // ButterKnife.bind runs the companion _ViewBinding and fills the annotated fields, so they
        // can be used from this point on.
        ButterKnife.bind(this);
        // The width is only known after layout, so sizing runs later from the message queue
        // instead of during construction.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mImageViews != null) {
                    final int width = mImageViews.get(0).getWidth();
                    // With no width yet and the view not GONE, it checks again after 20 ms. A GONE
                    // view stops the retries.
                    if (width <= 0 && getVisibility() != View.GONE) {
                        postDelayed(this, 20);
                    }
                    // Heights are still set on this pass, to 0 when no width was measured, and a
                    // later pass overwrites them.
                    for (int i = 0; i < mImageViews.size(); i++) {
                        mImageViews.get(i).getLayoutParams().height = width;
                        mImageViews.get(i).requestLayout();
                    }
                }
            }
        }, 1);
    }

    public void setCommentImages(List<CommentImageUiModel> commentImages, int totalNumberOfImages, boolean canAddCommentImages) {
        int totalCommentImageSize = commentImages.size();
        for (int i = 0; i < mImageViews.size(); i++) {
            RoundedImageView imageViewAtPosition = mImageViews.get(i);
            // Slots past the end of the list, and slots holding invalid images, become invisible
            // rather than gone, so the row keeps all four cells.
            if (totalCommentImageSize > i) {
                CommentImageUiModel imageUiModel = commentImages.get(i);
                if (imageUiModel.isValid() && imageViewAtPosition != null) {
                    imageViewAtPosition.load(imageUiModel);
                    ViewHelper.makeVisible(imageViewAtPosition);
                } else {
                    ViewHelper.makeInvisible(imageViewAtPosition);
                }
            } else {
                ViewHelper.makeInvisible(imageViewAtPosition);
            }
        }
        // Passes both the overall image count and the size of this list, which the overlay logic
        // checks separately.
        setUpLastImageContainer(totalNumberOfImages, totalCommentImageSize);
        if (canAddCommentImages) {
            setActiveCameraIcon(totalCommentImageSize);
        } else {
            ViewHelper.makeGone(mLargeCameraIcon, mCameraIconsContainer);
        }
    }

    private void setUpLastImageContainer(int totalNumberOfImages, int totalCommentImageSize) {
        // With more than four images, the count text gets the number of images beyond the three
        // uncovered cells. For example, 7 images pass 4 (7 - 3).
        if (totalNumberOfImages > 4) {
            ViewHelper.makeVisible(mLastImageContainer, mLastImageOverlay, mAdditionalImagesCount);
            mAdditionalImagesCount.setText(getContext().getString(R.string.additional_comment_images_count, totalNumberOfImages - 3));
        } else if (totalNumberOfImages == 4 && totalCommentImageSize == 4) {
            ViewHelper.makeGone(mLastImageOverlay, mAdditionalImagesCount);
            ViewHelper.makeVisible(mLastImageContainer);
        } else {
            // In every other case the fourth cell's container stays invisible and the overlay and
            // count are hidden.
            ViewHelper.makeGone(mLastImageOverlay, mAdditionalImagesCount);
            ViewHelper.makeInvisible(mLastImageContainer);
        }
    }

    private void setActiveCameraIcon(int totalCommentImageSize) {
        // Four or more images fill every slot, so no camera icon is shown.
        if (totalCommentImageSize > 3) {
            ViewHelper.makeGone(mCameraIconsContainer, mLargeCameraIcon);
        } else if (totalCommentImageSize == 0){
            ViewHelper.makeVisible(mLargeCameraIcon);
            ViewHelper.makeGone(mCameraIconsContainer);
        } else {
            ViewHelper.makeVisible(mCameraIconsContainer);
            ViewHelper.makeGone(mLargeCameraIcon);
            for (int position = 0; position < mCameraIcons.size(); position++) {
                // Only the icon at index size - 1 is shown. For example, two images make
                // camera_icon_2 visible and the others invisible.
                if (totalCommentImageSize - 1 == position) {
                    ViewHelper.makeVisible(mCameraIcons.get(position));
                } else {
                    ViewHelper.makeInvisible(mCameraIcons.get(position));
                }
            }
        }
    }

}
