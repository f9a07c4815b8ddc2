package com.solrilia.kitchenstories.mvp.article.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrilia.kitchenstories.model.ultron.article.Article;
import com.solrilia.kitchenstories.mvp.article.ArticleDetailContract;

import java.util.List;

/**
 * The article page's list of recommended articles (lost class, written from ArticleDetailFragment):
 * one title an article; a click hands it to the presenter. No items until updateItems supplies a list.
 */
public class RecommendationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final ArticleDetailContract.Presenter mPresenter;
    private List<Article> mArticles;

    public RecommendationAdapter(ArticleDetailContract.Presenter presenter) {
        mPresenter = presenter;
    }

    public void updateItems(List<Article> articles) {
        mArticles = articles;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Article article = mArticles.get(position);
        ((TextView) holder.itemView).setText(article.title);
        holder.itemView.setOnClickListener(v -> mPresenter.showRecommendation(article));
    }

    @Override
    public int getItemCount() {
        return mArticles == null ? 0 : mArticles.size();
    }
}
