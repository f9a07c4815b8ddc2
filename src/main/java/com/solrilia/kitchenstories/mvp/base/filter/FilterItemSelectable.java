/*
 * Builds and parcels a filter entry that can be toggled, with optional icons for its selected and
 * unselected states. Both static factories go through one private constructor. That constructor
 * picks item type 6 when both drawable ids are zero or above and type 8 otherwise, and it looks up
 * the display string from the value through FilterHelper. The parcel layout puts the two drawable
 * ids and the string id after the parent's fields, and the Parcel constructor reads them back in
 * that same order.
 */
package com.solrilia.kitchenstories.mvp.base.filter;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrilia.kitchenstories.base.util.FilterHelper;

public class FilterItemSelectable extends FilterListItem.FilterItem {

	public static FilterItemSelectable getSelectableFilterItem(int mDrawableResourceSelected, int mDrawableResourceNotSelected, String mValue) {
		return new FilterItemSelectable(mDrawableResourceSelected, mDrawableResourceNotSelected, mValue);
	}

	public static FilterItemSelectable getSelectableTextFilterItem(String mValue) {
		// Passing -1 for both icons makes the constructor choose type 8, and the holder then never
		// sets an image for this item.
		return new FilterItemSelectable(-1, -1, mValue);
	}

	public final int mStringResource;

	public final int mDrawableResourceSelected;

	public final int mDrawableResourceNotSelected;

	private FilterItemSelectable(int mDrawableResourceSelected, int mDrawableResourceNotSelected, String mValue) {
		// item type 6 shows an icon, 8 shows text only
		super(
				mDrawableResourceSelected >= 0 && mDrawableResourceNotSelected >= 0 ? 6
						: 8, mValue);
		// The string id is derived from the value only here and is then parceled, so a restored
		// item keeps it without another FilterHelper lookup.
		this.mStringResource = FilterHelper.getFilterStringRessource(mValue);
		this.mDrawableResourceSelected = mDrawableResourceSelected;
		this.mDrawableResourceNotSelected = mDrawableResourceNotSelected;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		// These three ints must stay in the same order as the reads in the Parcel constructor, or
		// a restored item would mix up its icons and title.
		dest.writeInt(this.mDrawableResourceSelected);
		dest.writeInt(this.mDrawableResourceNotSelected);
		dest.writeInt(this.mStringResource);
	}

	protected FilterItemSelectable(Parcel in) {
		super(in);
		this.mDrawableResourceSelected = in.readInt();
		this.mDrawableResourceNotSelected = in.readInt();
		this.mStringResource = in.readInt();
	}

	public static final Parcelable.Creator<FilterItemSelectable> CREATOR = new Parcelable.Creator<FilterItemSelectable>() {
		@Override
		public FilterItemSelectable createFromParcel(Parcel source) {
			return new FilterItemSelectable(source);
		}

		@Override
		public FilterItemSelectable[] newArray(int size) {
			return new FilterItemSelectable[size];
		}
	};
}
