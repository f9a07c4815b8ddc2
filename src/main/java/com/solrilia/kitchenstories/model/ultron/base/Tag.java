/*
 * Tag of the server models, held as four strings. writeToParcel writes them and the protected
 * constructor reads them in the same sequence, so a new field needs the same position on both
 * sides, or later strings shift into the wrong fields.
 */
package com.solrilia.kitchenstories.model.ultron.base;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The parcel holds id, slug, title, type in this order.
 */
public class Tag implements Parcelable {
    public String id;
    public String slug;
    public String title;
    public String type;

    public Tag() {
    }

    protected Tag(Parcel in) {
        // Every field is a String, so a swapped read order would still compile but would quietly
        // mix up values.
        id = in.readString();
        slug = in.readString();
        title = in.readString();
        type = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(slug);
        dest.writeString(title);
        dest.writeString(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Tag> CREATOR = new Creator<Tag>() {
        @Override
        public Tag createFromParcel(Parcel in) {
            return new Tag(in);
        }

        @Override
        public Tag[] newArray(int size) {
            return new Tag[size];
        }
    };
}
