/*
 * Immutable video record passed between Android components as a Parcelable. The full constructor
 * sets every field, while the two-argument one keeps only the id and URL. writeToParcel and the
 * Parcel constructor must handle the fields in the same order, and enums are sent as ordinals,
 * with -1 for null. getCategoryName derives a category key from the type, or from the first tag
 * for how-to videos.
 */
package com.solrilia.kitchenstories.model.base;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Video implements Parcelable {

    public final String id;

    public final VideoService service;

    public final String remote_id;

    public final String video_title;

    public final VideoType type;

    public final Image preview_image;

    public final String video_url;

    public final List<VideoTag> tags;

    public final String source;

    public final String slug;

    /**
     * The parameter order puts source before tags, which is the reverse of the field declarations,
     * so callers must pass them in this order.
     */
    public Video(final String id, final VideoService service, final String remote_id, final String video_title,
                 final VideoType type, final Image preview_image, final String video_url,
                 final String source, final List<VideoTag> tags, final String
                         slug) {
        this.id = id;
        this.service = service;
        this.remote_id = remote_id;
        this.video_title = video_title;
        this.type = type;
        this.preview_image = preview_image;
        this.video_url = video_url;
        this.source = source;
        this.tags = tags;
        this.slug = slug;
    }

    /**
     * Reduced form with only id and URL; getCategoryName returns null for it because type is null.
     */
    public Video(final String id, String video_url) {
        this.id = id;
        this.video_url = video_url;
        service = null;
        remote_id = null;
        video_title = null;
        type = null;
        preview_image = null;
        tags = null;
        source = null;
        slug = null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        // Storing the ordinal ties parcels to the constant order of VideoService, so reordering
        // constants changes what stored parcels decode to.
        dest.writeInt(this.service == null ? -1 : this.service.ordinal());
        dest.writeString(this.remote_id);
        dest.writeString(this.video_title);
        dest.writeInt(this.type != null ? this.type.ordinal() : -1);
        dest.writeParcelable(this.preview_image, 0);
        dest.writeString(this.video_url);
        // Each tag is written through VideoTag.writeToParcel and read back with VideoTag.CREATOR.
        dest.writeTypedList(this.tags);
        dest.writeString(this.source);
        dest.writeString(this.slug);
    }

    public static final Creator<Video> CREATOR = new Creator<Video>() {
        public Video createFromParcel(Parcel source) {
            return new Video(source);
        }

        public Video[] newArray(int size) {
            return new Video[size];
        }
    };

    /**
     * Reads back in exactly the order writeToParcel wrote, so a change on either side must be
     * mirrored on the other.
     */
    protected Video(Parcel in) {
        this.id = in.readString();
        int tmpService = in.readInt();
        this.service = tmpService == -1 ? null : VideoService.values()[tmpService];
        this.remote_id = in.readString();
        this.video_title = in.readString();
        int tmpType = in.readInt();
        this.type = tmpType == -1 ? null : VideoType.values()[tmpType];
        this.preview_image = in.readParcelable(Image.class.getClassLoader());
        this.video_url = in.readString();
        this.tags = in.createTypedArrayList(VideoTag.CREATOR);
        this.source = in.readString();
        this.slug = in.readString();
    }

    /**
     * Article and recipe return their type name, e.g. "recipe". Howto returns the first tag's
     * name, e.g. "baking", or null when there are no tags. A null or unknown type also gives null.
     */
    public String getCategoryName() {
        String name = null;
        if (type != null) {
            switch (type) {
                case article:
                    name = VideoType.article.name();
                    break;
                case recipe:
                    name = VideoType.recipe.name();
                    break;
                case howto:
                    if ((tags != null) && (!tags.isEmpty())) {
                        name = tags.get(0).name();
                    }
                    break;
                default:
                    break;
            }
        }
        return name;
    }

}
