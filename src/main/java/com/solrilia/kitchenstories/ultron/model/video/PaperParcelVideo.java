/*
 * Converts a Video to and from an Android Parcel, one field at a time. writeToParcel appends
 * fourteen values in a fixed order. CREATOR.createFromParcel reads them back in that same order
 * and passes them to the Video constructor. The static adapters are shared by both directions, so
 * each field is encoded and decoded by the same adapter.
 */
package com.solrilia.kitchenstories.ultron.model.video;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrilia.kitchenstories.ultron.model.base.Image;

import java.util.List;

import paperparcel.TypeAdapter;
import paperparcel.internal.EnumAdapter;
import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

/**
 * Provides access to {@link Video}'s {@link android.os.Parcelable} implementation.
 *
 * @see Video
 */
final class PaperParcelVideo {

  /**
   * Holds only static members, so the constructor is private and no instance is ever made.
   */
  private PaperParcelVideo() {
  }

  static final TypeAdapter<Image> IMAGE_PARCELABLE_ADAPTER =
      new ParcelableAdapter<>(null);

  static final TypeAdapter<VideoService> VIDEO_SERVICE_ENUM_ADAPTER =
      new EnumAdapter<>(VideoService.class);

  static final TypeAdapter<VideoType> VIDEO_TYPE_ENUM_ADAPTER =
      new EnumAdapter<>(VideoType.class);

  static final TypeAdapter<VideoTag> VIDEO_TAG_ENUM_ADAPTER =
      new EnumAdapter<>(VideoTag.class);

  /**
   * Each list element is encoded by VIDEO_TAG_ENUM_ADAPTER. Static fields initialize from top to
   * bottom, so that adapter must stay declared above this one.
   */
  static final TypeAdapter<List<VideoTag>> VIDEO_TAG_LIST_ADAPTER =
      new ListAdapter<>(Utils.nullSafeClone(VIDEO_TAG_ENUM_ADAPTER));

  @SuppressWarnings("all")
  static final Parcelable.Creator<Video> CREATOR = new Parcelable.Creator<Video>() {
    // A parcel carries no field names, only values in sequence. Every read here must match
    // writeToParcel step for step, or one swapped or missing step shifts all later values.
    @Override public Video createFromParcel(Parcel source) {
      String id = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String videoUrl = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String remoteId = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      Image previewImage = IMAGE_PARCELABLE_ADAPTER.readFromParcel(source);
      String videoTitle = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String contentId = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String slug = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // duration and viewCount are read as raw ints with no null marker, matching the plain
      // writeInt calls on the write side.
      int duration = source.readInt();
      int viewCount = source.readInt();
      VideoService service = VIDEO_SERVICE_ENUM_ADAPTER.readFromParcel(source);
      // Unlike duration and viewCount, width and height go through the nullable helpers, so either
      // one may be absent. Keep them paired with Utils.writeNullable in writeToParcel.
      Integer width = Utils.readNullable(source, StaticAdapters.INTEGER_ADAPTER);
      Integer height = Utils.readNullable(source, StaticAdapters.INTEGER_ADAPTER);
      VideoType type = VIDEO_TYPE_ENUM_ADAPTER.readFromParcel(source);
      List<VideoTag> tags = VIDEO_TAG_LIST_ADAPTER.readFromParcel(source);
      // The locals are listed in the Video constructor's argument order, which happens to equal
      // the parcel order.
      return new Video(id, videoUrl, remoteId, previewImage, videoTitle, contentId, slug, duration,
          viewCount, service, width, height, type, tags);
    }

    // Part of the Parcelable.Creator contract; returns an array of the requested size whose slots
    // are all null.
    @Override public Video[] newArray(int size) {
      return new Video[size];
    }
  };

  /**
   * Counterpart to createFromParcel. Any field added, removed or moved here must be changed there
   * in the same position.
   */
  static void writeToParcel(Video value, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getId(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getVideoUrl(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getRemoteId(), dest, flags);
    IMAGE_PARCELABLE_ADAPTER.writeToParcel(value.getPreviewImage(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getVideoTitle(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getContentId(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSlug(), dest, flags);
    dest.writeInt(value.getDuration());
    dest.writeInt(value.getViewCount());
    VIDEO_SERVICE_ENUM_ADAPTER.writeToParcel(value.getService(), dest, flags);
    Utils.writeNullable(value.getWidth(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
    Utils.writeNullable(value.getHeight(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
    VIDEO_TYPE_ENUM_ADAPTER.writeToParcel(value.getType(), dest, flags);
    // Tags are written last, so they are also the last value read back.
    VIDEO_TAG_LIST_ADAPTER.writeToParcel(value.getTags(), dest, flags);
  }
}
