/*
 * Turns a ContentHeadline into Parcel data and back. writeToParcel stores the level as an int and
 * then the text, and CREATOR reads both in that same order to rebuild the object.
 */
package com.solrilia.kitchenstories.ultron.model.article;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

final class PaperParcelContentHeadline {
  static final Parcelable.Creator<ContentHeadline> CREATOR = new Parcelable.Creator<ContentHeadline>() {
    @Override
    public ContentHeadline createFromParcel(Parcel parcel) {
      // Fields sit in the parcel by position only, so the level must be read before the text;
      // swapping these two reads would take each value from the other field's bytes.
      int _level = parcel.readInt();
      String _text = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      return new ContentHeadline(_level, _text);
    }

    @Override
    public ContentHeadline[] newArray(int size) {
      return new ContentHeadline[size];
    }
  };

  private PaperParcelContentHeadline() {
  }

  static void writeToParcel(ContentHeadline value, Parcel dest, int flags) {
    dest.writeInt(value.getLevel());
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getText(), dest, flags);
  }
}
