/*
 * Parcels a CommentPage as page links, then a list of Comment objects, then an error list that may
 * be null. writeToParcel writes them in that order, and CREATOR reads them back the same way
 * before building the page. Each comment in the list goes through the Comment parcelable adapter.
 */
package com.solrilia.kitchenstories.ultron.model.comment;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrilia.kitchenstories.ultron.model.base.PageLinks;

import java.util.List;

import paperparcel.TypeAdapter;
import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelCommentPage {

  static final TypeAdapter<PageLinks> PAGE_LINKS_PARCELABLE_ADAPTER =
      new ParcelableAdapter<>(null);

  static final TypeAdapter<Comment> COMMENT_PARCELABLE_ADAPTER = new ParcelableAdapter<>(null);

  /**
   * Delegates each list element to the Comment adapter above, which therefore has to be declared
   * first.
   */
  static final TypeAdapter<List<Comment>> COMMENT_LIST_ADAPTER =
      new ListAdapter<>(COMMENT_PARCELABLE_ADAPTER);

  static final TypeAdapter<List<String>> STRING_LIST_ADAPTER = new ListAdapter<>(StaticAdapters.STRING_ADAPTER);

  private PaperParcelCommentPage() {
  }

  static void writeToParcel(CommentPage value, Parcel dest, int flags) {
    PAGE_LINKS_PARCELABLE_ADAPTER.writeToParcel(value.getLinks(), dest, flags);
    COMMENT_LIST_ADAPTER.writeToParcel(value.getData(), dest, flags);
    // The only nullable-wrapped field, matched by readNullable in CREATOR.
    Utils.writeNullable(value.getErrors(), dest, flags, STRING_LIST_ADAPTER);
  }

  static final Parcelable.Creator<CommentPage> CREATOR = new Parcelable.Creator<CommentPage>() {
    @Override
    public CommentPage createFromParcel(Parcel in) {
      PageLinks links = PAGE_LINKS_PARCELABLE_ADAPTER.readFromParcel(in);
      // The comment list is read after the links and before errors, matching the write order
      // exactly.
      List<Comment> data = COMMENT_LIST_ADAPTER.readFromParcel(in);
      List<String> errors = Utils.readNullable(in, STRING_LIST_ADAPTER);
      return new CommentPage(links, data, errors);
    }

    @Override
    public CommentPage[] newArray(int size) {
      return new CommentPage[size];
    }
  };
}
