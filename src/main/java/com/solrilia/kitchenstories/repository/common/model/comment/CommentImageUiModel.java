/*
 * Wraps one comment image, which is either an existing CommentImage or a local file given by
 * subPath and fileName. All three fields may be null. hasContent decides whether either source is
 * usable. For parceling, a 0 or 1 presence flag comes before the optional CommentImage, then both
 * strings follow, and createFromParcel reads them back in that order.
 */
package com.solrilia.kitchenstories.repository.common.model.comment;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrilia.kitchenstories.common.util.FieldHelper;

import kotlin.jvm.internal.Intrinsics;

public final class CommentImageUiModel implements Parcelable {
    public static final Parcelable.Creator<CommentImageUiModel> CREATOR = new Creator();

    private final CommentImage commentImage;

    private final String subPath;

    private final String fileName;

    /**
     * Builds the remote-image variant, with both file fields left null.
     */
    public CommentImageUiModel(CommentImage commentImage) {
        this(commentImage, null, null);
    }

    public CommentImageUiModel(CommentImage commentImage, String subPath, String fileName) {
        this.commentImage = commentImage;
        this.subPath = subPath;
        this.fileName = fileName;
    }

    /**
     * Builds the local-file variant, with no CommentImage.
     */
    public CommentImageUiModel(String subPath, String fileName) {
        this(null, subPath, fileName);
    }

    public final CommentImage getCommentImage() {
        return this.commentImage;
    }

    public final String getFileName() {
        return this.fileName;
    }

    public final String getSubPath() {
        return this.subPath;
    }

    public final boolean isEmpty() {
        return (this.commentImage == null && !FieldHelper.isEmpty(this.subPath) && !FieldHelper.isEmpty(this.fileName));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns true when the CommentImage has a non-empty URL, or when both subPath and fileName
     * are non-empty. For example, subPath "a" with a null fileName and no image gives false.
     */
    public final boolean hasContent() {
        return ((this.commentImage != null && !FieldHelper.isEmpty(this.commentImage.getImageUrl())) || (!FieldHelper.isEmpty(this.subPath) && !FieldHelper.isEmpty(this.fileName)));
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof CommentImageUiModel))
            return false;
        CommentImageUiModel commentImageUiModel = (CommentImageUiModel)other;
        if (!Intrinsics.areEqual(this.commentImage, commentImageUiModel.commentImage))
            return false;
        if (!Intrinsics.areEqual(this.subPath, commentImageUiModel.subPath))
            return false;
        return !!Intrinsics.areEqual(this.fileName, commentImageUiModel.fileName);
    }

    @Override
    public int hashCode() {
        int fieldHash;
        int result;
        // A null field adds 0 to the hash, so an instance with all fields null hashes to 0.
        if (this.commentImage == null) {
            result = 0;
        } else {
            result = this.commentImage.hashCode();
        }
        int shifted = result * 31;
        if (this.subPath == null) {
            fieldHash = 0;
        } else {
            fieldHash = this.subPath.hashCode();
        }
        result = (shifted + fieldHash) * 31;
        if (this.fileName == null) {
            fieldHash = 0;
        } else {
            fieldHash = this.fileName.hashCode();
        }
        return result + fieldHash;
    }

    @Override
    public String toString() {
        return "CommentImageUiModel(commentImage=" + this.commentImage + ", subPath=" + this.subPath + ", fileName=" + this.fileName + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The marker lets the reader tell an absent image from a present one before it reads any
        // of the image's fields.
        if (this.commentImage == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            this.commentImage.writeToParcel(out, flags);
        }
        // These strings may be null. readString returns them as null again.
        out.writeString(this.subPath);
        out.writeString(this.fileName);
    }

    public static final class Creator implements Parcelable.Creator<CommentImageUiModel> {
        @Override
        public CommentImageUiModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The marker is read first. If it is non-zero, the CommentImage fields come next, then
            // subPath and fileName.
            return new CommentImageUiModel((parcel.readInt() == 0) ? null : CommentImage.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readString());
        }

        @Override
        public CommentImageUiModel[] newArray(int size) {
            return new CommentImageUiModel[size];
        }
    }
}
