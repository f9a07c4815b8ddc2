/*
 * A user as the feed shows them, carried across a Parcel through writeToParcel and CREATOR.
 */
package com.solrilia.kitchenstories.model.feed.base;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The parcel holds id, username, user_image, occupation in this order.
 */
public class User implements Parcelable {
    public String id;
    public String username;
    public Image user_image;
    public String occupation;

    /**
     * The empty constructor leaves every field null.
     */
    public User() {
    }

    protected User(Parcel in) {
        id = in.readString();
        username = in.readString();
        // The nested image comes third, between the strings. readParcelable needs Image's class
        // loader to find the class name that writeParcelable stored, and a missing image reads
        // back as null.
        user_image = in.readParcelable(Image.class.getClassLoader());
        occupation = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(username);
        dest.writeParcelable(user_image, flags);
        dest.writeString(occupation);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
}
