/*
 * One block of article body content, tagged with a ContentType and holding sections for headline,
 * text, quote, video, image collection and recipes. It moves through Android Parcels:
 * writeToParcel stores the type and then each section in a fixed order, and the Parcel constructor
 * reads them back in that same order. CREATOR rebuilds single blocks for Article's typed list and
 * builds arrays.
 */
package com.solrilia.kitchenstories.model.feed.article;

import android.os.Parcel;
import android.os.Parcelable;

public class Content implements Parcelable {
  public final ContentType type;

  public final ContentHeadline headline;
  public final ContentText text;
  public final ContentQuote quote;
  public final ContentVideo video;
  public final ContentImageCollection image_collection;
  public final ContentRecipes recipes;

  /**
   * Nothing here checks which sections are set or that they match the type.
   */
  public Content(ContentType type, ContentHeadline headline, ContentText text, ContentQuote quote, ContentVideo video, ContentImageCollection image_collection, ContentRecipes recipes) {
    this.type = type;
    this.headline = headline;
    this.text = text;
    this.quote = quote;
    this.video = video;
    this.image_collection = image_collection;
    this.recipes = recipes;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // writeParcelable records each object's class before its data so readParcelable can rebuild
    // it, and a null section is written as null and read back as null.
    dest.writeParcelable(this.type, flags);
    dest.writeParcelable(this.headline, flags);
    dest.writeParcelable(this.text, flags);
    dest.writeParcelable(this.quote, flags);
    dest.writeParcelable(this.video, flags);
    dest.writeParcelable(this.image_collection, flags);
    dest.writeParcelable(this.recipes, flags);
  }

  /**
   * Each readParcelable needs a class loader that can find that section's class; the order must
   * match writeToParcel exactly.
   */
  protected Content(Parcel in) {
    this.type = in.readParcelable(ContentType.class.getClassLoader());
    this.headline = in.readParcelable(ContentHeadline.class.getClassLoader());
    this.text = in.readParcelable(ContentText.class.getClassLoader());
    this.quote = in.readParcelable(ContentQuote.class.getClassLoader());
    this.video = in.readParcelable(ContentVideo.class.getClassLoader());
    this.image_collection = in.readParcelable(ContentImageCollection.class.getClassLoader());
    this.recipes = in.readParcelable(ContentRecipes.class.getClassLoader());
  }

  public static final Parcelable.Creator<Content> CREATOR = new Parcelable.Creator<Content>() {
    @Override
    public Content createFromParcel(Parcel source) {
      return new Content(source);
    }

    @Override
    public Content[] newArray(int size) {
      return new Content[size];
    }
  };
}
