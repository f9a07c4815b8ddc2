/*
 * Shows an article's embedded video as an autoplay tile, building on BaseVideoAutoPlayHolder,
 * which receives the presenter and the video through super.bind. A tap on click_view passes the
 * inherited mVideo to the presenter's startVideo. The two overrides size the tile to the article's
 * content column and pick its aspect ratio.
 */
package com.solrilia.kitchenstories.mvp.feeddetail.article.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.base.model.Screen;
import com.solrilia.kitchenstories.mvp.base.autoplay.BaseVideoAutoPlayHolder;
import com.solrilia.kitchenstories.mvp.feeddetail.article.ArticleDetailContract;
import com.solrilia.kitchenstories.base.util.ConfigurationUtils;
import com.solrilia.kitchenstories.ultron.model.article.ContentVideo;

public class VideoHolder extends BaseVideoAutoPlayHolder {

    private final ArticleDetailContract.PresenterMethods mPresenter;

    public VideoHolder(LayoutInflater inflater, ViewGroup container, ArticleDetailContract.PresenterMethods presenter) {
        super(inflater.inflate(R.layout.details_holder_article_video, container, false), presenter);
        ButterKnife.bind(this, itemView);
        mPresenter = presenter;
    }

    @OnClick(R.id.click_view)
    public void onClickView() {
        mPresenter.startVideo(mVideo);
    }

    public void bind(ContentVideo contentVideo) {
        // A null content item skips binding entirely.
        if (contentVideo != null) {
            super.bind(contentVideo.getVideo().getVideoTitle(), contentVideo.getVideo());
        }
    }

    @Override
    protected int getTileWidth() {
        Context context = itemView.getContext();
        int screenWidth;
        boolean isLandscape = ConfigurationUtils.isLandscapeOrientation(context);
        boolean isTablet = ConfigurationUtils.isTablet(context);
        // On a landscape tablet the side bar takes part of the screen, so its width is subtracted
        // first.
        if (isTablet && isLandscape) {
            screenWidth = Screen.getScreenWidth() - context.getResources().getDimensionPixelSize(R.dimen.feed_side_bar_size);
        } else {
            screenWidth = Screen.getScreenWidth();
        }
        int baseContentDifference = (2 * context.getResources().getDimensionPixelSize(R.dimen.base_content_padding_lr));
        // On tablets or in landscape the tile shrinks to the article content width minus both
        // paddings. For example, a 1280 screen with 800 content width and 32 padding gives a
        // difference of 64 + 480 = 544 and a tile of 736.
        if (isTablet || isLandscape) {
            baseContentDifference += (screenWidth - context.getResources().getDimensionPixelSize(R.dimen.article_content_width));
        }

        return screenWidth - baseContentDifference;
    }

    @Override
    protected float getImageRatio() {
        // Uses the video's width-to-height ratio when both values are present and positive, so
        // 1920 by 1080 gives about 1.78; otherwise it falls back to 9/16 = 0.5625.
        return mVideo != null
                && mVideo.getWidth() != null
                && mVideo.getWidth() > 0
                && mVideo.getHeight() != null
                && mVideo.getHeight() > 0 ? ((float) mVideo.getWidth() / mVideo
                .getHeight()) : 9 / 16f;
    }

}
