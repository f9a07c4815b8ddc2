/*
 * A video attached to a feed item: hosting service, remote id, title, kind, preview image, URL and
 * source, passed through Android Parcels. The two enum fields are written as plain ints, not
 * through their own Parcelable support, and the Parcel constructor turns those ints back into
 * constants. All other fields follow in the same fixed order on both sides.
 */
package com.solrilia.kitchenstories.model.feed.base;

import android.os.Parcel;
import android.os.Parcelable;

public class Video implements Parcelable {
  public final VideoService service;
  public final String remote_id;
  public final String video_title;
  public final VideoType type;
  public final Image preview_image;
  public final String video_url;
  public final String source;

  public Video(VideoService service, String remote_id, String video_title, VideoType type, Image preview_image, String video_url, String source) {
    this.service = service;
    this.remote_id = remote_id;
    this.video_title = video_title;
    this.type = type;
    this.preview_image = preview_image;
    this.video_url = video_url;
    this.source = source;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // enums are written as their ordinal, -1 stands for null
    dest.writeInt(this.service == null ? -1 : this.service.ordinal());
    dest.writeString(this.remote_id);
    dest.writeString(this.video_title);
    // Same encoding as service; for example recipe has ordinal 2, so 2 is written and
    // VideoType.values()[2] is read back.
    dest.writeInt(this.type != null ? this.type.ordinal() : -1);
    dest.writeParcelable(this.preview_image, 0);
    dest.writeString(this.video_url);
    dest.writeString(this.source);
  }

  /**
   * Reads in the same order as writeToParcel writes; reordering enum constants between writing and
   * reading would map ints to different values.
   */
  protected Video(Parcel in) {
    int tmpService = in.readInt();
    // For example youtube was written as 3 and comes back as values()[3]; -1 gives null.
    this.service = tmpService == -1 ? null : VideoService.values()[tmpService];
    this.remote_id = in.readString();
    this.video_title = in.readString();
    int tmpType = in.readInt();
    this.type = tmpType == -1 ? null : VideoType.values()[tmpType];
    this.preview_image = in.readParcelable(Image.class.getClassLoader());
    this.video_url = in.readString();
    this.source = in.readString();
  }

  public static final Parcelable.Creator<Video> CREATOR = new Parcelable.Creator<Video>() {
    @Override
    public Video createFromParcel(Parcel source) {
      return new Video(source);
    }

    @Override
    public Video[] newArray(int size) {
      return new Video[size];
    }
  };
}
