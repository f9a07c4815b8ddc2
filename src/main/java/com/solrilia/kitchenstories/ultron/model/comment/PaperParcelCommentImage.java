/*
 * Writes a CommentImage into a Parcel as five values: comment id, author, creation date, original
 * location and image URL. CREATOR reads them back in that order and passes them to the
 * five-argument constructor.
 */
package com.solrilia.kitchenstories.ultron.model.comment;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrilia.kitchenstories.ultron.model.user.User;

import java.util.Date;

import paperparcel.TypeAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.SerializableAdapter;
import paperparcel.internal.StaticAdapters;

final class PaperParcelCommentImage {

  static final TypeAdapter<User> USER_PARCELABLE_ADAPTER = new ParcelableAdapter<>(null);

  /**
   * The creation date goes through the serializable adapter, and CREATOR must read it with the
   * same adapter at the same position.
   */
  static final TypeAdapter<Date> DATE_SERIALIZABLE_ADAPTER = new SerializableAdapter<>();

  private PaperParcelCommentImage() {
  }

  static void writeToParcel(CommentImage value, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCommentId(), dest, flags);
    USER_PARCELABLE_ADAPTER.writeToParcel(value.getAuthor(), dest, flags);
    DATE_SERIALIZABLE_ADAPTER.writeToParcel(value.getCreated(), dest, flags);
    // The last two values are both Strings, so reordering them on only one side would still
    // compile but would swap the location and the URL.
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getOriginalLocation(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getImageUrl(), dest, flags);
  }

  static final Parcelable.Creator<CommentImage> CREATOR = new Parcelable.Creator<CommentImage>() {
    @Override
    public CommentImage createFromParcel(Parcel in) {
      String commentId = StaticAdapters.STRING_ADAPTER.readFromParcel(in);
      User author = USER_PARCELABLE_ADAPTER.readFromParcel(in);
      Date created = DATE_SERIALIZABLE_ADAPTER.readFromParcel(in);
      String originalLocation = StaticAdapters.STRING_ADAPTER.readFromParcel(in);
      String imageUrl = StaticAdapters.STRING_ADAPTER.readFromParcel(in);
      // Constructor arguments follow the read order, which follows the write order in
      // writeToParcel.
      return new CommentImage(commentId, author, created, originalLocation, imageUrl);
    }

    @Override
    public CommentImage[] newArray(int size) {
      return new CommentImage[size];
    }
  };
}
