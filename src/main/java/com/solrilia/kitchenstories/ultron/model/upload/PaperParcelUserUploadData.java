/*
 * Moves user upload data through a Parcel as four strings in a fixed order: username, email,
 * password and installation id. CREATOR hands them to the constructor by position.
 */
package com.solrilia.kitchenstories.ultron.model.upload;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

final class PaperParcelUserUploadData {

  private PaperParcelUserUploadData() {
  }

  static final Parcelable.Creator<UserUploadData> CREATOR
      = new Parcelable.Creator<UserUploadData>() {
    @Override
    public UserUploadData createFromParcel(Parcel parcel) {
      // All four values are strings, so the constructor's parameter order must match the write
      // order exactly. Reading the third value as the email, for instance, would silently put the
      // password in its place.
      return new UserUploadData(
          StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
          StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
          StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
          StaticAdapters.STRING_ADAPTER.readFromParcel(parcel)
      );
    }

    @Override
    public UserUploadData[] newArray(int size) {
      return new UserUploadData[size];
    }
  };

  static void writeToParcel(UserUploadData value, Parcel parcel, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getUsername(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getEmail(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getPassword(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getInstallation_id(), parcel, flags);
  }
}
