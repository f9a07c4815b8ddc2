/*
 * Parcelable value for a search category that holds an id, a title, the SearchRequest it runs and
 * an Image. writeToParcel and Creator.createFromParcel must handle the fields in the same order:
 * id, title, search, image. The parcel is read back by position. The nested search and image are
 * written inline through their own writeToParcel and read back through their CREATORs, with no
 * class information stored. equals and hashCode cover all four fields.
 */
package com.solrilia.kitchenstories.repository.common.model.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrilia.kitchenstories.repository.common.model.image.Image;

import kotlin.jvm.internal.Intrinsics;

public final class Category implements Parcelable {
    /**
     * Android looks up this public static CREATOR field to rebuild Category instances from a
     * Parcel.
     */
    public static final Parcelable.Creator<Category> CREATOR = new Creator();
    private final String id;
    private final Image image;
    private final SearchRequest search;
    private final String title;

    public int describeContents() {
        return 0;
    }

    public static final class Creator implements Parcelable.Creator<Category> {
        @Override
        public final Category createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The two readString results go straight into the constructor, whose non-null checks
            // throw if the parcel holds a null string at either position.
            return new Category(parcel.readString(), parcel.readString(), SearchRequest.CREATOR.createFromParcel(parcel), Image.CREATOR.createFromParcel(parcel));
        }

        @Override
        public final Category[] newArray(int i) {
            return new Category[i];
        }
    }

    public Category(String id, String title, SearchRequest search, Image image) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(search, "search");
        Intrinsics.checkNotNullParameter(image, "image");
        this.id = id;
        this.title = title;
        this.search = search;
        this.image = image;
    }

    public final String getId() {
        return this.id;
    }

    public final Image getImage() {
        return this.image;
    }

    public final SearchRequest getSearch() {
        return this.search;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * The write order here must match createFromParcel exactly. Reordering, adding or removing a
     * field on only one side shifts every later read.
     */
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.id);
        out.writeString(this.title);
        this.search.writeToParcel(out, flags);
        this.image.writeToParcel(out, flags);
    }

    public int hashCode() {
        // Hashes id, title, search and image in order with multiplier 31, matching the fields
        // compared in equals.
        return (((((this.id.hashCode() * 31) + this.title.hashCode()) * 31) + this.search.hashCode()) * 31) + this.image.hashCode();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Category)) {
            return false;
        }
        Category category = (Category) obj;
        if (!Intrinsics.areEqual(this.id, category.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, category.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.search, category.search)) {
            return false;
        }
        return Intrinsics.areEqual(this.image, category.image);
    }

    public String toString() {
        return "Category(id=" + this.id + ", title=" + this.title + ", search=" + this.search + ", image=" + this.image + ")";
    }
}
