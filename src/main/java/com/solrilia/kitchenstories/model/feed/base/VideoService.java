/*
 * Video hosting services, parcelled as their ordinal int; Video writes its service field as an int
 * without using this CREATOR.
 */
package com.solrilia.kitchenstories.model.feed.base;

import android.os.Parcel;
import android.os.Parcelable;

public enum VideoService implements Parcelable {
  unknown, vimeo, cn, youtube;

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.ordinal());
  }

  public static final Parcelable.Creator<VideoService> CREATOR = new Parcelable
      .Creator<VideoService>() {
    @Override
    public VideoService createFromParcel(Parcel in) {
      // Reads the ordinal from writeToParcel; ints outside 0 to 3, such as -1, throw
      // ArrayIndexOutOfBoundsException.
      return VideoService.values()[in.readInt()];
    }

    @Override
    public VideoService[] newArray(int size) {
      return new VideoService[size];
    }
  };
}
