/*
 * Parcels a SearchResultItemCategory as seven values: id, title, image, slug, filters, query and
 * index. All except the image are strings handled by the shared string adapter. The image goes
 * through an adapter built on Image.CREATOR. createFromParcel reads the values back in the same
 * order writeToParcel writes them.
 */
package com.solrilia.kitchenstories.repo.search.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.Parcelable.Creator;

import com.solrilia.kitchenstories.ultron.model.base.Image;

import paperparcel.TypeAdapter;
import paperparcel.internal.ParcelableAdapter;

import static paperparcel.internal.StaticAdapters.STRING_ADAPTER;

final class PaperParcelSearchResultItemCategory {
  static final TypeAdapter<Image> IMAGE_PARCELABLE_ADAPTER = new ParcelableAdapter<Image>(Image.CREATOR);

  static final Parcelable.Creator<SearchResultItemCategory> CREATOR = new Creator<SearchResultItemCategory>() {
    @Override
    public SearchResultItemCategory createFromParcel(Parcel parcel) {
      String id = STRING_ADAPTER.readFromParcel(parcel);
      String title = STRING_ADAPTER.readFromParcel(parcel);
      Image image = IMAGE_PARCELABLE_ADAPTER.readFromParcel(parcel);
      String slug = STRING_ADAPTER.readFromParcel(parcel);
      // filters, query and index are three adjacent strings. If their order differed between read
      // and write, nothing would fail, but their values would be swapped.
      String filters = STRING_ADAPTER.readFromParcel(parcel);
      String query = STRING_ADAPTER.readFromParcel(parcel);
      String index = STRING_ADAPTER.readFromParcel(parcel);
      return new SearchResultItemCategory(id, title, image, slug, filters, query, index);
    }

    @Override
    public SearchResultItemCategory[] newArray(int size) {
      return new SearchResultItemCategory[size];
    }
  };

  private PaperParcelSearchResultItemCategory() {
  }

  /**
   * value must not be null, because its getters are called on it directly.
   */
  static void writeToParcel(SearchResultItemCategory value, Parcel dest, int flags) {
    STRING_ADAPTER.writeToParcel(value.getId(), dest, flags);
    STRING_ADAPTER.writeToParcel(value.getTitle(), dest, flags);
    IMAGE_PARCELABLE_ADAPTER.writeToParcel(value.getImage(), dest, flags);
    STRING_ADAPTER.writeToParcel(value.getSlug(), dest, flags);
    STRING_ADAPTER.writeToParcel(value.getFilters(), dest, flags);
    STRING_ADAPTER.writeToParcel(value.getQuery(), dest, flags);
    STRING_ADAPTER.writeToParcel(value.getIndex(), dest, flags);
  }
}
