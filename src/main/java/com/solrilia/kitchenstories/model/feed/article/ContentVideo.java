/*
 * An article's video block: the nested video and the subtitle under it, parceled together.
 */
package com.solrilia.kitchenstories.model.feed.article;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrilia.kitchenstories.model.feed.base.Video;

/**
 * The parcel holds video, subtitle in this order.
 */
public class ContentVideo implements Parcelable {
    public Video video;
    public String subtitle;

    public ContentVideo() {
    }

    protected ContentVideo(Parcel in) {
        // The video's class loader lets readParcelable find the class that writeParcelable
        // recorded. The video must be read before the subtitle, matching writeToParcel, and a null
        // video reads back as null.
        video = in.readParcelable(Video.class.getClassLoader());
        subtitle = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(video, flags);
        dest.writeString(subtitle);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ContentVideo> CREATOR = new Creator<ContentVideo>() {
        @Override
        public ContentVideo createFromParcel(Parcel in) {
            return new ContentVideo(in);
        }

        @Override
        public ContentVideo[] newArray(int size) {
            return new ContentVideo[size];
        }
    };
}
