/*
 * Shows a single article image with optional source and subtitle lines and an optional link
 * marker. It inflates its layout into itself, and callers then set the image and its frame size,
 * the texts with side padding, and the link. An empty text hides its line, and an empty link makes
 * the view not clickable and hides the link icon.
 */
package com.solrilia.kitchenstories.mvp.feeddetail.article.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.common.util.FieldHelper;
import com.solrilia.kitchenstories.ui.util.ViewHelper;
import com.solrilia.kitchenstories.ui.widget.KSImageView;

public class ArticleImageView extends LinearLayout {

    @BindView(R.id.image_bg) FrameLayout mImageFrame;
    @BindView(R.id.image) KSImageView mImage;
    @BindView(R.id.source) TextView mSource;
    @BindView(R.id.sub_title) TextView mSubTitle;
    @BindView(R.id.icon_image_link) View mHyperlinkIcon;

    public ArticleImageView(Context context) {
        super(context);
        // The layout is inflated with attachToRoot true, because this LinearLayout is the parent.
        // Binding follows so the ids already exist.
        LayoutInflater.from(context).inflate(R.layout.article_image_view, this, true);
        ButterKnife.bind(this, this);
    }

    /**
     * Changes the frame's existing layout params in place. ImageHolder calls this before adding
     * the view to a parent, so the first layout already uses these sizes.
     */
    public void setImage(String image, int width, int height) {
        mImage.loadUrl(image, true);
        ViewGroup.LayoutParams imageFlipperLayouParams = mImageFrame.getLayoutParams();
        imageFlipperLayouParams.width = width;
        imageFlipperLayouParams.height = height;
    }

    public void setSource(String sourceString, int paddingLR) {
        if (TextUtils.isEmpty(sourceString)) {
            ViewHelper.makeGone(mSource);
        } else {
            ViewHelper.makeVisible(mSource);
            // The source text goes into the prefix string resource through String.format. The
            // padding is horizontal only.
            mSource.setText(String.format(getContext().getString(R.string.article_source_prefix), sourceString));
            mSource.setPadding(paddingLR, 0, paddingLR, 0);
        }
    }

    public void setSubTitle(String subTitle, int paddingLR) {
        if (TextUtils.isEmpty(subTitle)) {
            ViewHelper.makeGone(mSubTitle);
        } else {
            ViewHelper.makeVisible(mSubTitle);
            mSubTitle.setText(subTitle);
            mSubTitle.setPadding(paddingLR, 0, paddingLR, 0);
        }
    }

    /**
     * A listener is attached only when a link exists and the listener is not null. An empty link
     * only turns clickability off and hides the icon.
     */
    public void setHyperlink(String link, OnClickListener onClickListener) {
        if (FieldHelper.isEmpty(link)) {
            setClickable(false);
            mHyperlinkIcon.setVisibility(View.GONE);
        } else {
            setClickable(true);
            mHyperlinkIcon.setVisibility(View.VISIBLE);
            if (onClickListener != null) {
                setOnClickListener(onClickListener);
            }
        }
    }
}
