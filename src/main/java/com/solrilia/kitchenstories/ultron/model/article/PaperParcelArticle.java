/*
 * Writes an Article into an Android Parcel and rebuilds it from one, field by field, using
 * PaperParcel adapters for strings, nested parcelables, lists and the Date, and raw ints for the
 * three counts. writeToParcel and CREATOR.createFromParcel must use the same field order, because
 * a Parcel carries no field names and reading takes values back position by position. The static
 * adapters are built once and shared by both paths, and each list adapter wraps the adapter for
 * its element type.
 */
package com.solrilia.kitchenstories.ultron.model.article;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrilia.kitchenstories.ultron.model.base.Image;
import com.solrilia.kitchenstories.ultron.model.base.PartnerTag;
import com.solrilia.kitchenstories.ultron.model.base.Tag;
import com.solrilia.kitchenstories.ultron.model.comment.Comment;
import com.solrilia.kitchenstories.ultron.model.comment.CommentImage;
import com.solrilia.kitchenstories.ultron.model.user.User;
import com.solrilia.kitchenstories.ultron.model.video.Video;

import java.util.Date;
import java.util.List;

import paperparcel.TypeAdapter;
import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.SerializableAdapter;
import paperparcel.internal.StaticAdapters;

/**
 * Holds the static methods which interact with {@link Article}.
 */
@SuppressWarnings("all")
final class PaperParcelArticle {
  static final TypeAdapter<Image> IMAGE_PARCELABLE_ADAPTER = new ParcelableAdapter<>(null);

  static final TypeAdapter<User> USER_PARCELABLE_ADAPTER = new ParcelableAdapter<>(null);

  static final TypeAdapter<Content> CONTENT_PARCELABLE_ADAPTER = new ParcelableAdapter<>(null);

  /**
   * Each list adapter delegates every element to the element adapter declared just above it, and
   * that adapter is already initialised here because static fields initialise in declaration
   * order.
   */
  static final TypeAdapter<List<Content>> CONTENT_LIST_ADAPTER = new ListAdapter<>(CONTENT_PARCELABLE_ADAPTER);

  static final TypeAdapter<CommentImage> COMMENT_IMAGE_PARCELABLE_ADAPTER = new ParcelableAdapter<>(null);

  static final TypeAdapter<List<CommentImage>> COMMENT_IMAGE_LIST_ADAPTER = new ListAdapter<>(COMMENT_IMAGE_PARCELABLE_ADAPTER);

  static final TypeAdapter<Comment> COMMENT_PARCELABLE_ADAPTER = new ParcelableAdapter<>(null);

  static final TypeAdapter<List<Comment>> COMMENT_LIST_ADAPTER = new ListAdapter<>(COMMENT_PARCELABLE_ADAPTER);

  static final TypeAdapter<Tag> TAG_PARCELABLE_ADAPTER = new ParcelableAdapter<>(null);

  static final TypeAdapter<List<Tag>> TAG_LIST_ADAPTER = new ListAdapter<>(TAG_PARCELABLE_ADAPTER);

  static final TypeAdapter<PartnerTag> PARTNER_TAG_PARCELABLE_ADAPTER = new ParcelableAdapter<>(null);

  static final TypeAdapter<List<PartnerTag>> PARTNER_TAG_LIST_ADAPTER = new ListAdapter<>(PARTNER_TAG_PARCELABLE_ADAPTER);

  /**
   * Date is Serializable rather than Parcelable, so it goes through Java serialization.
   */
  static final TypeAdapter<Date> DATE_SERIALIZABLE_ADAPTER = new SerializableAdapter<>();

  static final TypeAdapter<Video> VIDEO_PARCELABLE_ADAPTER = new ParcelableAdapter<>(null);

  static final Parcelable.Creator<Article> CREATOR = new Parcelable.Creator<Article>() {
    @Override
    public Article createFromParcel(Parcel source) {
      // The read order must match writeToParcel exactly: id, title, image, author, subtitle,
      // content, the three ints, then the four lists, url, contentId, slug, date and video.
      String id = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String title = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      Image image = IMAGE_PARCELABLE_ADAPTER.readFromParcel(source);
      User author = USER_PARCELABLE_ADAPTER.readFromParcel(source);
      String subtitle = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      List<Content> content = CONTENT_LIST_ADAPTER.readFromParcel(source);
      // The counts use readInt directly because they are primitives and need neither an adapter
      // nor null handling.
      int likeCount = source.readInt();
      int commentsCount = source.readInt();
      int commentImagesCount = source.readInt();
      List<CommentImage> commentImages = COMMENT_IMAGE_LIST_ADAPTER.readFromParcel(source);
      List<Comment> comments = COMMENT_LIST_ADAPTER.readFromParcel(source);
      List<Tag> tags = TAG_LIST_ADAPTER.readFromParcel(source);
      List<PartnerTag> partners = PARTNER_TAG_LIST_ADAPTER.readFromParcel(source);
      String url = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String contentId = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String slug = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      Date published_at = DATE_SERIALIZABLE_ADAPTER.readFromParcel(source);
      Video externallyParsedVideo = VIDEO_PARCELABLE_ADAPTER.readFromParcel(source);
      return new Article(id, title, image, author, subtitle, content, likeCount, commentsCount, commentImagesCount, commentImages, comments, tags, partners, url, contentId, slug, published_at, externallyParsedVideo);
    }

    @Override
    public Article[] newArray(int size) {
      // Returns an array of nulls of the requested size, as Parcelable.Creator expects.
      return new Article[size];
    }
  };

  /**
   * Private, so the class only holds static members.
   */
  private PaperParcelArticle() {
  }

  /**
   * Any field added to Article must be written here and read in CREATOR at the same position, or
   * every later field is read from the wrong place.
   */
  static void writeToParcel(Article value, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getId(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getTitle(), dest, flags);
    IMAGE_PARCELABLE_ADAPTER.writeToParcel(value.getImage(), dest, flags);
    USER_PARCELABLE_ADAPTER.writeToParcel(value.getAuthor(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSubtitle(), dest, flags);
    CONTENT_LIST_ADAPTER.writeToParcel(value.getContent(), dest, flags);
    // The counts are written as plain ints straight from the getters, matching the three readInt
    // calls.
    dest.writeInt(value.getLikeCount());
    dest.writeInt(value.getCommentsCount());
    dest.writeInt(value.getCommentImagesCount());
    COMMENT_IMAGE_LIST_ADAPTER.writeToParcel(value.getCommentImages(), dest, flags);
    COMMENT_LIST_ADAPTER.writeToParcel(value.getComments(), dest, flags);
    TAG_LIST_ADAPTER.writeToParcel(value.getTags(), dest, flags);
    PARTNER_TAG_LIST_ADAPTER.writeToParcel(value.getPartners(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getUrl(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getContentId(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSlug(), dest, flags);
    // The published date goes through the Serializable adapter, matching DATE_SERIALIZABLE_ADAPTER
    // on the read side.
    DATE_SERIALIZABLE_ADAPTER.writeToParcel(value.getPublishedAt(), dest, flags);
    VIDEO_PARCELABLE_ADAPTER.writeToParcel(value.getExternallyParsedVideo(), dest, flags);
  }
}
