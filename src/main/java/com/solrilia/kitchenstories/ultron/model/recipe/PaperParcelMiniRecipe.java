/*
 * Writes a MiniRecipe into a Parcel and reads it back, keeping both paths in step through one
 * fixed field order. The static adapters below are shared by CREATOR and writeToParcel. Single
 * Parcelable fields use a ParcelableAdapter, enums use an EnumAdapter, and each list uses a
 * ListAdapter that wraps the adapter for its element type. Strings and the nullable rating go
 * through paperparcel's static adapters, while plain ints use Parcel's own int methods. Any field
 * added, removed or moved must change both methods together.
 */
package com.solrilia.kitchenstories.ultron.model.recipe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrilia.kitchenstories.ultron.model.base.Image;
import com.solrilia.kitchenstories.ultron.model.base.PartnerTag;
import com.solrilia.kitchenstories.ultron.model.base.Tag;
import com.solrilia.kitchenstories.ultron.model.comment.Comment;
import com.solrilia.kitchenstories.ultron.model.comment.CommentImage;
import com.solrilia.kitchenstories.ultron.model.video.Video;

import java.util.List;

import paperparcel.TypeAdapter;
import paperparcel.internal.EnumAdapter;
import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelMiniRecipe {

  static final TypeAdapter<Image> IMAGE_PARCELABLE_ADAPTER = new ParcelableAdapter<Image>(null);

  static final TypeAdapter<RecipeType> RECIPE_TYPE_ENUM_ADAPTER = new EnumAdapter(RecipeType.class);

  static final TypeAdapter<Video> VIDEO_PARCELABLE_ADAPTER = new ParcelableAdapter<Video>(null);

  static final TypeAdapter<CommentImage> COMMENT_IMAGE_PARCELABLE_ADAPTER = new ParcelableAdapter<CommentImage>(null);

  /**
   * Each list adapter is built from the element adapter declared just above it. Static fields
   * initialise in textual order, so the element adapter must come first.
   */
  static final TypeAdapter<List<CommentImage>> COMMENT_IMAGE_LIST_ADAPTER = new ListAdapter<CommentImage>(COMMENT_IMAGE_PARCELABLE_ADAPTER);

  static final TypeAdapter<Comment> COMMENT_PARCELABLE_ADAPTER = new ParcelableAdapter<Comment>(null);

  static final TypeAdapter<List<Comment>> COMMENT_LIST_ADAPTER = new ListAdapter<Comment>(COMMENT_PARCELABLE_ADAPTER);

  static final TypeAdapter<Tag> TAG_PARCELABLE_ADAPTER = new ParcelableAdapter<Tag>(null);

  static final TypeAdapter<List<Tag>> TAG_LIST_ADAPTER = new ListAdapter<Tag>(TAG_PARCELABLE_ADAPTER);

  static final TypeAdapter<PartnerTag> PARTNER_TAG_PARCELABLE_ADAPTER = new ParcelableAdapter<PartnerTag>(null);

  static final TypeAdapter<List<PartnerTag>> PARTNER_TAG_LIST_ADAPTER = new ListAdapter<PartnerTag>(PARTNER_TAG_PARCELABLE_ADAPTER);

  /**
   * Rebuilds a MiniRecipe by reading the values in exactly the order writeToParcel wrote them,
   * then passes them to the constructor.
   */
  static final Parcelable.Creator<MiniRecipe> CREATOR = new Parcelable.Creator<MiniRecipe>() {
    @Override
    public MiniRecipe createFromParcel(Parcel parcel) {
      String id = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      String title = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      Image image = IMAGE_PARCELABLE_ADAPTER.readFromParcel(parcel);
      RecipeType type = RECIPE_TYPE_ENUM_ADAPTER.readFromParcel(parcel);
      Video video = VIDEO_PARCELABLE_ADAPTER.readFromParcel(parcel);
      // Counts and times are primitive ints read with readInt, so they have no null state, unlike
      // the rating just below.
      int likeCount = parcel.readInt();
      Float rating = Utils.<Float>readNullable(parcel, StaticAdapters.FLOAT_ADAPTER);
      int ratingCount = parcel.readInt();
      int commentsCount = parcel.readInt();
      // In this layout, commentImagesCount and commentImages come before comments. The Recipe
      // layout orders these fields differently, so the two cannot share a read or write sequence.
      int commentImagesCount = parcel.readInt();
      List<CommentImage> commentImages = COMMENT_IMAGE_LIST_ADAPTER.readFromParcel(parcel);
      List<Comment> comments = COMMENT_LIST_ADAPTER.readFromParcel(parcel);
      int preparationTime = parcel.readInt();
      int bakingTime = parcel.readInt();
      int restingTime = parcel.readInt();
      List<Tag> tags = TAG_LIST_ADAPTER.readFromParcel(parcel);
      List<PartnerTag> partners = PARTNER_TAG_LIST_ADAPTER.readFromParcel(parcel);
      String contentId = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      String slug = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      // The constructor's argument order is the only link between these local names and the
      // fields. Swapping neighbouring values of the same type, such as the three time ints, would
      // still compile but would mix up the data.
      return new MiniRecipe(id, title, image, type, video, likeCount, rating, ratingCount, commentsCount, commentImagesCount, commentImages, comments, preparationTime, bakingTime, restingTime, tags, partners, contentId, slug);
    }

    @Override
    public MiniRecipe[] newArray(int size) {
      return new MiniRecipe[size];
    }
  };

  private PaperParcelMiniRecipe() {
  }

  /**
   * Writes each field in the same order CREATOR reads it. The getters' values go into the parcel
   * one after another with no field tags.
   */
  static void writeToParcel(MiniRecipe value, Parcel parcel, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getId(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getTitle(), parcel, flags);
    IMAGE_PARCELABLE_ADAPTER.writeToParcel(value.getImage(), parcel, flags);
    RECIPE_TYPE_ENUM_ADAPTER.writeToParcel(value.getType(), parcel, flags);
    VIDEO_PARCELABLE_ADAPTER.writeToParcel(value.getVideo(), parcel, flags);
    parcel.writeInt(value.getLikeCount());
    Utils.<Float>writeNullable(value.getRating(), parcel, flags, StaticAdapters.FLOAT_ADAPTER);
    parcel.writeInt(value.getRatingCount());
    parcel.writeInt(value.getCommentsCount());
    parcel.writeInt(value.getCommentImagesCount());
    COMMENT_IMAGE_LIST_ADAPTER.writeToParcel(value.getCommentImages(), parcel, flags);
    COMMENT_LIST_ADAPTER.writeToParcel(value.getComments(), parcel, flags);
    parcel.writeInt(value.getPreparationTime());
    parcel.writeInt(value.getBakingTime());
    parcel.writeInt(value.getRestingTime());
    TAG_LIST_ADAPTER.writeToParcel(value.getTags(), parcel, flags);
    PARTNER_TAG_LIST_ADAPTER.writeToParcel(value.getPartners(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getContentId(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSlug(), parcel, flags);
  }
}
