/*
 * Parcels a SearchResultItemRecipe as fourteen values, which createFromParcel reads back in the
 * same order writeToParcel writes them. Strings use the shared string adapter, and the image and
 * video use adapters built on their CREATORs. Partner tags go through a list adapter wrapped in
 * the Utils nullable helpers. The rating, counts and times are written as raw primitives.
 */
package com.solrilia.kitchenstories.repo.search.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.Parcelable.Creator;

import com.solrilia.kitchenstories.ultron.model.base.Image;
import com.solrilia.kitchenstories.ultron.model.base.PartnerTag;
import com.solrilia.kitchenstories.ultron.model.video.Video;

import java.util.List;

import paperparcel.TypeAdapter;
import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.Utils;

import static paperparcel.internal.StaticAdapters.STRING_ADAPTER;

final class PaperParcelSearchResultItemRecipe {
  static final TypeAdapter<Image> IMAGE_PARCELABLE_ADAPTER = new ParcelableAdapter<Image>(Image.CREATOR);

  static final TypeAdapter<PartnerTag> PARTNER_TAG_PARCELABLE_ADAPTER =
      new ParcelableAdapter<PartnerTag>(PartnerTag.CREATOR);

  /**
   * Builds the list adapter on the PartnerTag element adapter, so each entry is parcelled through
   * PartnerTag.CREATOR.
   */
  static final TypeAdapter<List<PartnerTag>> PARTNER_TAG_LIST_ADAPTER =
      new ListAdapter<PartnerTag>(PARTNER_TAG_PARCELABLE_ADAPTER);

  static final TypeAdapter<Video> VIDEO_PARCELABLE_ADAPTER =
      new ParcelableAdapter<Video>(Video.CREATOR);

  static final Parcelable.Creator<SearchResultItemRecipe> CREATOR = new Creator<SearchResultItemRecipe>() {
    @Override
    public SearchResultItemRecipe createFromParcel(Parcel parcel) {
      String id = STRING_ADAPTER.readFromParcel(parcel);
      String title = STRING_ADAPTER.readFromParcel(parcel);
      Image image = IMAGE_PARCELABLE_ADAPTER.readFromParcel(parcel);
      String slug = STRING_ADAPTER.readFromParcel(parcel);
      String recipeType = STRING_ADAPTER.readFromParcel(parcel);
      String contentId = STRING_ADAPTER.readFromParcel(parcel);
      int likeCount = parcel.readInt();
      // Paired with writeNullable in writeToParcel. Both sides must use the nullable wrapper, or
      // every later field is read from the wrong position.
      List<PartnerTag> partners = Utils.readNullable(parcel, PARTNER_TAG_LIST_ADAPTER);
      Video video = VIDEO_PARCELABLE_ADAPTER.readFromParcel(parcel);
      // rating is the only float. It must be read with readFloat at this position to match
      // writeFloat; reading it as an int would misinterpret its bits.
      float rating = parcel.readFloat();
      int ratingCount = parcel.readInt();
      // The three times are consecutive ints in the order preparation, baking, resting. Swapping
      // two of them would not fail; it would exchange their values.
      int preparationTime = parcel.readInt();
      int bakingTime = parcel.readInt();
      int restingTime = parcel.readInt();
      return new SearchResultItemRecipe(id, title, image, slug, recipeType, contentId, likeCount, partners, video, rating, ratingCount, preparationTime, bakingTime, restingTime);
    }

    @Override
    public SearchResultItemRecipe[] newArray(int size) {
      return new SearchResultItemRecipe[size];
    }
  };

  private PaperParcelSearchResultItemRecipe() {
  }

  /**
   * This write order is the contract for createFromParcel. A new field must be added at the same
   * position in both methods.
   */
  static void writeToParcel(SearchResultItemRecipe value, Parcel dest, int flags) {
    STRING_ADAPTER.writeToParcel(value.getId(), dest, flags);
    STRING_ADAPTER.writeToParcel(value.getTitle(), dest, flags);
    IMAGE_PARCELABLE_ADAPTER.writeToParcel(value.getImage(), dest, flags);
    STRING_ADAPTER.writeToParcel(value.getSlug(), dest, flags);
    STRING_ADAPTER.writeToParcel(value.getRecipeType(), dest, flags);
    STRING_ADAPTER.writeToParcel(value.getContentId(), dest, flags);
    dest.writeInt(value.getLikeCount());
    Utils.writeNullable(value.getPartners(), dest, flags, PARTNER_TAG_LIST_ADAPTER);
    VIDEO_PARCELABLE_ADAPTER.writeToParcel(value.getVideo(), dest, flags);
    dest.writeFloat(value.getRating());
    dest.writeInt(value.getRatingCount());
    dest.writeInt(value.getPreparationTime());
    dest.writeInt(value.getBakingTime());
    dest.writeInt(value.getRestingTime());
  }
}
