/*
 * Kinds of video, parcelled as their ordinal int; Video writes its type field as an int without
 * using this CREATOR.
 */
package com.solrilia.kitchenstories.model.feed.base;

import android.os.Parcel;
import android.os.Parcelable;

public enum VideoType implements Parcelable {
  unknown, howto, recipe, article;

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.ordinal());
  }

  public static final Parcelable.Creator<VideoType> CREATOR = new Parcelable
      .Creator<VideoType>() {
    @Override
    public VideoType createFromParcel(Parcel in) {
      // The int is used directly as an index, so it must be a valid ordinal from 0 to 3.
      return VideoType.values()[in.readInt()];
    }

    @Override
    public VideoType[] newArray(int size) {
      return new VideoType[size];
    }
  };
}
