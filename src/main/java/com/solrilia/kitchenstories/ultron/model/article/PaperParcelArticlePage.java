/*
 * Parcels an ArticlePage as its page links followed by its list of articles, and reads them back
 * in that same order. The article list adapter delegates each element to the Article parcelable
 * adapter.
 */
package com.solrilia.kitchenstories.ultron.model.article;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrilia.kitchenstories.ultron.model.base.PageLinks;

import java.util.List;

import paperparcel.TypeAdapter;
import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;

/**
 * Holds the static methods which interact with {@link ArticlePage}.
 */
@SuppressWarnings("all")
final class PaperParcelArticlePage {
  static final TypeAdapter<PageLinks> PAGE_LINKS_PARCELABLE_ADAPTER = new ParcelableAdapter<>(null);

  static final TypeAdapter<Article> ARTICLE_PARCELABLE_ADAPTER = new ParcelableAdapter<>(null);

  static final TypeAdapter<List<Article>> ARTICLE_LIST_ADAPTER = new ListAdapter<>(ARTICLE_PARCELABLE_ADAPTER);

  static final Parcelable.Creator<ArticlePage> CREATOR = new Parcelable.Creator<ArticlePage>() {
    @Override
    public ArticlePage createFromParcel(Parcel source) {
      // Links are read before the data list because writeToParcel writes them first; swapping
      // either side would misread the parcel.
      PageLinks links = PAGE_LINKS_PARCELABLE_ADAPTER.readFromParcel(source);
      List<Article> data = ARTICLE_LIST_ADAPTER.readFromParcel(source);
      return new ArticlePage(links, data);
    }

    @Override
    public ArticlePage[] newArray(int size) {
      return new ArticlePage[size];
    }
  };

  /**
   * Private, so the class only holds static members.
   */
  private PaperParcelArticlePage() {
  }

  static void writeToParcel(ArticlePage value, Parcel dest, int flags) {
    PAGE_LINKS_PARCELABLE_ADAPTER.writeToParcel(value.getLinks(), dest, flags);
    // Must stay second to match the read of data in CREATOR.
    ARTICLE_LIST_ADAPTER.writeToParcel(value.getData(), dest, flags);
  }
}
