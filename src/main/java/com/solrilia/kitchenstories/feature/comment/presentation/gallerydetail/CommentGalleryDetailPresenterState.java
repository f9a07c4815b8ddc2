/*
 * Parcelable snapshot of the gallery presenter: the image list, whether that list is complete, and
 * the feed item. writeToParcel and the Creator must keep the same order: a presence flag and size
 * for the list, each image, the flag as an int, then the feed item. equals, hashCode and toString
 * all cover these three fields.
 */
package com.solrilia.kitchenstories.feature.comment.presentation.gallerydetail;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrilia.kitchenstories.repository.common.model.comment.CommentImageUiModel;
import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CommentGalleryDetailPresenterState implements Parcelable {
    /**
     * Android uses this creator to rebuild instances from a parcel.
     */
    public static final Parcelable.Creator<CommentGalleryDetailPresenterState> CREATOR = new CommentGalleryDetailPresenterState.Creator();
    private final List<CommentImageUiModel> imageData;
    private final boolean imageDataIsComplete;
    private final FeedItem feedItem;

    @Override
    public String toString() {
        return "CommentGalleryDetailPresenterState(imageData=" + imageData + ", imageDataIsComplete=" + imageDataIsComplete + ", feedItem=" + feedItem + ")";
    }

    public CommentGalleryDetailPresenterState(final List<CommentImageUiModel> imageData, final boolean complete, final FeedItem feedItem) {
        super();
        this.imageData = imageData;
        imageDataIsComplete = complete;
        this.feedItem = feedItem;
    }

    public final List<CommentImageUiModel> getImageData() {
        return imageData;
    }

    public final boolean getImageDataIsComplete() {
        return imageDataIsComplete;
    }

    public final FeedItem getFeedItem() {
        return feedItem;
    }

    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        // A null list writes a single 0. A list writes 1, its size and each image, so two images
        // give 1, 2, image, image. An empty list writes 1, 0 and reads back as empty, not null.
        List<CommentImageUiModel> imageData = this.imageData;

        if (imageData == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(imageData.size());

            for (CommentImageUiModel image : imageData) {
                out.writeParcelable(image, flags);
            }
        }

        // The boolean is written as the int 1 or 0.
        out.writeInt(imageDataIsComplete ? 1 : 0);
        out.writeParcelable(feedItem, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int hashCode() {
        final List<CommentImageUiModel> imageData = this.imageData;
        // Uses the 31-based combination; with a null list, flag true and a null feed item, the
        // hash is (0*31 + 1)*31 + 0 = 31.
        int result = (imageData == null ? 0 : imageData.hashCode()) * 31;

        final int complete = this.imageDataIsComplete ? 1 : 0;
        result = (result + complete) * 31;

        final FeedItem feedItem = this.feedItem;
        return result + (feedItem != null ? feedItem.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CommentGalleryDetailPresenterState)) {
            return false;
        } else {
            final CommentGalleryDetailPresenterState state = (CommentGalleryDetailPresenterState) other;

            // areEqual accepts null on either side, so two states with null lists can be equal.
            if (!Intrinsics.areEqual(imageData, state.imageData)) {
                return false;
            } else if (!(imageDataIsComplete == state.imageDataIsComplete)) {
                return false;
            } else if (!Intrinsics.areEqual(feedItem, state.feedItem)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public static final class Creator implements Parcelable.Creator<CommentGalleryDetailPresenterState> {
        @Override
        public final CommentGalleryDetailPresenterState createFromParcel(final Parcel in) {
            // Reads fields in the order writeToParcel wrote them; a 0 flag leaves the list null
            // and skips the size.
            List<CommentImageUiModel> list = null;
            final int hasImageData = in.readInt();

            if (hasImageData != 0) {
                final int size = in.readInt();
                list = new ArrayList<>(size);
                int i = 0;

                // Reads exactly size entries, each with this class's class loader.
                while (i != size) {
                    list.add(in.readParcelable(CommentGalleryDetailPresenterState.class.getClassLoader()));
                    ++i;
                }
            }

            // Java evaluates arguments left to right, so the flag is read before the feed item,
            // matching the write order.
            return new CommentGalleryDetailPresenterState(list, in.readInt() != 0, (FeedItem) in.readParcelable(CommentGalleryDetailPresenterState.class.getClassLoader()));
        }

        @Override
        public final CommentGalleryDetailPresenterState[] newArray(final int size) {
            return new CommentGalleryDetailPresenterState[size];
        }
    }
}
