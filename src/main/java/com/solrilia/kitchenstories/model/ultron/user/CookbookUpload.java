/*
 * Carries a cookbook title and an ordered list of feed item ids, and can be written to and rebuilt
 * from an Android Parcel through CREATOR and the Parcel constructor.
 */
package com.solrilia.kitchenstories.model.ultron.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrilia.kitchenstories.model.ultron.base.UltronId;
import com.solrilia.kitchenstories.common.util.FieldHelper;

import java.util.ArrayList;
import java.util.List;

public class CookbookUpload implements Parcelable {

    public String title;
    public List<UltronId> feed_items;

    public CookbookUpload(String title, List<UltronId> feed_items) {
        this.title = title;
        this.feed_items = feed_items;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        // The write order, title then list, must match the read order in the Parcel constructor.
        dest.writeList(feed_items);
    }

    /**
     * Reads fields in the same order writeToParcel wrote them; swapping the order would mix up the
     * values.
     */
    public CookbookUpload(Parcel p) {
        title = p.readString();
        // readList fills an existing list, so an empty one is created first; UltronId's class
        // loader lets the elements be rebuilt.
        feed_items = new ArrayList<>();
        p.readList(feed_items, UltronId.class.getClassLoader());
    }

    @Override
    public boolean equals(Object o) {
        // Equality looks only at title, so two uploads with the same title but different
        // feed_items compare equal.
        return o instanceof CookbookUpload && FieldHelper.equals(title, ((CookbookUpload) o).title);
    }

    public static final Creator<CookbookUpload> CREATOR = new Creator<CookbookUpload>() {

        @Override
        public CookbookUpload createFromParcel(Parcel parcel) {
            return new CookbookUpload(parcel);
        }

        @Override
        public CookbookUpload[] newArray(int size) {
            return new CookbookUpload[size];
        }
    };
}
