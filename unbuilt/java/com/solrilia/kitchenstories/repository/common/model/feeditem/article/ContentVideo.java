package com.solrilia.kitchenstories.repository.common.model.feeditem.article;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrilia.kitchenstories.repository.common.model.video.Video;

import kotlin.jvm.internal.Intrinsics;

/**
 * Parcelable that pairs a video with a subtitle. The constructor requires both.
 */
public final class ContentVideo extends ContentItem {
    public static final Parcelable.Creator<ContentVideo> CREATOR = new ContentVideo.Creator();
    private final Video video;
    private final String subtitle;

    public ContentVideo(Video video, String subtitle) {
        super(null);
        Intrinsics.checkNotNullParameter(video, "video");
        Intrinsics.checkNotNullParameter(subtitle, "subtitle");

        this.video = video;
        this.subtitle = subtitle;
    }

    public final Video getVideo() {
        return this.video;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if ((other instanceof ContentVideo) == false) {
            return false;
        }
        ContentVideo that = (ContentVideo) other;
        if (Intrinsics.areEqual(this.video, that.video) == false) {
            return false;
        }
        if (Intrinsics.areEqual(this.subtitle, that.subtitle) == false) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines both fields that equals compares. For example, a video hash of 2 and a subtitle
        // hash of 5 give 2 * 31 + 5 = 67.
        return (this.video.hashCode() * 31) + subtitle.hashCode();
    }

    @Override
    public String toString() {
        return (new StringBuilder()).append("ContentVideo(video=").append(this.video).append(", subtitle=").append(this.subtitle).append(')').toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The video goes first and the subtitle after it. createFromParcel reads them in the same
        // order, so swapping either side corrupts the read.
        video.writeToParcel(parcel, flags);
        parcel.writeString(subtitle);
    }

    public int describeContents() {
        return 0;
    }

    public static final class Creator implements Parcelable.Creator<ContentVideo> {
        @Override
        public final ContentVideo createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reading the video first moves the parcel position to the subtitle string.
            return new ContentVideo(Video.CREATOR.createFromParcel(parcel), parcel.readString());
        }

        @Override
        public final ContentVideo[] newArray(int size) {
            return new ContentVideo[size];
        }
    }
}
