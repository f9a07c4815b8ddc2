/*
 * Image attached to a comment, as the server models give it: the comment text, its author, a
 * creation Date and two image strings, moved through a Parcel. The author goes in as a nested
 * Parcelable and the Date through Java serialization. Both sides must keep the same types and
 * order to stay in step.
 */
package com.solrilia.kitchenstories.model.ultron.comment;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.Date;

import com.solrilia.kitchenstories.model.ultron.base.User;

/**
 * The parcel holds id, comment, author, created, original_location, image in this order.
 */
public class CommentImage implements Parcelable {
    public String id;
    public String comment;
    public User author;
    public Date created;
    public String original_location;
    public String image;

    public CommentImage() {
    }

    protected CommentImage(Parcel in) {
        id = in.readString();
        comment = in.readString();
        // User's class loader lets the parcel find User.CREATOR for the nested author.
        author = in.readParcelable(User.class.getClassLoader());
        // readSerializable returns a plain object, so it is cast back to Date, and a null written
        // earlier comes back as null.
        created = (Date) in.readSerializable();
        original_location = in.readString();
        image = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(comment);
        dest.writeParcelable(author, flags);
        dest.writeSerializable(created);
        dest.writeString(original_location);
        dest.writeString(image);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CommentImage> CREATOR = new Creator<CommentImage>() {
        @Override
        public CommentImage createFromParcel(Parcel in) {
            return new CommentImage(in);
        }

        @Override
        public CommentImage[] newArray(int size) {
            return new CommentImage[size];
        }
    };
}
