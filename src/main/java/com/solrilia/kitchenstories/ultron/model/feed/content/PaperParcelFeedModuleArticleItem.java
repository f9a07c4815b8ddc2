/*
 * Converts a FeedModuleArticleItem to and from an Android Parcel as a title, a subtitle and an
 * article. writeToParcel writes them and CREATOR.createFromParcel reads them back in that order.
 */
package com.solrilia.kitchenstories.ultron.model.feed.content;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrilia.kitchenstories.ultron.model.article.Article;

import paperparcel.TypeAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;

final class PaperParcelFeedModuleArticleItem {
  static final TypeAdapter<Article> ARTICLE_PARCELABLE_ADAPTER = new ParcelableAdapter<Article>(null);

  private PaperParcelFeedModuleArticleItem() { }

  static final Parcelable.Creator<FeedModuleArticleItem> CREATOR = new Parcelable.Creator<FeedModuleArticleItem>() {
    @Override
    public FeedModuleArticleItem createFromParcel(Parcel source) {
      String title = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // The second string read is the subtitle. Title and subtitle share one adapter, so only
      // their order keeps them matched to the two write calls.
      String subtitle = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      Article article = ARTICLE_PARCELABLE_ADAPTER.readFromParcel(source);
      return new FeedModuleArticleItem(title, subtitle, article);
    }

    @Override
    public FeedModuleArticleItem[] newArray(int size) {
      // Returns an array of the given length with every slot null, for the Parcelable contract.
      return new FeedModuleArticleItem[size];
    }
  };

  static void writeToParcel(FeedModuleArticleItem value, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getTitle(), dest, flags);
      StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSubtitle(), dest, flags);
      ARTICLE_PARCELABLE_ADAPTER.writeToParcel(value.getArticle(), dest, flags);
  }
}
