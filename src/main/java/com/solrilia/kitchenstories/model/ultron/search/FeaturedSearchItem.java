/*
 * A featured search entry with an id, a title, a SearchFilterQuery and an image, parcelable so it
 * can travel inside FeedModuleContentItem. For featured_search items,
 * FeedModuleContentItem.getCellImage returns this image.
 */
package com.solrilia.kitchenstories.model.ultron.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrilia.kitchenstories.model.ultron.base.Image;

public class FeaturedSearchItem implements Parcelable {
    public final String id;
    public final String title;
    public final SearchFilterQuery search;
    public final Image image;

    /**
     * Reads the four fields in the order writeToParcel writes them. Changing one side without the
     * other gives fields the wrong values.
     */
    protected FeaturedSearchItem(Parcel in) {
        id = in.readString();
        title = in.readString();
        search = in.readParcelable(SearchFilterQuery.class.getClassLoader());
        image = in.readParcelable(Image.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        // Passes the caller's flags on to the nested parcelables.
        dest.writeParcelable(search, flags);
        dest.writeParcelable(image, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FeaturedSearchItem> CREATOR = new Creator<FeaturedSearchItem>() {
        @Override
        public FeaturedSearchItem createFromParcel(Parcel in) {
            return new FeaturedSearchItem(in);
        }

        @Override
        public FeaturedSearchItem[] newArray(int size) {
            return new FeaturedSearchItem[size];
        }
    };
}
