/*
 * Carries a ContentText through a Parcel as its single text string, written by writeToParcel and
 * read back by CREATOR to construct a new ContentText.
 */
package com.solrilia.kitchenstories.ultron.model.article;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

final class PaperParcelContentText {
  static final Parcelable.Creator<ContentText> CREATOR = new Parcelable.Creator<ContentText>() {
    @Override
    public ContentText createFromParcel(Parcel parcel) {
      String _text = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      return new ContentText(_text);
    }

    @Override
    public ContentText[] newArray(int size) {
      // Returns an array of the requested size filled with nulls, as the Parcelable.Creator
      // contract requires for typed arrays.
      return new ContentText[size];
    }
  };

  private PaperParcelContentText() {
  }

  static void writeToParcel(ContentText value, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getText(), dest, flags);
  }
}
