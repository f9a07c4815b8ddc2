package com.solrilia.kitchenstories.repository.common.model.feed;

import com.solrilia.kitchenstories.repository.common.model.search.Category;

import kotlin.jvm.internal.Intrinsics;

/**
 * Feed module entry for a featured search Category. The base class gets the title, the subtitle
 * and the category's image, with null as its fourth argument.
 */
public final class FeedModuleFeaturedSearchItem extends FeedModuleContentItem {
    private final String title;

    private final String subtitle;

    private final Category featuredSearch;

    public FeedModuleFeaturedSearchItem(String title, String subtitle, Category featuredSearch) {
        super(title, subtitle, featuredSearch.getImage());
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(subtitle, "subtitle");
        Intrinsics.checkNotNullParameter(featuredSearch, "featuredSearch");
        this.title = title;
        this.subtitle = subtitle;
        this.featuredSearch = featuredSearch;
    }

    @Override
    public String getSubtitle() {
        return this.subtitle;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    public final Category getFeaturedSearch() {
        return this.featuredSearch;
    }

    /**
     * Compares title, subtitle and featuredSearch only. The image comes from the category, so it
     * is covered by the category comparison.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof FeedModuleFeaturedSearchItem))
            return false;
        FeedModuleFeaturedSearchItem feedModuleFeaturedSearchItem = (FeedModuleFeaturedSearchItem)other;
        if (!Intrinsics.areEqual(getTitle(), feedModuleFeaturedSearchItem.getTitle()))
            return false;
        if (!Intrinsics.areEqual(getSubtitle(), feedModuleFeaturedSearchItem.getSubtitle()))
            return false;
        return !!Intrinsics.areEqual(this.featuredSearch, feedModuleFeaturedSearchItem.featuredSearch);
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, so equal items hash alike.
        return (getTitle().hashCode() * 31 + getSubtitle().hashCode()) * 31 + this.featuredSearch.hashCode();
    }

    @Override
    public String toString() {
        return "FeedModuleFeaturedSearchItem(title=" + getTitle() + ", subtitle=" + getSubtitle() + ", featuredSearch=" + this.featuredSearch + ')';
    }
}
