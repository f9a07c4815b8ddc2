package com.solrilia.kitchenstories.repository.common.model.feed;

import com.solrilia.kitchenstories.repository.common.model.image.Image;

import kotlin.jvm.internal.Intrinsics;

/**
 * Feed module linking out of the app. Title and link are required; the image is optional.
 */
public final class FeedModuleOutgoingLink extends FeedModule {
    private final Image image;
    private final String link;
    private final String title;

    public FeedModuleOutgoingLink(String title, String link, Image image) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(link, "link");
        super(title);
        this.title = title;
        this.link = link;
        this.image = image;
    }

    @Override // com.solrilia.kitchenstories.repository.common.model.feed.FeedModule
    public String getTitle() {
        return this.title;
    }

    public final Image getImage() {
        return this.image;
    }

    public final String getLink() {
        return this.link;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FeedModuleOutgoingLink)) {
            return false;
        }
        FeedModuleOutgoingLink feedModuleOutgoingLink = (FeedModuleOutgoingLink) obj;
        return Intrinsics.areEqual(getTitle(), feedModuleOutgoingLink.getTitle()) && Intrinsics.areEqual(this.link, feedModuleOutgoingLink.link) && Intrinsics.areEqual(this.image, feedModuleOutgoingLink.image);
    }

    @Override
    public int hashCode() {
        // Folds title, link and image in that order with multiplier 31; a null image adds 0. Keep
        // in step with equals, which compares the same three fields.
        int hashCode = ((getTitle().hashCode() * 31) + this.link.hashCode()) * 31;
        Image image = this.image;
        return hashCode + (image == null ? 0 : image.hashCode());
    }

    @Override
    public String toString() {
        return "FeedModuleOutgoingLink(title=" + getTitle() + ", link=" + this.link + ", image=" + this.image + ')';
    }
}
