/*
 * Cookbook of the server models: id, title, a recipe count and a list of Images, carried through a
 * Parcel.
 */
package com.solrilia.kitchenstories.model.ultron.user;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

import com.solrilia.kitchenstories.model.ultron.base.Image;

/**
 * The parcel holds id, title, recipes_count, images in this order.
 */
public class Cookbook implements Parcelable {
    public String id;
    public String title;
    public int recipes_count;
    public List<Image> images;

    public Cookbook() {
    }

    protected Cookbook(Parcel in) {
        id = in.readString();
        title = in.readString();
        // The count is an int written with writeInt, so it always has a value, 0 when never set.
        recipes_count = in.readInt();
        // Image.CREATOR rebuilds each Image of the list written by writeTypedList; a null list
        // stays null and an empty list stays empty.
        images = in.createTypedArrayList(Image.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeInt(recipes_count);
        dest.writeTypedList(images);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Cookbook> CREATOR = new Creator<Cookbook>() {
        @Override
        public Cookbook createFromParcel(Parcel in) {
            return new Cookbook(in);
        }

        @Override
        public Cookbook[] newArray(int size) {
            return new Cookbook[size];
        }
    };
}
