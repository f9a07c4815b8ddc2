/*
 * An article feed item with its image, author, subtitle, body content blocks and links, which can
 * travel inside an Android Parcel. Fields are public and mutable, and the no-argument constructor
 * leaves them unset for later filling. writeToParcel and the Parcel constructor both first hand
 * off to BaseFeedItem, then handle this class's fields in one fixed order. CREATOR is the entry
 * point Android uses to rebuild instances and arrays.
 */
package com.solrilia.kitchenstories.model.feed.article;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrilia.kitchenstories.model.feed.base.BaseFeedItem;
import com.solrilia.kitchenstories.model.feed.base.Image;
import com.solrilia.kitchenstories.model.feed.base.User;

import java.util.Date;
import java.util.List;

public class Article extends BaseFeedItem implements Parcelable {
  public String id;
  public Image detail_image;
  public String slug;
  public Date published_at;
  public User author;
  public String subtitle;
  public List<Content> content;
  public String url;
  public String short_url;

  public Article() {
  }

  /**
   * Reads fields in exactly the order writeToParcel writes them, after the superclass has read its
   * part; any change on one side must be mirrored on the other or later fields are read from the
   * wrong place.
   */
  protected Article(Parcel in) {
    super(in);
    this.id = in.readString();
    this.detail_image = in.readParcelable(Image.class.getClassLoader());
    this.slug = in.readString();
    // The Date travels as a Serializable, matching writeSerializable below.
    this.published_at = (Date) in.readSerializable();
    this.author = in.readParcelable(User.class.getClassLoader());
    this.subtitle = in.readString();
    // Rebuilds the list through Content.CREATOR, the counterpart of writeTypedList in
    // writeToParcel.
    this.content = in.createTypedArrayList(Content.CREATOR);
    this.url = in.readString();
    this.short_url = in.readString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeString(this.id);
    dest.writeParcelable(this.detail_image, flags);
    dest.writeString(this.slug);
    dest.writeSerializable(this.published_at);
    dest.writeParcelable(this.author, flags);
    dest.writeString(this.subtitle);
    dest.writeTypedList(this.content);
    dest.writeString(this.url);
    dest.writeString(this.short_url);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<Article> CREATOR = new Parcelable.Creator<Article>() {
    @Override
    public Article createFromParcel(Parcel source) {
      return new Article(source);
    }

    @Override
    public Article[] newArray(int size) {
      return new Article[size];
    }
  };
}
