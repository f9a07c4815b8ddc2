/*
 * Feeds a list of recommended articles to a RecyclerView. updateItems swaps in a list and triggers
 * a full rebind, onCreateViewHolder inflates a row per holder, and onBindViewHolder hands each row
 * its Article. Every holder shares the presenter, which supplies image options and receives the
 * tapped article through showRecommendation.
 */
package com.solrilia.kitchenstories.mvp.feeddetail.article.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.feed.article.Article;
import com.solrilia.kitchenstories.mvp.feeddetail.article.ArticleDetailContract;
import com.solrilia.kitchenstories.ui.util.ImageLoaderWrapper;
import com.solrilia.kitchenstories.common.util.FieldHelper;

import java.util.List;

public class RecommendationAdapter extends RecyclerView.Adapter<RecommendationAdapter.RecommendationViewHolder> {

    private ArticleDetailContract.Presenter mPresenter;
    private List<Article> mArticles;

    public RecommendationAdapter(ArticleDetailContract.Presenter presenter) {
        mPresenter = presenter;

        // Stable ids are switched on, but getItemId returns the position itself, so an id names a
        // row slot rather than a particular article.
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public RecommendationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new RecommendationViewHolder(inflater, parent, mPresenter);
    }

    @Override
    public void onBindViewHolder(RecommendationViewHolder holder, int position) {
        holder.bind(mArticles.get(position));
    }

    @Override
    public int getItemCount() {
        // no items until updateItems has been called
        return mArticles == null ? 0 : mArticles.size();
    }

    /**
     * The list is kept by reference, not copied here, and notifyDataSetChanged makes every visible
     * row rebind from it.
     */
    public void updateItems(List<Article> articles) {
        mArticles = articles;
        notifyDataSetChanged();
    }

    public static class RecommendationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.title) TextView mTitle;
        @Bind(R.id.sub_title) TextView mSubTitle;
        @Bind(R.id.author_image) ImageView mAuthorImage;
        @Bind(R.id.user_name) TextView mAutherName;

        private final ArticleDetailContract.Presenter mPresenter;
        private Article mArticle;

        public RecommendationViewHolder(LayoutInflater inflater, ViewGroup parent, ArticleDetailContract.Presenter presenter) {
            super(inflater.inflate(R.layout.details_article_recommendation, parent, false));

            mPresenter = presenter;

            ButterKnife.bind(this, itemView);
            // The holder is its own click listener, so a tap anywhere on the row calls onClick.
            itemView.setOnClickListener(this);
        }

        public void bind(Article article) {
            // The bound article is remembered so onClick reports the article this reused row
            // currently shows.
            mArticle = article;

            mTitle.setText(article.title);
            mSubTitle.setText(article.subtitle);
            // Without an author image the view is reset, so a recycled row does not keep the
            // previous article's author photo; likewise the name is set to an empty string when
            // the author is null.
            if (article.author != null && !FieldHelper.isEmpty(article.author.user_image))
                ImageLoaderWrapper.smartLoadIfUrlChanged(article.author.user_image.url, mPresenter.getImageOptionsForFading(), mAuthorImage, "icon", "quad");
            else
                ImageLoaderWrapper.reset(mAuthorImage);
            if(article.author == null) {
                mAutherName.setText("");
            } else {
                mAutherName.setText(article.author.username);
            }
        }

        @Override
        public void onClick(View v) {
            // tell presenter
            mPresenter.showRecommendation(mArticle);
        }
    }
}
