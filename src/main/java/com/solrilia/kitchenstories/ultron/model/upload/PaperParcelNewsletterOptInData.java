/*
 * Carries a single boolean opt-in flag through a Parcel as an int.
 */
package com.solrilia.kitchenstories.ultron.model.upload;

import android.os.Parcel;
import android.os.Parcelable;

final class PaperParcelNewsletterOptInData {

  private PaperParcelNewsletterOptInData() {
  }

  static final Parcelable.Creator<NewsletterOptInData> CREATOR
      = new Parcelable.Creator<NewsletterOptInData>() {
    @Override
    public NewsletterOptInData createFromParcel(Parcel parcel) {
      return new NewsletterOptInData(
          parcel.readInt() == 1 ? true : false
      );
    }

    @Override
    public NewsletterOptInData[] newArray(int size) {
      return new NewsletterOptInData[size];
    }
  };

  static void writeToParcel(NewsletterOptInData value, Parcel parcel, int flags) {
    parcel.writeInt(value.getNewsletter() ? 1 : 0);
  }
}
