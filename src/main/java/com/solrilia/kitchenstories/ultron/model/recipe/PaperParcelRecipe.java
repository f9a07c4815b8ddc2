/*
 * Serializes a full Recipe to an Android Parcel and back. It covers basic metadata, comments,
 * nutrition ints, testimonial data, times, and nested lists of ingredients, utensils, steps,
 * videos, tags and partners. writeToParcel emits each value in one fixed order, and CREATOR reads
 * them back in that same order before calling the Recipe constructor. The static adapters are
 * shared by both directions, and each list adapter wraps the element adapter for its type. Because
 * a parcel carries no field names, changing one method's sequence without the same change to the
 * other shifts every later value.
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

final class PaperParcelRecipe {

  /**
   * Used twice per recipe: for the main image and again for testimonialImage.
   */
  static final TypeAdapter<Image> IMAGE_PARCELABLE_ADAPTER = new ParcelableAdapter<Image>(null);

  static final TypeAdapter<RecipeType> RECIPE_TYPE_ENUM_ADAPTER = new EnumAdapter(RecipeType.class);

  /**
   * Also serves as the element adapter for VIDEO_LIST_ADAPTER, which carries howtoVideos, so it
   * must be declared before that list adapter.
   */
  static final TypeAdapter<Video> VIDEO_PARCELABLE_ADAPTER = new ParcelableAdapter<Video>(null);

  static final TypeAdapter<Comment> COMMENT_PARCELABLE_ADAPTER = new ParcelableAdapter<Comment>(null);

  static final TypeAdapter<List<Comment>> COMMENT_LIST_ADAPTER = new ListAdapter<Comment>(COMMENT_PARCELABLE_ADAPTER);

  static final TypeAdapter<CommentImage> COMMENT_IMAGE_PARCELABLE_ADAPTER = new ParcelableAdapter<CommentImage>(null);

  static final TypeAdapter<List<CommentImage>> COMMENT_IMAGE_LIST_ADAPTER = new ListAdapter<CommentImage>(COMMENT_IMAGE_PARCELABLE_ADAPTER);

  static final TypeAdapter<Difficulty> DIFFICULTY_ENUM_ADAPTER = new EnumAdapter(Difficulty.class);

  static final TypeAdapter<FeedIngredient> FEED_INGREDIENT_PARCELABLE_ADAPTER = new ParcelableAdapter<FeedIngredient>(null);

  static final TypeAdapter<List<FeedIngredient>> FEED_INGREDIENT_LIST_ADAPTER = new ListAdapter<FeedIngredient>(FEED_INGREDIENT_PARCELABLE_ADAPTER);

  static final TypeAdapter<Utensil> UTENSIL_PARCELABLE_ADAPTER = new ParcelableAdapter<Utensil>(null);

  static final TypeAdapter<List<Utensil>> UTENSIL_LIST_ADAPTER = new ListAdapter<Utensil>(UTENSIL_PARCELABLE_ADAPTER);

  static final TypeAdapter<Step> STEP_PARCELABLE_ADAPTER = new ParcelableAdapter<Step>(null);

  static final TypeAdapter<List<Step>> STEP_LIST_ADAPTER = new ListAdapter<Step>(STEP_PARCELABLE_ADAPTER);

  static final TypeAdapter<List<Video>> VIDEO_LIST_ADAPTER = new ListAdapter<Video>(VIDEO_PARCELABLE_ADAPTER);

  static final TypeAdapter<Tag> TAG_PARCELABLE_ADAPTER = new ParcelableAdapter<Tag>(null);

  static final TypeAdapter<List<Tag>> TAG_LIST_ADAPTER = new ListAdapter<Tag>(TAG_PARCELABLE_ADAPTER);

  static final TypeAdapter<PartnerTag> PARTNER_TAG_PARCELABLE_ADAPTER = new ParcelableAdapter<PartnerTag>(null);

  static final TypeAdapter<List<PartnerTag>> PARTNER_TAG_LIST_ADAPTER = new ListAdapter<PartnerTag>(PARTNER_TAG_PARCELABLE_ADAPTER);

  /**
   * Rebuilds a Recipe by reading 36 values in the order writeToParcel writes them and passing them
   * positionally to the constructor.
   */
  static final Parcelable.Creator<Recipe> CREATOR = new Parcelable.Creator<Recipe>() {
    @Override
    public Recipe createFromParcel(Parcel parcel) {
      String id = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      String title = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      Image image = IMAGE_PARCELABLE_ADAPTER.readFromParcel(parcel);
      RecipeType type = RECIPE_TYPE_ENUM_ADAPTER.readFromParcel(parcel);
      Video video = VIDEO_PARCELABLE_ADAPTER.readFromParcel(parcel);
      int likeCount = parcel.readInt();
      // The rating is read through the nullable helper, so a missing rating comes back as null.
      // The counts around it are plain ints and always hold a number.
      Float rating = Utils.<Float>readNullable(parcel, StaticAdapters.FLOAT_ADAPTER);
      int ratingCount = parcel.readInt();
      int commentsCount = parcel.readInt();
      // Unlike the MiniRecipe layout, comments here are read right after commentsCount and before
      // commentImagesCount. This order must match the write sequence in this file only.
      List<Comment> comments = COMMENT_LIST_ADAPTER.readFromParcel(parcel);
      int commentImagesCount = parcel.readInt();
      List<CommentImage> commentImages = COMMENT_IMAGE_LIST_ADAPTER.readFromParcel(parcel);
      Difficulty difficulty = DIFFICULTY_ENUM_ADAPTER.readFromParcel(parcel);
      // Servings and the four nutrition values are five consecutive ints. Since the parcel holds
      // no names, reordering them in one method alone would silently swap, say, fat and protein
      // instead of failing.
      int servings = parcel.readInt();
      int calories = parcel.readInt();
      int fat = parcel.readInt();
      int carbohydrate = parcel.readInt();
      int protein = parcel.readInt();
      String testimonial = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      String testimonialAuthor = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      String testimonialLink = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      // The testimonial image reuses the same Image adapter as the main image, read in its own
      // slot after the three testimonial strings.
      Image testimonialImage = IMAGE_PARCELABLE_ADAPTER.readFromParcel(parcel);
      String bloggerArticleId = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      String pairing = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      int preparationTime = parcel.readInt();
      int bakingTime = parcel.readInt();
      int restingTime = parcel.readInt();
      // Each list is read by its ListAdapter, which delegates every element to the wrapped
      // Parcelable adapter. This way ingredients, utensils, steps and videos are each rebuilt as
      // Parcelables.
      List<FeedIngredient> ingredients = FEED_INGREDIENT_LIST_ADAPTER.readFromParcel(parcel);
      List<Utensil> utensils = UTENSIL_LIST_ADAPTER.readFromParcel(parcel);
      List<Step> steps = STEP_LIST_ADAPTER.readFromParcel(parcel);
      List<Video> howtoVideos = VIDEO_LIST_ADAPTER.readFromParcel(parcel);
      List<Tag> tags = TAG_LIST_ADAPTER.readFromParcel(parcel);
      List<PartnerTag> partners = PARTNER_TAG_LIST_ADAPTER.readFromParcel(parcel);
      String contentId = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      String slug = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      String url = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      // Arguments are positional. The three time ints and the five nutrition ints are same-typed
      // neighbours, where a swap would compile and go unnoticed.
      return new Recipe(id, title, image, type, video, likeCount, rating, ratingCount, commentsCount, comments, commentImagesCount, commentImages, difficulty, servings, calories, fat, carbohydrate, protein, testimonial, testimonialAuthor, testimonialLink, testimonialImage, bloggerArticleId, pairing, preparationTime, bakingTime, restingTime, ingredients, utensils, steps, howtoVideos, tags, partners, contentId, slug, url);
    }

    @Override
    public Recipe[] newArray(int size) {
      return new Recipe[size];
    }
  };

  /**
   * The private constructor keeps this class a holder of static members that is never
   * instantiated.
   */
  private PaperParcelRecipe() {
  }

  /**
   * Writes the values in the order CREATOR reads them. A field added here needs a matching read at
   * the same position there.
   */
  static void writeToParcel(Recipe value, Parcel parcel, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getId(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getTitle(), parcel, flags);
    IMAGE_PARCELABLE_ADAPTER.writeToParcel(value.getImage(), parcel, flags);
    RECIPE_TYPE_ENUM_ADAPTER.writeToParcel(value.getType(), parcel, flags);
    VIDEO_PARCELABLE_ADAPTER.writeToParcel(value.getVideo(), parcel, flags);
    parcel.writeInt(value.getLikeCount());
    // A null rating is written through the nullable helper, while the int getters are written
    // directly with writeInt.
    Utils.<Float>writeNullable(value.getRating(), parcel, flags, StaticAdapters.FLOAT_ADAPTER);
    parcel.writeInt(value.getRatingCount());
    parcel.writeInt(value.getCommentsCount());
    COMMENT_LIST_ADAPTER.writeToParcel(value.getComments(), parcel, flags);
    parcel.writeInt(value.getCommentImagesCount());
    COMMENT_IMAGE_LIST_ADAPTER.writeToParcel(value.getCommentImages(), parcel, flags);
    DIFFICULTY_ENUM_ADAPTER.writeToParcel(value.getDifficulty(), parcel, flags);
    parcel.writeInt(value.getServings());
    parcel.writeInt(value.getCalories());
    parcel.writeInt(value.getFat());
    parcel.writeInt(value.getCarbohydrate());
    parcel.writeInt(value.getProtein());
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getTestimonial(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getTestimonialAuthor(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getTestimonialLink(), parcel, flags);
    IMAGE_PARCELABLE_ADAPTER.writeToParcel(value.getTestimonialImage(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getBloggerArticleId(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getPairing(), parcel, flags);
    parcel.writeInt(value.getPreparationTime());
    parcel.writeInt(value.getBakingTime());
    parcel.writeInt(value.getRestingTime());
    FEED_INGREDIENT_LIST_ADAPTER.writeToParcel(value.getIngredients(), parcel, flags);
    UTENSIL_LIST_ADAPTER.writeToParcel(value.getUtensils(), parcel, flags);
    STEP_LIST_ADAPTER.writeToParcel(value.getSteps(), parcel, flags);
    // howtoVideos is written with the list adapter built on the same Video adapter used for the
    // single video field above.
    VIDEO_LIST_ADAPTER.writeToParcel(value.getHowtoVideos(), parcel, flags);
    TAG_LIST_ADAPTER.writeToParcel(value.getTags(), parcel, flags);
    PARTNER_TAG_LIST_ADAPTER.writeToParcel(value.getPartners(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getContentId(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSlug(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getUrl(), parcel, flags);
  }
}
