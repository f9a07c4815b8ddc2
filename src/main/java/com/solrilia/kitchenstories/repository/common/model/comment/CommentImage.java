/*
 * Holds one image attached to a comment: the comment id, author, creation date, a location string
 * and the image URL. The constructor requires all five values to be non-null, and equals, hashCode
 * and toString use all five in declaration order. writeToParcel writes the fields in a fixed
 * order, and the nested Creator reads them back in that same order, so any change to one must be
 * made to the other.
 */
package com.solrilia.kitchenstories.repository.common.model.comment;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrilia.kitchenstories.repository.common.model.user.PublicUser;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class CommentImage implements Parcelable {
    /**
     * Android's Parcel machinery looks up this static field to rebuild instances, including arrays
     * through newArray.
     */
    public static final Parcelable.Creator<CommentImage> CREATOR = new Creator();

    private final String commentId;

    private final PublicUser author;

    private final Date created;

    private final String originalLocation;

    private final String imageUrl;

    /**
     * Each argument goes through Intrinsics.checkNotNullParameter, which throws on null, so no
     * instance can hold a null field and the other methods never need null checks.
     */
    public CommentImage(String commentId, PublicUser author, Date created, String originalLocation, String imageUrl) {
        Intrinsics.checkNotNullParameter(commentId, "commentId");
        Intrinsics.checkNotNullParameter(author, "author");
        Intrinsics.checkNotNullParameter(created, "created");
        Intrinsics.checkNotNullParameter(originalLocation, "originalLocation");
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        this.commentId = commentId;
        this.author = author;
        this.created = created;
        this.originalLocation = originalLocation;
        this.imageUrl = imageUrl;
    }

    public final PublicUser getAuthor() {
        return this.author;
    }

    public final String getCommentId() {
        return this.commentId;
    }

    public final Date getCreated() {
        return this.created;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final String getOriginalLocation() {
        return this.originalLocation;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof CommentImage))
            return false;
        CommentImage commentImage = (CommentImage)other;
        if (!Intrinsics.areEqual(this.commentId, commentImage.commentId))
            return false;
        if (!Intrinsics.areEqual(this.author, commentImage.author))
            return false;
        if (!Intrinsics.areEqual(this.created, commentImage.created))
            return false;
        if (!Intrinsics.areEqual(this.originalLocation, commentImage.originalLocation))
            return false;
        return !!Intrinsics.areEqual(this.imageUrl, commentImage.imageUrl);
    }

    @Override
    public int hashCode() {
        // Combines the field hashes by multiplying by 31 at each step. No field needs a null guard
        // because the constructor rejects nulls, which keeps this consistent with equals.
        return (((this.commentId.hashCode() * 31 + this.author.hashCode()) * 31 + this.created.hashCode()) * 31 + this.originalLocation.hashCode()) * 31 + this.imageUrl.hashCode();
    }

    @Override
    public String toString() {
        return "CommentImage(commentId=" + this.commentId + ", author=" + this.author + ", created=" + this.created + ", originalLocation=" + this.originalLocation + ", imageUrl=" + this.imageUrl + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.commentId);
        // The author is written inline through its own writeToParcel with no type header, so the
        // reader must call PublicUser.CREATOR directly at the same position.
        this.author.writeToParcel(out, flags);
        // The Date is stored as a Serializable; createFromParcel reads it with readSerializable
        // and casts it back to Date.
        out.writeSerializable(this.created);
        out.writeString(this.originalLocation);
        out.writeString(this.imageUrl);
    }

    public static final class Creator implements Parcelable.Creator<CommentImage> {
        @Override
        public CommentImage createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates the arguments left to right, so they are read as string, user, date,
            // string, string, which matches the write order. A null from the parcel fails the
            // constructor's checks.
            return new CommentImage(parcel.readString(), PublicUser.CREATOR.createFromParcel(parcel), (Date)parcel.readSerializable(), parcel.readString(), parcel.readString());
        }

        @Override
        public CommentImage[] newArray(int size) {
            return new CommentImage[size];
        }
    }
}
