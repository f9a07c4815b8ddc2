/*
 * Parcels a Content block as its ContentType enum followed by six typed parts (headline, text,
 * quote, video, image collection and recipes), each through its own adapter, and rebuilds it by
 * reading them back in that order. Every slot is written and read on each call whatever the type,
 * so the parcel layout never varies between content kinds.
 */
package com.solrilia.kitchenstories.ultron.model.article;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.TypeAdapter;
import paperparcel.internal.EnumAdapter;
import paperparcel.internal.ParcelableAdapter;

/**
 * Holds the static methods which interact with {@link Content}.
 */
@SuppressWarnings("all")
final class PaperParcelContent {
  /**
   * ContentType is parcelled through PaperParcel's EnumAdapter for that enum class.
   */
  static final TypeAdapter<ContentType> CONTENT_TYPE_ENUM_ADAPTER = new EnumAdapter<>(ContentType.class);

  static final TypeAdapter<ContentHeadline> CONTENT_HEADLINE_PARCELABLE_ADAPTER = new ParcelableAdapter<>(null);

  static final TypeAdapter<ContentText> CONTENT_TEXT_PARCELABLE_ADAPTER = new ParcelableAdapter<>(null);

  static final TypeAdapter<ContentQuote> CONTENT_QUOTE_PARCELABLE_ADAPTER = new ParcelableAdapter<>(null);

  static final TypeAdapter<ContentVideo> CONTENT_VIDEO_PARCELABLE_ADAPTER = new ParcelableAdapter<>(null);

  static final TypeAdapter<ContentImageCollection> CONTENT_IMAGE_COLLECTION_PARCELABLE_ADAPTER = new ParcelableAdapter<>(null);

  static final TypeAdapter<ContentRecipes> CONTENT_RECIPES_PARCELABLE_ADAPTER = new ParcelableAdapter<>(null);

  static final Parcelable.Creator<Content> CREATOR = new Parcelable.Creator<Content>() {
    @Override
    public Content createFromParcel(Parcel source) {
      // The type comes first in the parcel, then the six parts in the order writeToParcel used;
      // the positions must stay in step on both sides.
      ContentType type = CONTENT_TYPE_ENUM_ADAPTER.readFromParcel(source);
      ContentHeadline headline = CONTENT_HEADLINE_PARCELABLE_ADAPTER.readFromParcel(source);
      ContentText text = CONTENT_TEXT_PARCELABLE_ADAPTER.readFromParcel(source);
      ContentQuote quote = CONTENT_QUOTE_PARCELABLE_ADAPTER.readFromParcel(source);
      ContentVideo video = CONTENT_VIDEO_PARCELABLE_ADAPTER.readFromParcel(source);
      ContentImageCollection imageCollection = CONTENT_IMAGE_COLLECTION_PARCELABLE_ADAPTER.readFromParcel(source);
      ContentRecipes recipes = CONTENT_RECIPES_PARCELABLE_ADAPTER.readFromParcel(source);
      // All six parts go to the constructor whatever the type, so reading does not depend on which
      // part the type selects.
      return new Content(type, headline, text, quote, video, imageCollection, recipes);
    }

    @Override
    public Content[] newArray(int size) {
      // Returns an array of nulls of the requested size.
      return new Content[size];
    }
  };

  private PaperParcelContent() {
  }

  /**
   * A new content kind needs a new adapter plus matching write and read calls at the same position
   * in both methods.
   */
  static void writeToParcel(Content value, Parcel dest, int flags) {
    CONTENT_TYPE_ENUM_ADAPTER.writeToParcel(value.getType(), dest, flags);
    CONTENT_HEADLINE_PARCELABLE_ADAPTER.writeToParcel(value.getHeadline(), dest, flags);
    CONTENT_TEXT_PARCELABLE_ADAPTER.writeToParcel(value.getText(), dest, flags);
    CONTENT_QUOTE_PARCELABLE_ADAPTER.writeToParcel(value.getQuote(), dest, flags);
    CONTENT_VIDEO_PARCELABLE_ADAPTER.writeToParcel(value.getVideo(), dest, flags);
    CONTENT_IMAGE_COLLECTION_PARCELABLE_ADAPTER.writeToParcel(value.getImageCollection(), dest, flags);
    CONTENT_RECIPES_PARCELABLE_ADAPTER.writeToParcel(value.getRecipes(), dest, flags);
  }
}
