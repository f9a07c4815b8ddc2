/*
 * Compound view that shows one article image with an optional source credit and caption beneath
 * it. The constructor inflates article_image_view into the view itself and binds the four child
 * views. Callers then set the image, with a type that decides the frame's aspect ratio, and set
 * the source and subtitle, each of which is hidden when empty.
 */
package com.solrilia.kitchenstories.mvp.article.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.ui.util.ViewHelper;
import com.solrilia.kitchenstories.ui.widget.KSImageView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ArticleImageView extends LinearLayout {
    @BindView(R.id.image_bg)
    FrameLayout mImageFrame;
    @BindView(R.id.image)
    KSImageView mImage;
    @BindView(R.id.source)
    TextView mSource;
    @BindView(R.id.sub_title)
    TextView mSubTitle;

    /**
     * Marker annotation for the image type argument, kept only in source; it lists no allowed
     * values, so only setImage holds the rule that 0 means 4:3.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface ImageType {
    }

    public ArticleImageView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.article_image_view, this, true);
        ButterKnife.bind(this, this);
    }

    /**
     * Sizes the image frame, not the image: type 0 gives a 4:3 frame, so width 400 yields height
     * 300, and any other type gives a square 400 by 400. The params are edited in place and take
     * effect when the frame is next laid out.
     */
    public void setImage(String url, @ImageType int type, int width) {
        mImage.loadUrl(url, true);
        ViewGroup.LayoutParams layoutParams = mImageFrame.getLayoutParams();
        if (type == 0) { // 4:3
            layoutParams.width = width;
            layoutParams.height = (int) (layoutParams.width * .75f);
        } else {
            layoutParams.width = width;
            layoutParams.height = layoutParams.width;
        }
    }

    public void setSource(String source, int paddingLeftRight) {
        // An empty or null source sets the line to gone, so it takes no space at all.
        if (TextUtils.isEmpty(source)) {
            ViewHelper.makeGone(mSource);
        } else {
            ViewHelper.makeVisible(mSource);
            // The article_source_prefix resource is the format pattern, with the source as its
            // single argument.
            mSource.setText(String.format(getContext().getString(R.string.article_source_prefix), source));
            mSource.setPadding(paddingLeftRight, 0, paddingLeftRight, 0);
        }
    }

    public void setSubTitle(String subTitle, int paddingLeftRight) {
        if (TextUtils.isEmpty(subTitle)) {
            ViewHelper.makeGone(mSubTitle);
        } else {
            ViewHelper.makeVisible(mSubTitle);
            mSubTitle.setText(subTitle);
            mSubTitle.setPadding(paddingLeftRight, 0, paddingLeftRight, 0);
        }
    }
}
