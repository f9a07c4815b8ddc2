/*
 * Parcels a SearchResultItemArticle field by field. Strings go through the shared string adapter,
 * and the image, author and video go through adapters that call each type's own CREATOR. The like
 * count is written as a raw int and the partner tags as a list. createFromParcel reads the ten
 * values in exactly the order writeToParcel writes them and passes them to the constructor in that
 * order. The partner list is the only field wrapped in the Utils nullable helpers, so both its
 * read and its write must use them.
 */
package com.solrilia.kitchenstories.repo.search.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.Parcelable.Creator;

import com.solrilia.kitchenstories.ultron.model.base.Image;
import com.solrilia.kitchenstories.ultron.model.base.PartnerTag;
import com.solrilia.kitchenstories.ultron.model.user.User;
import com.solrilia.kitchenstories.ultron.model.video.Video;

import java.util.List;

import paperparcel.TypeAdapter;
import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.Utils;

import static paperparcel.internal.StaticAdapters.STRING_ADAPTER;

final class PaperParcelSearchResultItemArticle {
  static final TypeAdapter<Image> IMAGE_PARCELABLE_ADAPTER = new ParcelableAdapter<Image>(Image.CREATOR);

  static final TypeAdapter<PartnerTag> PARTNER_TAG_PARCELABLE_ADAPTER =
      new ParcelableAdapter<PartnerTag>(PartnerTag.CREATOR);

  /**
   * Reuses the PartnerTag element adapter, so each list entry is parcelled through
   * PartnerTag.CREATOR.
   */
  static final TypeAdapter<List<PartnerTag>> PARTNER_TAG_LIST_ADAPTER =
      new ListAdapter<PartnerTag>(PARTNER_TAG_PARCELABLE_ADAPTER);

  static final TypeAdapter<User> USER_PARCELABLE_ADAPTER =
      new ParcelableAdapter<User>(User.CREATOR);

  static final TypeAdapter<Video> VIDEO_PARCELABLE_ADAPTER =
      new ParcelableAdapter<Video>(Video.CREATOR);

  static final Parcelable.Creator<SearchResultItemArticle> CREATOR = new Creator<SearchResultItemArticle>() {
    @Override
    public SearchResultItemArticle createFromParcel(Parcel parcel) {
      String id = STRING_ADAPTER.readFromParcel(parcel);
      String title = STRING_ADAPTER.readFromParcel(parcel);
      Image image = IMAGE_PARCELABLE_ADAPTER.readFromParcel(parcel);
      String slug = STRING_ADAPTER.readFromParcel(parcel);
      String contentId = STRING_ADAPTER.readFromParcel(parcel);
      // likeCount is a primitive int paired with writeInt at the same position, so it needs no
      // adapter and has no null case.
      int likeCount = parcel.readInt();
      // Read with readNullable to match writeNullable in writeToParcel. Using the plain list
      // adapter on only one side would shift every later field.
      List<PartnerTag> partners = Utils.readNullable(parcel, PARTNER_TAG_LIST_ADAPTER);
      String subtitle = STRING_ADAPTER.readFromParcel(parcel);
      User author = USER_PARCELABLE_ADAPTER.readFromParcel(parcel);
      Video video = VIDEO_PARCELABLE_ADAPTER.readFromParcel(parcel);
      return new SearchResultItemArticle(id, title, image, slug, contentId, likeCount, partners, subtitle, author, video);
    }

    @Override
    public SearchResultItemArticle[] newArray(int size) {
      return new SearchResultItemArticle[size];
    }
  };

  private PaperParcelSearchResultItemArticle() {
  }

  /**
   * Each getter result is written in constructor order. A new field must be inserted at the same
   * position here and in createFromParcel.
   */
  static void writeToParcel(SearchResultItemArticle value, Parcel dest, int flags) {
    STRING_ADAPTER.writeToParcel(value.getId(), dest, flags);
    STRING_ADAPTER.writeToParcel(value.getTitle(), dest, flags);
    IMAGE_PARCELABLE_ADAPTER.writeToParcel(value.getImage(), dest, flags);
    STRING_ADAPTER.writeToParcel(value.getSlug(), dest, flags);
    STRING_ADAPTER.writeToParcel(value.getContentId(), dest, flags);
    dest.writeInt(value.getLikeCount());
    Utils.writeNullable(value.getPartners(), dest, flags, PARTNER_TAG_LIST_ADAPTER);
    STRING_ADAPTER.writeToParcel(value.getSubtitle(), dest, flags);
    USER_PARCELABLE_ADAPTER.writeToParcel(value.getAuthor(), dest, flags);
    VIDEO_PARCELABLE_ADAPTER.writeToParcel(value.getVideo(), dest, flags);
  }
}
