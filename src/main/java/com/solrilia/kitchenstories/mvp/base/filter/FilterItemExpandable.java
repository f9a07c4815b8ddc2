/*
 * Expandable filter row. It reuses the inherited checked flag as its expanded state and stores a
 * title string resource plus the sub-tags that the presenter summarizes while the row is
 * collapsed. It is Parcelable and writes its own fields after the superclass's.
 */
package com.solrilia.kitchenstories.mvp.base.filter;

import android.os.Parcel;
import android.os.Parcelable;

public class FilterItemExpandable extends FilterListItem.FilterItem {

    public final int mStringResource;
    public final String[] mSubTags;

    public FilterItemExpandable(int stringResId, boolean isExpanded, String value, String[] subTags) {
        // 10 is the expandable item view type
        super(10, value);
        mStringResource = stringResId;
        mIsChecked = isExpanded;
        mSubTags = subTags;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // These fields are written after the superclass's and read back in the same order by the
        // Parcel constructor. Changing one order without the other makes the read return wrong
        // values.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.mStringResource);
        dest.writeStringArray(this.mSubTags);
    }

    protected FilterItemExpandable(Parcel in) {
        super(in);
        this.mStringResource = in.readInt();
        this.mSubTags = in.createStringArray();
    }

    public static final Parcelable.Creator<FilterItemExpandable> CREATOR = new Parcelable.Creator<FilterItemExpandable>() {
        @Override
        public FilterItemExpandable createFromParcel(Parcel source) {
            return new FilterItemExpandable(source);
        }

        @Override
        public FilterItemExpandable[] newArray(int size) {
            return new FilterItemExpandable[size];
        }
    };
}
