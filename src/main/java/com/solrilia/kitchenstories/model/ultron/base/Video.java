/*
 * Describes a video with its service, type, preview image, tags and counters, and moves it through
 * an Android Parcel. Every field is final, so the full constructor, the two-argument shortcut and
 * the parcel constructor must each assign all of them. The parcel constructor reads in the exact
 * order writeToParcel writes, which differs from the field declaration order: slug comes third and
 * source last, after tags. Enum fields and the preview image travel as nested parcelables.
 */
package com.solrilia.kitchenstories.model.ultron.base;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Video implements Parcelable {
    public final String id;
    public final String content_id;
    public final VideoService service;
    public final String remote_id;
    public final int duration;
    public final String video_title;
    public final VideoType type;
    public final Image preview_image;
    public final int view_count;
    public final String video_url;
    public final String source;
    public final List<VideoTag> tags;
    public final String slug;

    public Video(String id, String content_id, VideoService service, String remote_id, int duration, String video_title, VideoType type, Image preview_image, int view_count, String video_url, String source, List<VideoTag> tags, String slug) {
        this.id = id;
        this.content_id = content_id;
        this.service = service;
        this.remote_id = remote_id;
        this.duration = duration;
        this.video_title = video_title;
        this.type = type;
        this.preview_image = preview_image;
        this.view_count = view_count;
        this.video_url = video_url;
        this.source = source;
        this.tags = tags;
        this.slug = slug;
    }

    /**
     * Builds a video from only an id and a URL: service is fixed to vimeo, duration and view_count
     * are zero and every other field is null, so callers must handle a null type, tags list and
     * preview image.
     */
    public Video(String id, String video_url) {
        this.id = id;
        this.content_id = null;
        this.service = VideoService.vimeo;
        this.remote_id = null;
        this.duration = 0;
        this.video_title = null;
        this.type = null;
        this.preview_image = null;
        this.view_count = 0;
        this.video_url = video_url;
        this.tags = null;
        this.source = null;
        this.slug = null;
    }

    protected Video(Parcel in) {
        id = in.readString();
        content_id = in.readString();
        slug = in.readString();
        // Enum values are read through their own CREATOR, which turns the stored ordinal back into
        // a constant.
        service = in.readParcelable(VideoService.class.getClassLoader());
        remote_id = in.readString();
        duration = in.readInt();
        video_title = in.readString();
        type = in.readParcelable(VideoType.class.getClassLoader());
        preview_image = in.readParcelable(Image.class.getClassLoader());
        view_count = in.readInt();
        video_url = in.readString();
        // Tags are enum constants parceled by ordinal, so the list comes back as the same
        // constants in the same order.
        tags = in.createTypedArrayList(VideoTag.CREATOR);
        source = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(content_id);
        dest.writeString(slug);
        dest.writeParcelable(service, flags);
        dest.writeString(remote_id);
        dest.writeInt(duration);
        dest.writeString(video_title);
        dest.writeParcelable(type, flags);
        dest.writeParcelable(preview_image, flags);
        dest.writeInt(view_count);
        dest.writeString(video_url);
        dest.writeTypedList(tags);
        dest.writeString(source);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Video> CREATOR = new Creator<Video>() {
        @Override
        public Video createFromParcel(Parcel in) {
            return new Video(in);
        }

        @Override
        public Video[] newArray(int size) {
            return new Video[size];
        }
    };
}
