package com.solrilia.kitchenstories.base.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a deep link (or shortcut) asks a screen to show: the data type (feed, recipe, article, ...),
 * how the string data names it (id, slug or keyword) and the string itself. Filled by
 * ActivityDataHelper and handed to the screens as the "deeplink" extra.
 */
public class ActivityData implements Parcelable {

    public String mStringData;
    public int mDataType;
    public int mDataSubType;

    public ActivityData() {
    }

    /** No screen matched the link (ActivityDataHelper leaves the type unset). */
    public boolean isInvalid() {
        return mDataType == 0;
    }

    protected ActivityData(Parcel in) {
        mStringData = in.readString();
        mDataType = in.readInt();
        mDataSubType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mStringData);
        dest.writeInt(mDataType);
        dest.writeInt(mDataSubType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ActivityData> CREATOR = new Creator<ActivityData>() {
        @Override
        public ActivityData createFromParcel(Parcel in) {
            return new ActivityData(in);
        }

        @Override
        public ActivityData[] newArray(int size) {
            return new ActivityData[size];
        }
    };
}
