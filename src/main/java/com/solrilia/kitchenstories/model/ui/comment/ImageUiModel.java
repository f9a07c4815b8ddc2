/*
 * Describes a comment image in one of two forms: a remote CommentImage, or a local sub-path plus
 * file name. Each public constructor fills one form and leaves the other null. The Parcelable
 * methods carry all three fields, and isValid checks that at least one form is complete.
 */
package com.solrilia.kitchenstories.model.ui.comment;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrilia.kitchenstories.model.ultron.comment.CommentImage;
import com.solrilia.kitchenstories.common.util.FieldHelper;

public class ImageUiModel implements Parcelable {
    public final CommentImage mCommentImage;
    public final String mSubPath;
    public final String mFileName;

    public ImageUiModel(CommentImage aCommentImage) {
        mCommentImage = aCommentImage;
        mSubPath = null;
        mFileName = null;
    }

    public ImageUiModel(String aSubPath, String aFileName) {
        mSubPath = aSubPath;
        mFileName = aFileName;
        mCommentImage = null;
    }

    public boolean isValid() {
        // Valid when the CommentImage has a non-empty image, or when both local parts are
        // non-empty; a sub-path with a null file name and no CommentImage is invalid.
        return (mCommentImage != null && !FieldHelper.isEmpty(mCommentImage.image)) || (!FieldHelper.isEmpty(mSubPath) && !FieldHelper.isEmpty(mFileName));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable accepts the null CommentImage of the local form, and readParcelable
        // returns it as null.
        dest.writeParcelable(this.mCommentImage, flags);
        dest.writeString(this.mSubPath);
        dest.writeString(this.mFileName);
    }

    /**
     * Reads in the same order writeToParcel writes; the class loader lets readParcelable locate
     * CommentImage's creator.
     */
    protected ImageUiModel(Parcel in) {
        this.mCommentImage = in.readParcelable(CommentImage.class.getClassLoader());
        this.mSubPath = in.readString();
        this.mFileName = in.readString();
    }

    public static final Creator<ImageUiModel> CREATOR = new Creator<ImageUiModel>() {
        @Override
        public ImageUiModel createFromParcel(Parcel source) {
            return new ImageUiModel(source);
        }

        @Override
        public ImageUiModel[] newArray(int size) {
            return new ImageUiModel[size];
        }
    };
}
