/*
 * Shows an article's header inside a RecyclerView. The constructor inflates the author info
 * layout, binds its views and sizes the image frame from the given screen size. bindHolder later
 * fills the title, header image, author photo, name, date and subtitle from an Article. Images are
 * loaded through ImageLoaderWrapper with the fading options the presenter supplies.
 */
package com.solrilia.kitchenstories.mvp.feeddetail.article.adapter;

import android.content.Context;
import android.graphics.Point;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.feed.article.Article;
import com.solrilia.kitchenstories.mvp.feeddetail.article.ArticleDetailContract;
import com.solrilia.kitchenstories.ui.util.ImageLoaderWrapper;
import com.solrilia.kitchenstories.ui.util.ViewHelper;
import com.solrilia.kitchenstories.common.util.FieldHelper;

import java.text.DateFormat;
import java.util.Locale;

public class AuthorInformationHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.title) TextView mTitle;
    @Bind(R.id.image) ImageView mParallaxImage;
    @Bind(R.id.image_frame) FrameLayout mImageFrame;
    @Bind(R.id.author_image) ImageView mAuthorImage;
    @Bind(R.id.user_name) TextView mName;
    @Bind(R.id.date) TextView mDate;
    @Bind(R.id.sub_title) TextView mSubTitle;

    private final Context mContext;
    private final ArticleDetailContract.Presenter mPresenter;

    private int mImageHeight;

    public AuthorInformationHolder(LayoutInflater inflater, ViewGroup parent, ArticleDetailContract.Presenter presenter, Point size) {
        super(inflater.inflate(R.layout.details_article_author_info, parent, false));

        ButterKnife.bind(this, itemView);

        mContext = itemView.getContext();
        mPresenter = presenter;

        // The frame starts as tall as the screen is wide, giving a square image; for example a
        // 1080 by 1920 screen gives a height of 1080, while a 1920 by 1080 screen is wider than
        // tall and gives 1080 minus 32 dp converted to pixels.
        mImageHeight = size.x;
        if (mImageHeight > size.y) {
            // if width > height the image is limited to the screen height minus a margin
            mImageHeight = size.y - ViewHelper.getPixelByDensity(mContext.getResources(), 32);
        }

        // set height according to screen size
        ViewGroup.LayoutParams params = mImageFrame.getLayoutParams();
        params.height = mImageHeight;
    }

    public void bindHolder(Article article) {
        mTitle.setText(article.title);
        ImageLoaderWrapper.smartLoadIfUrlChanged(article.detail_image.url, mPresenter.getImageOptionsForFading(), mParallaxImage, "medium", "quad");
        // The author photo is requested only when an author exists and FieldHelper reports its
        // image as not empty.
        if (article.author != null && !FieldHelper.isEmpty(article.author.user_image)) {
            ImageLoaderWrapper.smartLoadIfUrlChanged(article.author.user_image.url, mPresenter.getImageOptionsForFading(), mAuthorImage, "icon", "quad");
        }
        if (article.author != null)
            mName.setText(String.format("%s, %s", article.author.username, article.author.occupation));
        if (article.published_at != null)
            mDate.setText(String.format(mContext.getString(R.string.article_posted_on), DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, Locale.getDefault()).format(article.published_at)));
        mSubTitle.setText(article.subtitle);
    }
}
