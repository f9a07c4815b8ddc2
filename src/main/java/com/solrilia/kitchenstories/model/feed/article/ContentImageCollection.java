/*
 * Holds the list of images for an image-collection content block, which can pass through an
 * Android Parcel.
 */
package com.solrilia.kitchenstories.model.feed.article;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ContentImageCollection implements Parcelable {
  public final List<ContentImage> images;

  public ContentImageCollection(List<ContentImage> images) {
    this.images = images;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Paired with createTypedArrayList in the Parcel constructor; a null list reads back as null.
    dest.writeTypedList(this.images);
  }

  protected ContentImageCollection(Parcel in) {
    // ContentImage.CREATOR builds each element, so the element type must match what was written.
    this.images = in.createTypedArrayList(ContentImage.CREATOR);
  }

  public static final Parcelable.Creator<ContentImageCollection> CREATOR = new Parcelable.Creator<ContentImageCollection>() {
    @Override
    public ContentImageCollection createFromParcel(Parcel source) {
      return new ContentImageCollection(source);
    }

    @Override
    public ContentImageCollection[] newArray(int size) {
      return new ContentImageCollection[size];
    }
  };
}
