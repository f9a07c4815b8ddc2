/*
 * Wraps a FeedModuleYoutubePlayer as a feed list entry, handing its title to FeedModuleUiModel and
 * exposing the module through a getter.
 */
package com.solrilia.kitchenstories.feature.feed.presentation;

import com.solrilia.kitchenstories.repository.common.model.feed.FeedModuleYoutubePlayer;

import kotlin.jvm.internal.Intrinsics;

public final class YoutubeModuleUiModel extends FeedModuleUiModel {
    private final FeedModuleYoutubePlayer youtubeVideoModule;

    /**
     * The argument is dereferenced for its title before being stored, so a null module throws here
     * and the field is never null, which hashCode relies on.
     */
    public YoutubeModuleUiModel(FeedModuleYoutubePlayer feedModuleYoutubePlayer) {
        super(feedModuleYoutubePlayer.getTitle());
        this.youtubeVideoModule = feedModuleYoutubePlayer;
    }

    public final FeedModuleYoutubePlayer getYoutubeVideoModule() {
        return this.youtubeVideoModule;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof YoutubeModuleUiModel)) {
            return false;
        }
        YoutubeModuleUiModel youtubeModuleUiModel = (YoutubeModuleUiModel) object;
        // Equality uses only the wrapped YouTube module via Kotlin's null-safe areEqual; the
        // superclass title is ignored, so two models with equal modules always compare equal and
        // share a hash.
        return Intrinsics.areEqual(this.youtubeVideoModule, youtubeModuleUiModel.youtubeVideoModule);
    }

    public int hashCode() {
        return this.youtubeVideoModule.hashCode();
    }

    public String toString() {
        return "YoutubeModuleUiModel(youtubeVideoModule=" + this.youtubeVideoModule + ")";
    }
}
