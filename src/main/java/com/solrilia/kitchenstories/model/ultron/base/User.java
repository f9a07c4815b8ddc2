/*
 * User of the server models sent through a Parcel: four strings, a nested Image and a list of
 * strings. createUserWithUsername sets only the name and leaves id, email, image, occupation and
 * errors null, and those nulls survive the parcel.
 */
package com.solrilia.kitchenstories.model.ultron.base;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * The parcel holds id, username, email, user_image, occupation, errors in this order.
 */
public class User implements Parcelable {
    public String id;
    public String username;
    public String email;
    public Image user_image;
    public String occupation;
    public List<String> errors;

    public User() {
    }

    /** A user known only by name, as a search result names an author. */
    public static User createUserWithUsername(String username) {
        User user = new User();
        user.username = username;
        return user;
    }

    protected User(Parcel in) {
        id = in.readString();
        username = in.readString();
        email = in.readString();
        // The nested Image comes back through readParcelable with Image's class loader, matching
        // writeParcelable in writeToParcel.
        user_image = in.readParcelable(Image.class.getClassLoader());
        occupation = in.readString();
        // createStringArrayList pairs with writeStringList, and a null list written there reads
        // back as null.
        errors = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(username);
        dest.writeString(email);
        dest.writeParcelable(user_image, flags);
        dest.writeString(occupation);
        dest.writeStringList(errors);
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
