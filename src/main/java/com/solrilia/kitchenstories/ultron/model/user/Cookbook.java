package com.solrilia.kitchenstories.ultron.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrilia.kitchenstories.ultron.model.base.Image;

import java.util.ArrayList;
import java.util.List;

/**
 * A cookbook of the signed-in user as the older screens hold it: id, title, the number of feed
 * items in it and the images of its first items. Handed between screens as a parcel.
 */
public class Cookbook implements Parcelable {
    public String id;
    public String title;
    public int recipes_count;
    public List<Image> images = new ArrayList<>();

    public Cookbook() {
    }

    /** A new cookbook that the server has not stored yet. */
    public Cookbook(String title) {
        this.title = title;
    }

    protected Cookbook(Parcel in) {
        id = in.readString();
        title = in.readString();
        recipes_count = in.readInt();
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
