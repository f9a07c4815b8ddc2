/*
 * Parcels a CommentImagePage as three values in order: its page links, a list of comment images
 * and an error list that may be null. CREATOR reads these back in the same order to build the
 * page. Each image in the list is passed to a CommentImage parcelable adapter. The error list is
 * wrapped in the nullable helpers on both the writing and the reading side.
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

final class PaperParcelCommentImagePage {

  static final TypeAdapter<PageLinks> PAGE_LINKS_PARCELABLE_ADAPTER =
      new ParcelableAdapter<>(null);

  static final TypeAdapter<CommentImage> COMMENT_IMAGE_PARCELABLE_ADAPTER =
      new ParcelableAdapter<>(null);

  /**
   * Built from the element adapter declared just above it, so that adapter must stay first.
   */
  static final TypeAdapter<List<CommentImage>> COMMENT_IMAGE_LIST_ADAPTER =
      new ListAdapter<>(COMMENT_IMAGE_PARCELABLE_ADAPTER);

  static final TypeAdapter<List<String>> STRING_LIST_ADAPTER = new ListAdapter<>(StaticAdapters.STRING_ADAPTER);

  private PaperParcelCommentImagePage() {
  }

  static void writeToParcel(CommentImagePage value, Parcel dest, int flags) {
    PAGE_LINKS_PARCELABLE_ADAPTER.writeToParcel(value.getLinks(), dest, flags);
    COMMENT_IMAGE_LIST_ADAPTER.writeToParcel(value.getData(), dest, flags);
    // Written last through writeNullable, so it must be read last through readNullable, or the
    // final field is misread.
    Utils.writeNullable(value.getErrors(), dest, flags, STRING_LIST_ADAPTER);
  }

  static final Parcelable.Creator<CommentImagePage> CREATOR =
      new Parcelable.Creator<CommentImagePage>() {
        @Override
        public CommentImagePage createFromParcel(Parcel in) {
          PageLinks links = PAGE_LINKS_PARCELABLE_ADAPTER.readFromParcel(in);
          List<CommentImage> data = COMMENT_IMAGE_LIST_ADAPTER.readFromParcel(in);
          // Read with the same nullable wrapper and string-list adapter used when writing.
          List<String> errors = Utils.readNullable(in, STRING_LIST_ADAPTER);
          return new CommentImagePage(links, data, errors);
        }

        @Override
        public CommentImagePage[] newArray(int size) {
          return new CommentImagePage[size];
        }
      };
}
