/*
 * A short recipe feed item with ids, owner, root cookbook, video and client-side counters and
 * favourite flag, which can pass through an Android Parcel. After the BaseFeedItem part, only the
 * id strings, owner, cookbook and video are parcelled, in a fixed order.
 */
package com.solrilia.kitchenstories.model.feed.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrilia.kitchenstories.model.RecipeLikeAndCookbookCount;

public class MiniRecipe extends BaseFeedItem implements Parcelable {
  public String id;
  public String craft_id;
  public User owner;
  public Cookbook root_cookbook;
  /**
   * The two transient fields are never written to the Parcel, so after a round trip counters is
   * null and isFavorite is false until set again.
   */
  public transient RecipeLikeAndCookbookCount counters;
  public transient boolean isFavorite;
  public Video video;

  public MiniRecipe() {
  }

  /**
   * Field order must match writeToParcel exactly, after the superclass has read its own part.
   */
  protected MiniRecipe(Parcel in) {
    super(in);
    this.id = in.readString();
    this.craft_id = in.readString();
    this.owner = in.readParcelable(User.class.getClassLoader());
    this.root_cookbook = in.readParcelable(Cookbook.class.getClassLoader());
    this.video = in.readParcelable(Video.class.getClassLoader());
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeString(this.id);
    dest.writeString(this.craft_id);
    dest.writeParcelable(this.owner, flags);
    dest.writeParcelable(this.root_cookbook, flags);
    dest.writeParcelable(this.video, flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<MiniRecipe> CREATOR = new Parcelable.Creator<MiniRecipe>() {
    @Override
    public MiniRecipe createFromParcel(Parcel source) {
      return new MiniRecipe(source);
    }

    @Override
    public MiniRecipe[] newArray(int size) {
      return new MiniRecipe[size];
    }
  };
}
