package com.solrilia.kitchenstories.model.ultron.feed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Fields every feed module payload has; subclasses read and write theirs after these.
 */
public abstract class BaseFeedModuleItem implements Parcelable {
    public String title;

    public BaseFeedModuleItem() {
    }

    protected BaseFeedModuleItem(Parcel in) {
        title = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
