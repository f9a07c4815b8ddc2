/*
 * Stores a ContentQuote in a Parcel as two strings, text then author, and CREATOR reads them back
 * in the same order to build a new ContentQuote.
 */
package com.solrilia.kitchenstories.ultron.model.article;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

final class PaperParcelContentQuote {
  static final Parcelable.Creator<ContentQuote> CREATOR = new Parcelable.Creator<ContentQuote>() {
    @Override
    public ContentQuote createFromParcel(Parcel parcel) {
      // Both fields are strings, so a changed read order would not fail but would silently swap
      // text and author.
      String _text = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      String _author = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      return new ContentQuote(_text, _author);
    }

    @Override
    public ContentQuote[] newArray(int size) {
      return new ContentQuote[size];
    }
  };

  private PaperParcelContentQuote() {
  }

  static void writeToParcel(ContentQuote value, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getText(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getAuthor(), dest, flags);
  }
}
