/*
 * Shows one video block of an article detail list: a preview image, an optional subtitle and an
 * optional source line. The constructor inflates the row and binds its views through ButterKnife.
 * bindHolder fills the views from a ContentVideo and keeps it, and a tap then hands that stored
 * video to the presenter's startVideo.
 */
package com.solrilia.kitchenstories.mvp.article.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.ultron.article.ContentVideo;
import com.solrilia.kitchenstories.mvp.article.ArticleDetailContract;
import com.solrilia.kitchenstories.ui.widget.KSImageView;
import com.solrilia.kitchenstories.common.util.FieldHelper;

public class VideoHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.image) KSImageView mImageView;
    @BindView(R.id.source) TextView mSource;
    @BindView(R.id.sub_title) TextView mSubTitle;

    private final ArticleDetailContract.Presenter mPresenter;
    /**
     * Last bound video; bindHolder must run before any click, since onClickImage passes this value
     * on.
     */
    private ContentVideo mVideo;

    public VideoHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, ArticleDetailContract.Presenter presenter) {
        super(layoutInflater.inflate(R.layout.details_article_video, viewGroup, false));
        mPresenter = presenter;
        ButterKnife.bind(this, itemView);
    }

    public void bindHolder(ContentVideo video) {
        mVideo = video;
        if (video.video != null) {
            mImageView.loadUrl(video.video.preview_image);
        } else {
            // Clearing the drawable keeps a reused holder from showing the preview of an earlier
            // row.
            mImageView.setImageDrawable(null);
        }
        setText(mSubTitle, video.subtitle, false);
        setText(mSource, video.video == null ? null : video.video.source, true);
    }

    /**
     * Hides the view when content is empty; for the source line, the text is placed inside the
     * article_source_prefix format string.
     */
    private void setText(TextView textView, CharSequence content, boolean isSource) {
        if (FieldHelper.isEmpty(content)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(isSource ? textView.getResources().getString(R.string.article_source_prefix, content) : content);
        }
    }

    @OnClick public void onClickImage() {
        mPresenter.startVideo(mVideo);
    }
}
