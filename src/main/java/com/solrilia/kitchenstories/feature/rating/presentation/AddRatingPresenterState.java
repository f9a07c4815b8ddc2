/*
 * Parcelable snapshot of the add-rating presenter: comment image paths, preview image, rating,
 * ratingState and the selected flag. saveState writes it and restoreState reads it back.
 */
package com.solrilia.kitchenstories.feature.rating.presentation;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrilia.kitchenstories.base.util.bitmap.ImageInfo;
import com.solrilia.kitchenstories.repository.common.model.rating.Rating;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AddRatingPresenterState implements Parcelable {

    /**
     * The static CREATOR field that the Android Parcelable mechanism looks up to rebuild
     * instances.
     */
    public static final Parcelable.Creator<AddRatingPresenterState> CREATOR = new AddRatingPresenterState.Creator();

    private final List<String> commentImages;

    /**
     * May be null; unlike the list and the rating, it is not checked in the constructor.
     */
    private final ImageInfo imageInfo;

    private final Rating rating;

    /**
     * Holds the presenter's 0, 1 or 2 loading state.
     */
    private final int ratingState;

    private final boolean ratingSelected;

    public AddRatingPresenterState(List<String> commentImagesToUpload, ImageInfo imageInfo, Rating rating, int ratingState, boolean ratingSelected) {
        Intrinsics.checkNotNullParameter(commentImagesToUpload, "commentImagesToUpload");
        Intrinsics.checkNotNullParameter(rating, "rating");
        commentImages = commentImagesToUpload;
        this.imageInfo = imageInfo;
        this.rating = rating;
        this.ratingState = ratingState;
        this.ratingSelected = ratingSelected;
    }

    public final List<String> getCommentImages() {
        return commentImages;
    }

    public final ImageInfo getImageInfo() {
        return imageInfo;
    }

    public final Rating getRating() {
        return rating;
    }

    public int describeContents() {
        return 0;
    }

    public final int getRatingState() {
        return ratingState;
    }

    public final boolean isRatingSelected() {
        return ratingSelected;
    }

    /**
     * The write order must match the read order in createFromParcel. The rating is written as its
     * enum constant name, and the flag as 1 or 0.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeStringList(commentImages);
        parcel.writeParcelable(imageInfo, flags);
        parcel.writeString(rating.name());
        parcel.writeInt(ratingState);
        parcel.writeInt(ratingSelected ? 1 : 0);
    }

    /**
     * Rebuilds the state in the same field order. Rating.valueOf turns the stored name back into
     * the constant, and any non-zero int reads as true.
     */
    public static final class Creator implements Parcelable.Creator<AddRatingPresenterState> {
        @Override
        public final AddRatingPresenterState createFromParcel(Parcel parcel) {
            return new AddRatingPresenterState(parcel.createStringArrayList(),
                    (ImageInfo) parcel.readParcelable(AddRatingPresenterState.class.getClassLoader()),
                    Rating.valueOf(parcel.readString()), parcel.readInt(), parcel.readInt() != 0);
        }

        @Override
        public final AddRatingPresenterState[] newArray(int size) {
            return new AddRatingPresenterState[size];
        }
    }
}
