/*
 * Holds one comment with its author, images, counts and recent answers, and passes it between
 * Android components as a Parcelable. The public constructor fills only the feed item, parent and
 * original text. writeToParcel and the Parcel constructor must handle the fields in exactly the
 * same order. isTranslated compares the displayed text with the original.
 */
package com.solrilia.kitchenstories.model.ultron.comment;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrilia.kitchenstories.model.ultron.base.UltronError;
import com.solrilia.kitchenstories.model.ultron.base.User;
import com.solrilia.kitchenstories.common.util.FieldHelper;

import java.util.Date;
import java.util.List;

public class Comment extends UltronError implements Parcelable {
    public final String id;
    public final String feed_item;
    public final String parent;
    public final Date created;
    public final User author;
    public final String original_language_code;
    public final String original_location;
    public final String original_comment;
    public final String comment;
    public final List<CommentImage> images;
    /**
     * Unlike the other fields it is not final, so the count can be changed on an existing
     * instance.
     */
    public int like_count;
    public final int reply_count;
    public final List<Comment> recent_answers;

    /**
     * Every field not passed in is set to null, and both counts are set to 0.
     */
    public Comment(String feed_item, String parent, String original_comment) {
        this.feed_item = feed_item;
        this.parent = parent;
        this.original_comment = original_comment;
        id = null;
        created = null;
        author = null;
        original_language_code = null;
        original_location = null;
        comment = null;
        images = null;
        like_count = 0;
        reply_count = 0;
        recent_answers = null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the order the Parcel constructor reads back. feed_item and parent come
        // last, so adding a field means changing both methods at the same position.
        dest.writeString(this.id);
        dest.writeSerializable(this.created);
        dest.writeParcelable(this.author, flags);
        dest.writeString(this.original_comment);
        dest.writeString(this.original_language_code);
        dest.writeString(this.original_location);
        dest.writeString(this.comment);
        dest.writeTypedList(this.images);
        dest.writeInt(this.like_count);
        dest.writeInt(this.reply_count);
        dest.writeTypedList(this.recent_answers);
        dest.writeString(this.feed_item);
        dest.writeString(this.parent);
    }

    protected Comment(Parcel in) {
        this.id = in.readString();
        // The Date is read back through Java serialization, matching writeSerializable in
        // writeToParcel.
        this.created = (Date) in.readSerializable();
        this.author = in.readParcelable(User.class.getClassLoader());
        this.original_comment = in.readString();
        this.original_language_code = in.readString();
        this.original_location = in.readString();
        this.comment = in.readString();
        this.images = in.createTypedArrayList(CommentImage.CREATOR);
        this.like_count = in.readInt();
        this.reply_count = in.readInt();
        // Nested answers are rebuilt with this class's own CREATOR, so each answer is read
        // recursively using the same field order.
        this.recent_answers = in.createTypedArrayList(Comment.CREATOR);
        this.feed_item = in.readString();
        this.parent = in.readString();
    }

    public static final Parcelable.Creator<Comment> CREATOR = new Parcelable.Creator<Comment>() {
        @Override
        public Comment createFromParcel(Parcel source) {
            return new Comment(source);
        }

        @Override
        public Comment[] newArray(int size) {
            return new Comment[size];
        }
    };

    /**
     * Returns true only when a displayed comment exists and differs from the original. For
     * example, original "Lecker" with comment "Tasty" gives true, while an empty comment or one
     * equal to the original gives false.
     */
    public boolean isTranslated() {
        return !FieldHelper.isEmpty(comment) && !FieldHelper.equals(original_comment, comment);
    }
}
