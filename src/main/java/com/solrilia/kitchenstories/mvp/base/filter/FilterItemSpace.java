package com.solrilia.kitchenstories.mvp.base.filter;

import android.os.Parcel;

public class FilterItemSpace extends FilterListItem.FilterItem {

	public final int mStringResource;

	public FilterItemSpace() {
		// A spacer row: type 9 with the fixed value "space", and -1 as its string resource because
		// it has no label.
		super(9, "space");
		this.mStringResource = -1;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// A spacer row carries only fixed values, so nothing is written and the creator rebuilds it.
	}

	public static final Creator<FilterItemSpace> CREATOR = new Creator<FilterItemSpace>() {
		@Override
		public FilterItemSpace createFromParcel(Parcel source) {
			return new FilterItemSpace();
		}

		@Override
		public FilterItemSpace[] newArray(int size) {
			return new FilterItemSpace[size];
		}
	};
}
