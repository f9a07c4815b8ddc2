/*
 * Feed tile for an article. Each constructor inflates the article layout into the tile and binds
 * its views. bind shows the play button only when the article carries a video. The play button
 * starts the video through the presenter, and a tap anywhere else on the tile asks the presenter
 * to show details.
 */
package com.solrilia.kitchenstories.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.ultron.article.Article;
import com.solrilia.kitchenstories.model.ultron.article.Content;
import com.solrilia.kitchenstories.model.ultron.article.ContentType;
import com.solrilia.kitchenstories.mvp.article.ArticleTileContract;
import com.solrilia.kitchenstories.common.util.FieldHelper;

import java.util.List;

public class ArticleTileLayout extends BaseTileLayout<Article, ArticleTileContract.ArticleTilePresenter> {

    public ArticleTileLayout(Context context) {
        super(context);
        init(context);
    }

    public ArticleTileLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ArticleTileLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflating with attachToRoot true adds the layout as children of this tile. ButterKnife.bind
     * has to follow, because it looks up the bound views among those children.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.article_tile_layout, this, true);
        ButterKnife.bind(this);
    }

    @Override
    public void bind(Article article, int position) {
        // The base bind does not store the item. It is assigned first so that hasAnyVideo, which
        // reads mItem, sees the article being bound.
        mItem = article;
        super.bind(article, position);
        if (hasAnyVideo()) {
            mPlayButton.setVisibility(VISIBLE);
        } else {
            mPlayButton.setVisibility(GONE);
        }
    }

    /**
     * A video counts when videoFromAlgolia is set, or when any content element is of type video
     * with a non-null video. Otherwise the result is false, including when FieldHelper reports the
     * content list empty.
     */
    private boolean hasAnyVideo() {
        if (mItem.videoFromAlgolia != null) {
            return true;
        }
        if (!FieldHelper.isEmpty(mItem.content)) {
            List<Content> contentList = mItem.content;
            final int size = contentList.size();
            for (int index = 0; index < size; index++) {
                Content contentElement = contentList.get(index);
                if (contentElement.type == ContentType.video && contentElement.video != null) {
                    return true;
                }
            }
        }
        return false;
    }

    @OnClick(R.id.btn_play)
    public void togglePlayButton() {
        mPresenter.startVideo(mItem);
    }

    /**
     * Reached through the click listener the base class registers on the whole tile, so taps
     * outside the play button open the details.
     */
    @Override public void onClick(View view) {
        mPresenter.showDetails(mItem);
    }
}
