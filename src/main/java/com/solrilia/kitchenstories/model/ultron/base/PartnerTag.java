/*
 * Wraps a single slug string and parcels it as one string.
 */
package com.solrilia.kitchenstories.model.ultron.base;

import android.os.Parcel;
import android.os.Parcelable;

public class PartnerTag implements Parcelable {
    public String slug;

    public PartnerTag(String slug) {
        this.slug = slug;
    }

    /**
     * Reads the single string written by writeToParcel, so the two must stay in step if a field is
     * added.
     */
    public PartnerTag(Parcel in) {
        slug = in.readString();
    }

    public static final Creator<PartnerTag> CREATOR = new Creator<PartnerTag>() {
        @Override
        public PartnerTag createFromParcel(Parcel in) {
            return new PartnerTag(in);
        }

        @Override
        public PartnerTag[] newArray(int size) {
            return new PartnerTag[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(slug);
    }
}
