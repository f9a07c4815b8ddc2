package com.solrilia.kitchenstories.repository.common.model.feed;

import com.solrilia.kitchenstories.repository.common.model.feeditem.Recipe;
import com.solrilia.kitchenstories.repository.common.model.video.Video;

import kotlin.jvm.internal.Intrinsics;

/**
 * Feed module showing a video. Title, video title and video are required; the linked recipe is
 * optional and may be null.
 */
public final class FeedModulePlayer extends FeedModule {
    private final Recipe recipe;
    private final String title;
    private final Video video;
    private final String videoTitle;

    public FeedModulePlayer(String title, String videoTitle, Video video, Recipe recipe) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(videoTitle, "videoTitle");
        Intrinsics.checkNotNullParameter(video, "video");
        super(title);
        this.title = title;
        this.videoTitle = videoTitle;
        this.video = video;
        this.recipe = recipe;
    }

    @Override // com.solrilia.kitchenstories.repository.common.model.feed.FeedModule
    public String getTitle() {
        return this.title;
    }

    public final Recipe getRecipe() {
        return this.recipe;
    }

    public final Video getVideo() {
        return this.video;
    }

    public final String getVideoTitle() {
        return this.videoTitle;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FeedModulePlayer)) {
            return false;
        }
        FeedModulePlayer feedModulePlayer = (FeedModulePlayer) obj;
        // All four fields take part, and the recipe is compared with its own equals.
        return Intrinsics.areEqual(getTitle(), feedModulePlayer.getTitle()) && Intrinsics.areEqual(this.videoTitle, feedModulePlayer.videoTitle) && Intrinsics.areEqual(this.video, feedModulePlayer.video) && Intrinsics.areEqual(this.recipe, feedModulePlayer.recipe);
    }

    @Override
    public int hashCode() {
        // Computed as ((title*31 + videoTitle)*31 + video)*31 + recipe; a null recipe adds 0. Any
        // field added to equals must be added here too.
        int hashCode = ((((getTitle().hashCode() * 31) + this.videoTitle.hashCode()) * 31) + this.video.hashCode()) * 31;
        Recipe recipe = this.recipe;
        return hashCode + (recipe == null ? 0 : recipe.hashCode());
    }

    @Override
    public String toString() {
        return "FeedModulePlayer(title=" + getTitle() + ", videoTitle=" + this.videoTitle + ", video=" + this.video + ", recipe=" + this.recipe + ')';
    }
}
