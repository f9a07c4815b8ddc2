/*
 * Defines the parcelable items of a filter list. Every item carries a type and a header string id,
 * which is -1 when none is given. FilterItem adds a string value and a mutable checked flag.
 * CheckableItem adds string and drawable ids, LoadableItem adds a title and url, and SeekbarItem
 * holds a property and a mutable value. CheckableItem and LoadableItem write their parent's fields
 * first and read them first through the parent's Parcel constructor. SeekbarItem writes and reads
 * the two base ints itself. Only the three concrete classes carry a CREATOR.
 */
package com.solrilia.kitchenstories.mvp.base.filter;

import android.os.Parcel;
import android.os.Parcelable;

public class FilterListItem {

	public static abstract class BaseAdapterItem implements Parcelable {
		public final int type;

		public final int headerStringResourceId;

		BaseAdapterItem(int type, int headerResourceId) {
			this.type = type;
			this.headerStringResourceId = headerResourceId;
		}

		BaseAdapterItem(int type) {
			this.type = type;
			this.headerStringResourceId = -1;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		/**
		 * Writes type, then header id; subclass fields must follow, in the order the Parcel
		 * constructors below read them.
		 */
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeInt(this.type);
			dest.writeInt(this.headerStringResourceId);
		}

		protected BaseAdapterItem(Parcel in) {
			this.type = in.readInt();
			this.headerStringResourceId = in.readInt();
		}
	}

	public static abstract class FilterItem extends BaseAdapterItem {
		public final String mValue;

		/**
		 * Not final, so holders toggle it directly on the item; it is parceled as one byte, 1 for
		 * checked and 0 otherwise.
		 */
		public boolean mIsChecked;

		public FilterItem(int type, String value) {
			super(type);
			this.mValue = value;
		}

		public FilterItem(int type, int headerResourceId, String value) {
			super(type, headerResourceId);
			this.mValue = value;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			super.writeToParcel(dest, flags);
			dest.writeString(this.mValue);
			dest.writeByte(this.mIsChecked ? (byte)1 : (byte)0);
		}

		/**
		 * Reads the value and then the checked byte after the base fields; any non-zero byte
		 * counts as checked.
		 */
		protected FilterItem(Parcel in) {
			super(in);
			this.mValue = in.readString();
			this.mIsChecked = in.readByte() != 0;
		}

	}

	public static class CheckableItem extends FilterItem {

		public final int stringResource;

		public final int drawableResource;

		public CheckableItem(int type, int headerResourceId, int stringResource, int drawableResource, String value) {
			super(type, headerResourceId, value);
			this.stringResource = stringResource;
			this.drawableResource = drawableResource;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// Appends stringResource and then drawableResource after the FilterItem fields, the
			// same order the Parcel constructor reads them.
			super.writeToParcel(dest, flags);
			dest.writeInt(this.stringResource);
			dest.writeInt(this.drawableResource);
		}

		protected CheckableItem(Parcel in) {
			super(in);
			this.stringResource = in.readInt();
			this.drawableResource = in.readInt();
		}

		public static final Creator<CheckableItem> CREATOR = new Creator<CheckableItem>() {
			@Override
			public CheckableItem createFromParcel(Parcel source) {
				return new CheckableItem(source);
			}

			@Override
			public CheckableItem[] newArray(int size) {
				return new CheckableItem[size];
			}
		};
	}

	/**
	 * LoadableItem declares only a Parcel constructor, so it can be created only by unparceling.
	 */
	public static class LoadableItem extends FilterItem {

		public final String title;

		public final String url;

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			super.writeToParcel(dest, flags);
			dest.writeString(this.title);
			dest.writeString(this.url);
		}

		protected LoadableItem(Parcel in) {
			super(in);
			this.title = in.readString();
			this.url = in.readString();
		}

		public static final Creator<LoadableItem> CREATOR = new Creator<LoadableItem>() {
			@Override
			public LoadableItem createFromParcel(Parcel source) {
				return new LoadableItem(source);
			}

			@Override
			public LoadableItem[] newArray(int size) {
				return new LoadableItem[size];
			}
		};

	}

	public static class SeekbarItem extends BaseAdapterItem {

		public final String property;

		public String value;

		private SeekbarItem(Parcel in) {
			// Java evaluates arguments left to right, so type is read before the header id,
			// matching the write order below. The two values go to the two-int base constructor
			// instead of the base Parcel constructor.
			super(in.readInt(), in.readInt());
			this.property = in.readString();
			this.value = in.readString();
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// These writes repeat the base writeToParcel by hand, and they must stay in step with
			// the reads in the constructor above.
			dest.writeInt(this.type);
			dest.writeInt(this.headerStringResourceId);
			dest.writeString(this.property);
			dest.writeString(this.value);
		}

		public static final Creator<SeekbarItem> CREATOR = new Creator<SeekbarItem>() {
			@Override
			public SeekbarItem createFromParcel(Parcel source) {
				return new SeekbarItem(source);
			}

			@Override
			public SeekbarItem[] newArray(int size) {
				return new SeekbarItem[size];
			}
		};

	}

}
