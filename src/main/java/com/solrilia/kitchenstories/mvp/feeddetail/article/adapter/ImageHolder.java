/*
 * Shows an article content row made of a collection of images. A single image spans the given
 * container width, while several images are placed two per horizontal row at about half width.
 * Each bind clears the earlier children and builds new ArticleImageViews. Their height comes from
 * the image's own width and height, with a 4:3 fallback. Tapping a linked image sends its link to
 * the presenter's onClickUrl.
 */
package com.solrilia.kitchenstories.mvp.feeddetail.article.adapter;

import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.common.util.FieldHelper;
import com.solrilia.kitchenstories.mvp.feeddetail.article.ArticleDetailContract;
import com.solrilia.kitchenstories.ui.util.ViewHelper;
import com.solrilia.kitchenstories.ultron.model.article.ContentImage;
import com.solrilia.kitchenstories.ultron.model.article.ContentImageCollection;

public class ImageHolder extends RecyclerView.ViewHolder {
    private final ArticleDetailContract.PresenterMethods mPresenter;
    @BindView(R.id.base_content)LinearLayout mContent;

    public ImageHolder(LayoutInflater inflater, ViewGroup parent, ArticleDetailContract.PresenterMethods presenter){
        super(inflater.inflate(R.layout.details_holder_article_image, parent, false));
        mPresenter = presenter;
        ButterKnife.bind(this,itemView);
    }

    public void bind(ContentImageCollection imageCollection, int containerWidth, boolean hasFullScreenContainer) {
        // The holder is reused across binds, so old image views are removed first; otherwise
        // images from earlier rows would pile up.
        mContent.removeAllViews();
        // When FieldHelper reports the image list as empty, the row stays empty.
        if (!FieldHelper.isEmpty(imageCollection.getImages())) {
            if (imageCollection.getImages().size() == 1) {
                showSingleImage(imageCollection, containerWidth, hasFullScreenContainer);
            } else {
                showMultipleImages(imageCollection, containerWidth, hasFullScreenContainer);
            }
        }
    }

    private void showSingleImage(ContentImageCollection imageCollection, int containerWidth, boolean hasFullScreenContainer) {
        ContentImage contentImage = imageCollection.getImages().get(0);
        // A single image uses the full container width. Its source and subtitle get side padding
        // only in a full-screen-width container.
        int sidePadding = hasFullScreenContainer ? mContent.getResources().getDimensionPixelSize(R.dimen.base_content_padding_lr): 0;

        ArticleImageView imageView = createArticleImageView(contentImage, containerWidth, sidePadding);
        mContent.addView(imageView);
    }

    private void showMultipleImages(ContentImageCollection imageCollection, int containerWidth, boolean hasFullScreenContainer) {
        int sidePaddingPixels = mContent.getResources().getDimensionPixelSize(R.dimen.base_content_padding_lr);
        // Each image gets half the width minus 1.5 paddings. With a container of 1080 and padding
        // 32, that is 540 - 48 = 492. Paddings of 32+16 and 16+32 bring a full-screen pair to 984
        // + 96 = 1080. Without a full-screen container it is 0+16 and 16+0, so 1016, and the pair
        // is centred.
        int imageWidth = (int) (containerWidth/2 - (1.5 * sidePaddingPixels));
        LinearLayout currentLinearLayout = null;
        for (int i=0;i<imageCollection.getImages().size();i++) {
            boolean isEvenItem = i %2 == 0;
            ContentImage contentImage = imageCollection.getImages().get(i);
            ArticleImageView imageView = createArticleImageView(contentImage, imageWidth, 0);

            // create padding for each view
            int leftPaddingPixels = isEvenItem?(hasFullScreenContainer?sidePaddingPixels:0):sidePaddingPixels/2;
            int rightPaddingPixels = isEvenItem?sidePaddingPixels/2:(hasFullScreenContainer?sidePaddingPixels:0);
            imageView.setPadding(leftPaddingPixels, 0, rightPaddingPixels, 0);
            // Each even index after the first closes the current row and starts a new one. For 3
            // images that gives [0, 1] and [2], so an odd count leaves one centred image on the
            // last row.
            if (isEvenItem && currentLinearLayout != null) {
                mContent.addView(currentLinearLayout);
                currentLinearLayout = createLinearLayout();
            }
            if (currentLinearLayout == null)
                currentLinearLayout = createLinearLayout();
            currentLinearLayout.addView(imageView);
        }
        // bind calls this only for two or more images, so the loop has always created a row by
        // this point and the last row gets added.
        mContent.addView(currentLinearLayout);
    }

    private LinearLayout createLinearLayout(){
        LinearLayout newLinearLayout = new LinearLayout(itemView.getContext());
        newLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
        newLinearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        LinearLayoutCompat.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
        newLinearLayout.setLayoutParams(layoutParams);
        // About 8 dp of bottom padding, converted to pixels for the screen density, separate
        // stacked rows.
        newLinearLayout.setPadding(0,0,0, ViewHelper.getPixelByDensity(mContent.getResources(),8));
        return newLinearLayout;
    }

    private ArticleImageView createArticleImageView(ContentImage contentImage, int imageWidth, int sidePaddingPixels) {
        ArticleImageView articleImageView = new ArticleImageView(itemView.getContext());
        // Without a URL, no image or size is set. Source, subtitle and link are still applied.
        if (!FieldHelper.isEmpty(contentImage.getImage().getUrl())) {
            Integer width = contentImage.getImage().getWidth();
            Integer height = contentImage.getImage().getHeight();
            if (width != null && height != null) {
                // The height is scaled to keep the image's proportions: a 1600x1200 image at width
                // 492 gives a ratio of 0.3075 and a height of 369. When the size is unknown, the
                // 3/4 fallback gives the same 369.
                float resizeRatio = (float) imageWidth / width;
                int imageHeight = (int) (height * resizeRatio);
                articleImageView.setImage(contentImage.getImage().getUrl(), imageWidth, imageHeight);
            } else {
                int imageHeight = (int) (imageWidth * 3f / 4f);
                articleImageView.setImage(contentImage.getImage().getUrl(), imageWidth, imageHeight);
            }
        }
        articleImageView.setSource(contentImage.getImage().getSource(), sidePaddingPixels);
        articleImageView.setSubTitle(contentImage.getSubtitle(), sidePaddingPixels);
        // The lambda reads the link again when clicked and passes true as the second argument of
        // onClickUrl.
        articleImageView.setHyperlink(contentImage.getLink(), v -> mPresenter.onClickUrl(contentImage.getLink(), true));
        return articleImageView;
    }
}
