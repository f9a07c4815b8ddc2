/*
 * Converts a User to and from a Parcel as id, username, email, user image, occupation, then the
 * errors list. The image goes through a parcelable adapter. The errors list uses a string-list
 * adapter wrapped in Utils' nullable helpers on both sides. The constructor takes one more
 * argument than the parcel has fields, and CREATOR supplies null for that argument.
 */
package com.solrilia.kitchenstories.ultron.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrilia.kitchenstories.ultron.model.base.Image;

import java.util.List;

import paperparcel.TypeAdapter;
import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelUser {

  private PaperParcelUser() {
  }

  static final TypeAdapter<Image> IMAGE_PARCELABLE_ADAPTER =
      new ParcelableAdapter<Image>(null);

  static final TypeAdapter<List<String>> STRING_LIST_ADAPTER =
      new ListAdapter<String>(StaticAdapters.STRING_ADAPTER);

  static final Parcelable.Creator<User> CREATOR
      = new Parcelable.Creator<User>() {
    @Override
    public User createFromParcel(Parcel parcel) {
      // Six values are read for seven arguments. The null argument consumes nothing, so the read
      // after the image takes occupation, which is writeToParcel's fifth write.
      return new User(
          StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
          StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
          StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
          IMAGE_PARCELABLE_ADAPTER.readFromParcel(parcel),
          // this parcel has no newsletter opt-in state (the user model gained it later)
          null,
          StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
          Utils.readNullable(parcel, STRING_LIST_ADAPTER)
      );
    }

    @Override
    public User[] newArray(int size) {
      return new User[size];
    }
  };

  static void writeToParcel(User value, Parcel parcel, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getId(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getUsername(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getEmail(), parcel, flags);
    IMAGE_PARCELABLE_ADAPTER.writeToParcel(value.getUserImage(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getOccupation(), parcel, flags);
    // This pairs with Utils.readNullable in CREATOR. Both sides must use the nullable wrapper or
    // neither, because the wrapper changes what is written around the list.
    Utils.writeNullable(value.getErrors(), parcel, flags, STRING_LIST_ADAPTER);
  }
}
