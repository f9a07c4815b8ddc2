package com.solrilia.kitchenstories.repository.common.model.feed;

import com.solrilia.kitchenstories.repository.common.model.feeditem.Article;

import kotlin.jvm.internal.Intrinsics;

/**
 * Feed module entry wrapping an Article. The base class gets the title, the subtitle and the
 * article's image, with null as its fourth argument.
 */
public final class FeedModuleArticleItem extends FeedModuleContentItem {
    private final String title;

    private final String subtitle;

    private final Article article;

    public FeedModuleArticleItem(String title, String subtitle, Article article) {
        super(title, subtitle, article.getImage());
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(subtitle, "subtitle");
        Intrinsics.checkNotNullParameter(article, "article");
        this.title = title;
        this.subtitle = subtitle;
        this.article = article;
    }

    @Override
    public String getSubtitle() {
        return this.subtitle;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    public final Article getArticle() {
        return this.article;
    }

    /**
     * Compares title, subtitle and article only. The image given to the base class comes from the
     * article, so it is covered by the article comparison.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof FeedModuleArticleItem))
            return false;
        FeedModuleArticleItem feedModuleArticleItem = (FeedModuleArticleItem)other;
        if (!Intrinsics.areEqual(getTitle(), feedModuleArticleItem.getTitle()))
            return false;
        if (!Intrinsics.areEqual(getSubtitle(), feedModuleArticleItem.getSubtitle()))
            return false;
        return !!Intrinsics.areEqual(this.article, feedModuleArticleItem.article);
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, so equal items hash alike.
        return (getTitle().hashCode() * 31 + getSubtitle().hashCode()) * 31 + this.article.hashCode();
    }

    @Override
    public String toString() {
        return "FeedModuleArticleItem(title=" + getTitle() + ", subtitle=" + getSubtitle() + ", article=" + this.article + ')';
    }
}
