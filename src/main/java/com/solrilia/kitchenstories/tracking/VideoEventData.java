/*
 * Immutable value object that bundles a video with playback progress (percentage and seconds), two
 * tracking property values and a mute flag. All six fields are set once in the constructor and
 * read through getters. Equality, hashing and the string form each cover every field, so two
 * instances with the same contents compare equal and can act as the same map key.
 */
package com.solrilia.kitchenstories.tracking;

import com.solrilia.kitchenstories.repository.common.model.video.Video;
import com.solrilia.kitchenstories.tracking.constants.TrackPropertyValue;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class VideoEventData {
    @NotNull
    private final Video video;
    /**
     * Stored as passed in; neither value is range-checked here.
     */
    private final int percentage;
    private final int seconds;
    @NotNull
    private final TrackPropertyValue player;
    @NotNull
    private final TrackPropertyValue openFrom;
    private final boolean muted;

    public VideoEventData(@NotNull Video video, int percentage, int seconds, @NotNull TrackPropertyValue player, @NotNull TrackPropertyValue openFrom, boolean muted) {
        this.video = video;
        this.percentage = percentage;
        this.seconds = seconds;
        this.player = player;
        this.openFrom = openFrom;
        this.muted = muted;
    }

    public final boolean getMuted() {
        return this.muted;
    }

    public final TrackPropertyValue getOpenFrom() {
        return this.openFrom;
    }

    public final int getPercentage() {
        return this.percentage;
    }

    public final TrackPropertyValue getPlayer() {
        return this.player;
    }

    public final int getSeconds() {
        return this.seconds;
    }

    @Override
    public boolean equals(Object other) {
        // Identity short-circuit; otherwise fields are compared in declaration order, returning
        // false at the first mismatch.
        if (this == other) {
            return true;
        } else if (!(other instanceof VideoEventData)) {
            return false;
        } else {
            VideoEventData data = (VideoEventData) other;
            // Intrinsics.areEqual is null-tolerant equality that delegates to equals for non-null
            // values.
            if (!Intrinsics.areEqual(this.video, data.video)) {
                return false;
            } else if (this.percentage != data.percentage) {
                return false;
            } else if (this.seconds != data.seconds) {
                return false;
            } else if (!Intrinsics.areEqual(this.player, data.player)) {
                return false;
            } else if (!Intrinsics.areEqual(this.openFrom, data.openFrom)) {
                return false;
            } else {
                return this.muted == data.muted;
            }
        }
    }

    @NotNull
    public final Video getVideo() {
        return this.video;
    }

    @Override
    public int hashCode() {
        // Dereferences the @NotNull fields directly, so it depends on callers honouring those
        // annotations.
        int result = this.video.hashCode();
        result = result * 31 + Integer.hashCode(this.percentage);
        result = result * 31 + Integer.hashCode(this.seconds);
        result = result * 31 + this.player.hashCode();
        result = result * 31 + this.openFrom.hashCode();
        // The flag is added after the last multiply, so two instances that differ only in muted
        // have hashes exactly 1 apart.
        result = result * 31;
        return result + (this.muted ? 1 : 0);
    }

    @NotNull
    @Override
    public String toString() {
        // Lists every field in declaration order, so it can be used to tell instances apart when
        // logging.
        return "VideoEventData(video=" + this.video + ", percentage=" + this.percentage + ", seconds=" + this.seconds + ", player=" + this.player + ", openFrom=" + this.openFrom + ", muted=" + this.muted + ")";
    }
}
