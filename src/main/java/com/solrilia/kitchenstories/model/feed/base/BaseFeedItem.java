/*
 * The shared part of feed items: title, slug, cell image and like count, parceled for any
 * subclass.
 */
package com.solrilia.kitchenstories.model.feed.base;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Fields every feed item has; subclasses read and write theirs after these.
 */
public abstract class BaseFeedItem implements Parcelable {
    public String title;
    public String slug;
    public Image cell_image;
    public int like_count;

    public BaseFeedItem() {
    }

    /**
     * Subclasses call this first from their own Parcel constructor. The class is abstract and has
     * no CREATOR, so it is only rebuilt through a subclass's CREATOR.
     */
    protected BaseFeedItem(Parcel in) {
        title = in.readString();
        slug = in.readString();
        cell_image = in.readParcelable(Image.class.getClassLoader());
        like_count = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(slug);
        dest.writeParcelable(cell_image, flags);
        dest.writeInt(like_count);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
