/*
 * Flattens a Comment into an Android Parcel and rebuilds it field by field. The stream carries no
 * names or tags, only values in a fixed order. writeToParcel emits fifteen values, and
 * CREATOR.createFromParcel reads them back in that same order before calling the fifteen-argument
 * Comment constructor. The static adapters are built once when the class loads and are shared by
 * both directions. Any field added, removed or moved on one side must change at the same position
 * on the other, or every later field is read from the wrong bytes.
 */
package com.solrilia.kitchenstories.ultron.model.comment;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrilia.kitchenstories.ultron.model.base.Tile;
import com.solrilia.kitchenstories.ultron.model.user.User;

import java.util.Date;
import java.util.List;

import paperparcel.TypeAdapter;
import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.SerializableAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelComment {

  static final TypeAdapter<User> USER_PARCELABLE_ADAPTER = new ParcelableAdapter<>(null);

  static final TypeAdapter<Date> DATE_SERIALIZABLE_ADAPTER = new SerializableAdapter<>();

  static final TypeAdapter<CommentImage> COMMENT_IMAGE_PARCELABLE_ADAPTER =
      new ParcelableAdapter<>(null);

  /**
   * Wraps the single-image adapter so that each list element is written through
   * COMMENT_IMAGE_PARCELABLE_ADAPTER; that element adapter must be declared above this one to be
   * available here.
   */
  static final TypeAdapter<List<CommentImage>> COMMENT_IMAGE_LIST_ADAPTER =
      new ListAdapter<>(COMMENT_IMAGE_PARCELABLE_ADAPTER);

  static final TypeAdapter<Comment> COMMENT_PARCELABLE_ADAPTER = new ParcelableAdapter<>(null);

  /**
   * A comment's recent answers are themselves Comment objects, so this list adapter delegates each
   * element to the Comment parcelable adapter, and one comment's data can hold further comments.
   */
  static final TypeAdapter<List<Comment>> COMMENT_LIST_ADAPTER =
      new ListAdapter<>(COMMENT_PARCELABLE_ADAPTER);

  static final TypeAdapter<Tile> TILE_PARCELABLE_ADAPTER = new ParcelableAdapter<>(null);

  static final TypeAdapter<List<String>> STRING_LIST_ADAPTER = new ListAdapter<>(StaticAdapters.STRING_ADAPTER);

  private PaperParcelComment() {
  }

  static void writeToParcel(Comment value, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getId(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getOriginalComment(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getOriginalLanguage(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getOriginalLocation(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getComment(), dest, flags);
    USER_PARCELABLE_ADAPTER.writeToParcel(value.getAuthor(), dest, flags);
    DATE_SERIALIZABLE_ADAPTER.writeToParcel(value.getCreated(), dest, flags);
    // The two counters are primitive ints written directly with no adapter, so there is no null
    // case for them.
    dest.writeInt(value.getLikeCount());
    dest.writeInt(value.getReplyCount());
    COMMENT_IMAGE_LIST_ADAPTER.writeToParcel(value.getImages(), dest, flags);
    COMMENT_LIST_ADAPTER.writeToParcel(value.getRecentAnswers(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getParent(), dest, flags);
    TILE_PARCELABLE_ADAPTER.writeToParcel(value.getFeedItem(), dest, flags);
    STRING_LIST_ADAPTER.writeToParcel(value.getLocalImages(), dest, flags);
    // Unlike localImages just before it, errors goes through writeNullable, so the reading side
    // must use readNullable; using the plain list adapter on one side and the nullable wrapper on
    // the other would misalign the stream.
    Utils.writeNullable(value.getErrors(), dest, flags, STRING_LIST_ADAPTER);
  }

  static final Parcelable.Creator<Comment> CREATOR = new Parcelable.Creator<Comment>() {
    @Override
    public Comment createFromParcel(Parcel in) {
      // Reads mirror writeToParcel exactly, from id first to errors last.
      String id = StaticAdapters.STRING_ADAPTER.readFromParcel(in);
      String originalComment = StaticAdapters.STRING_ADAPTER.readFromParcel(in);
      String originalLanguage = StaticAdapters.STRING_ADAPTER.readFromParcel(in);
      String originalLocation = StaticAdapters.STRING_ADAPTER.readFromParcel(in);
      String comment = StaticAdapters.STRING_ADAPTER.readFromParcel(in);
      User author = USER_PARCELABLE_ADAPTER.readFromParcel(in);
      Date created = DATE_SERIALIZABLE_ADAPTER.readFromParcel(in);
      int likeCount = in.readInt();
      int replyCount = in.readInt();
      List<CommentImage> images = COMMENT_IMAGE_LIST_ADAPTER.readFromParcel(in);
      List<Comment> recentAnswers = COMMENT_LIST_ADAPTER.readFromParcel(in);
      String parent = StaticAdapters.STRING_ADAPTER.readFromParcel(in);
      Tile feedItem = TILE_PARCELABLE_ADAPTER.readFromParcel(in);
      List<String> localImages = STRING_LIST_ADAPTER.readFromParcel(in);
      List<String> errors = Utils.readNullable(in, STRING_LIST_ADAPTER);
      // The first five arguments are all Strings, so swapping two would still compile but would
      // put text in the wrong field; keep this order aligned with the reads above.
      return new Comment(id, originalComment, originalLanguage, originalLocation, comment, author, created, likeCount, replyCount, images, recentAnswers, parent, feedItem, localImages, errors);
    }

    @Override
    public Comment[] newArray(int size) {
      // Returns an array of the requested length whose slots are all null, as Java initializes
      // object arrays.
      return new Comment[size];
    }
  };
}
