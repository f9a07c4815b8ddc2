/*
 * Converts a Step to and from an Android Parcel one field at a time, using static type adapters
 * that both directions share. writeToParcel stores the fields in this order: text, headline,
 * image, ingredient list, utensil list, bubble title, bubble text and bubble video. CREATOR reads
 * them back in that same order and passes them to Step's constructor. Because the adapters are
 * shared, the reader and the writer encode each field the same way.
 */
package com.solrilia.kitchenstories.ultron.model.recipe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrilia.kitchenstories.ultron.model.base.Image;
import com.solrilia.kitchenstories.ultron.model.video.Video;

import java.util.List;

import paperparcel.TypeAdapter;
import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;

final class PaperParcelStep {

  private PaperParcelStep() {
  }

  static final TypeAdapter<Image> IMAGE_PARCELABLE_ADAPTER =
      new ParcelableAdapter<Image>(null);

  static final TypeAdapter<FeedIngredient> FEED_INGREDIENT_PARCELABLE_ADAPTER =
      new ParcelableAdapter<FeedIngredient>(null);

  /**
   * Each element of the list is encoded by the FeedIngredient adapter above. That field must be
   * declared first, because static fields are initialised in text order.
   */
  static final TypeAdapter<List<FeedIngredient>> FEED_INGREDIENT_LIST_ADAPTER =
      new ListAdapter<FeedIngredient>(FEED_INGREDIENT_PARCELABLE_ADAPTER);

  static final TypeAdapter<Utensil> UTENSIL_PARCELABLE_ADAPTER =
      new ParcelableAdapter<Utensil>(null);

  static final TypeAdapter<List<Utensil>> UTENSIL_LIST_ADAPTER =
      new ListAdapter<Utensil>(UTENSIL_PARCELABLE_ADAPTER);

  static final TypeAdapter<Video> VIDEO_PARCELABLE_ADAPTER =
      new ParcelableAdapter<Video>(null);

  static final Parcelable.Creator<Step> CREATOR
      = new Parcelable.Creator<Step>() {
    @Override
    public Step createFromParcel(Parcel parcel) {
      // Reads happen in exactly the order writeToParcel writes. Swapping two reads, or adding a
      // field on only one side, shifts every later value and corrupts the rebuilt Step. Swapping
      // two same-typed strings, such as text and headline, raises no error and silently exchanges
      // them.
      return new Step(
          StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
          StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
          IMAGE_PARCELABLE_ADAPTER.readFromParcel(parcel),
          FEED_INGREDIENT_LIST_ADAPTER.readFromParcel(parcel),
          UTENSIL_LIST_ADAPTER.readFromParcel(parcel),
          StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
          StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
          VIDEO_PARCELABLE_ADAPTER.readFromParcel(parcel)
      );
    }

    @Override
    public Step[] newArray(int size) {
      return new Step[size];
    }
  };

  /**
   * The flags are passed unchanged to every adapter. Any change to this sequence must be mirrored
   * in CREATOR.
   */
  static void writeToParcel(Step value, Parcel parcel, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getText(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getHeadline(), parcel, flags);
    IMAGE_PARCELABLE_ADAPTER.writeToParcel(value.getImage(), parcel, flags);
    FEED_INGREDIENT_LIST_ADAPTER.writeToParcel(value.getIngredients(), parcel, flags);
    UTENSIL_LIST_ADAPTER.writeToParcel(value.getUtensils(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getBubbleTitle(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getBubbleText(), parcel, flags);
    VIDEO_PARCELABLE_ADAPTER.writeToParcel(value.getBubbleVideo(), parcel, flags);
  }
}
