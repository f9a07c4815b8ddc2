/*
 * Renders one image-collection block and rebuilds its container on each bind. Old children are
 * removed, then either one wide image or square images in horizontal two-per-row LinearLayouts are
 * added. Every image is an ArticleImageView from createArticleImageView, which sizes the frame and
 * sets the source and caption. The needsPadding flag from the adapter says whether the container
 * spans the full screen; in that case the outer side padding is added here.
 */
package com.solrilia.kitchenstories.mvp.article.adapter;

import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.ultron.article.ContentImage;
import com.solrilia.kitchenstories.model.ultron.article.ContentImageCollection;
import com.solrilia.kitchenstories.ui.util.ViewHelper;
import com.solrilia.kitchenstories.common.util.FieldHelper;

/**
 * Image-collection of (in most cases) one image.
 * Depending on the number of images in the collection, there are different scenarios:
 * - 1       with size of article-width, 4/3 ratio
 * - 2+      two per row, each with size of about half of the article-width, 1/1 ratio
 */

public class ImageHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.content)
    LinearLayout mContent;

    public ImageHolder(LayoutInflater inflater, ViewGroup parent) {
        super(inflater.inflate(R.layout.details_article_image, parent, false));
        ButterKnife.bind(this, itemView);
    }

    public void bindHolder(ContentImageCollection imageCollection, int containerWidth, boolean needsPadding) {
        // Clearing first keeps a recycled holder from stacking the previous block's images onto
        // the new ones.
        mContent.removeAllViews();

        // An empty image list leaves the row blank after clearing.
        if (!FieldHelper.isEmpty(imageCollection.images)) {
            if (imageCollection.images.size() == 1) { // single image
                showSingleImage(imageCollection, containerWidth, needsPadding);
            } else { // rows of two images
                showMultipleImages(imageCollection, containerWidth, needsPadding);
            }
        }
    }

    /**
     * The single image uses the full container width with the 4:3 type; source and caption get
     * side padding only when the container spans the screen.
     */
    private void showSingleImage(ContentImageCollection imageCollection, int containerWidth, boolean containerHasFullSizeWidth) {
        ContentImage image = imageCollection.images.get(0);
        ArticleImageView articleImageView =
                createArticleImageView(image, containerWidth, 0, containerHasFullSizeWidth
                        ? mContent.getResources().getDimensionPixelSize(R.dimen.base_content_padding_lr) : 0);

        mContent.addView(articleImageView);
    }

    private void showMultipleImages(ContentImageCollection imageCollection, int containerWidth, boolean containerHasFullSizeWidth) {
        int availableWidth;
        final int padding;
        LinearLayout row = null;

        padding = mContent.getResources().getDimensionPixelSize(R.dimen.base_content_padding_lr);
        // Each image gets half the width minus one and a half paddings; width 1080 and padding 32
        // give 540 - 48 = 492. In a full-width container the two images plus paddings of 32 + 16
        // and 16 + 32 sum to exactly 1080.
        availableWidth = (int) (containerWidth / 2 - padding * 1.5);

        for (int i = 0; i < imageCollection.images.size(); i++) {
            // Even indices start a row: 0 and 2 are left images, 1 and 3 are right images.
            boolean left = i % 2 == 0;
            ContentImage image = imageCollection.images.get(i);
            ArticleImageView articleImageView = createArticleImageView(image, availableWidth, 1, 0);

            // A left image gets outer padding only in a full-width container and half padding
            // toward its neighbour; a right image mirrors this.
            articleImageView.setPadding(
                    left ? containerHasFullSizeWidth ? padding : 0 : padding / 2,
                    0,
                    left ? padding / 2 : containerHasFullSizeWidth ? padding : 0,
                    0);

            // A new left image closes the current row, which is added only when it is complete.
            if (left && row != null) {
                mContent.addView(row);
                row = createLinearLayout();
            }

            if (row == null) { // first image
                row = createLinearLayout();
            }

            row.addView(articleImageView);
        }
        // Always non-null here, since this path runs only with two or more images; with an odd
        // count such as 3, this last row holds one image centred by the row gravity.
        mContent.addView(row); // can be row with 1 image at this point
    }

    private LinearLayout createLinearLayout() {
        LinearLayout linearLayout = new LinearLayout(itemView.getContext());
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        linearLayout.setLayoutParams(
                new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // 8 density-independent units of bottom padding separate consecutive rows.
        linearLayout.setPadding(0, 0, 0, ViewHelper.getPixelByDensity(mContent.getResources(), 8));
        return linearLayout;
    }

    // imageType: 0 = 4:3, otherwise square
    private ArticleImageView createArticleImageView(ContentImage contentImage,
                                                    int containerWidth,
                                                    int imageType,
                                                    int sourceAndSubTitlePaddingLeftRight) {

        ArticleImageView articleImageView = new ArticleImageView(itemView.getContext());

        // The source and caption are set even when there is no image; a null image gives a null
        // source, which hides the source line.
        if (!FieldHelper.isEmpty(contentImage.image)) {
            articleImageView.setImage(contentImage.image.url, imageType, containerWidth);
        }

        articleImageView.setSource(contentImage.image != null ? contentImage.image.source : null,
                sourceAndSubTitlePaddingLeftRight);
        articleImageView.setSubTitle(contentImage.subtitle, sourceAndSubTitlePaddingLeftRight);
        return articleImageView;
    }
}
