/*
 * Defines the rows of the filter list and how each one is written to and read back from an Android
 * Parcel. BaseAdapterItem holds the row type and the header string resource. FilterItem adds a
 * property/value pair and a checked flag, and CheckableItem and LoadableItem extend it with
 * display data. SeekbarItem extends BaseAdapterItem directly and has a mutable value. Each class
 * writes its parent's fields first and its Parcel constructor reads them back in the same order,
 * so a new field must go at the same position on both sides.
 */
package com.solrilia.kitchenstories.mvp.feed.filter;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

/**
 * Items for tags and adjustable value which can be applied
 *
 * Has Subclasses for Checkable, Loadable and Seekbar Items
 */

class FilterListItem {

    /**
     * Row view types: the adapter returns these from getItemViewType and picks a holder class by
     * them.
     */
    public static final int CHECKABLE_ITEM = 1;
    public static final int LOADABLE_ITEM = 2;
    public static final int SEEKBAR_ITEM = 3;

    /**
     * Types for the last row of a group: a constructor called with hasDivider false picks these
     * instead of 1 or 2, so CheckableItem(false, ...) gets 10.
     */
    public static final int CHECKABLE_ITEM_NO_DIVIDER = 10;
    public static final int LOADABLE_ITEM_NO_DIVIDER = 20;

    abstract static class BaseAdapterItem implements Parcelable {

        /**
         * The adapter returns this as the RecyclerView view type, so it must be one of the
         * constants above or view creation throws.
         */
        final int type;
        /**
         * This is also the sticky header id: consecutive rows with the same value share one header
         * showing this string.
         */
        final int headerStringResourceId;

        BaseAdapterItem(int type, int headerStringResourceId) {
            this.type = type;
            this.headerStringResourceId = headerStringResourceId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Parcel layout starts with two ints, type then header id, and every subclass relies
            // on them coming first.
            dest.writeInt(type);
            dest.writeInt(headerStringResourceId);
        }

        protected BaseAdapterItem(Parcel in) {
            type = in.readInt();
            headerStringResourceId = in.readInt();
        }

    }

    //Items for adjustable values like calories or duration
    static class SeekbarItem extends BaseAdapterItem {
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the same two leading ints as BaseAdapterItem, then property and value; this
            // kind stores no checked flag.
            dest.writeInt(type);
            dest.writeInt(headerStringResourceId);
            dest.writeString(this.property);
            dest.writeString(this.value);
        }

        private SeekbarItem(Parcel in) {
            // Java evaluates arguments left to right, so the first readInt is the type and the
            // second the header id, matching writeToParcel.
            super(in.readInt(), in.readInt());
            this.property = in.readString();
            this.value = in.readString();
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
        final String property;
        /**
         * Not final: the seekbar holder overwrites it with the new progress as a decimal string,
         * such as "450".
         */
        String value;

        SeekbarItem(int headerStringResourceId, String property, String value) {
            super(SEEKBAR_ITEM, headerStringResourceId);
            this.property = property;
            this.value = value;
        }
    }

    //Items for pre defined tags
    static class CheckableItem extends FilterItem {

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The parent data (type, header, property, value, checked byte) goes first, and the
            // Parcel constructor below reads in that same order.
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
        final int stringResource;
        final int drawableResource;

        CheckableItem(@StringRes int headerId, @StringRes int stringResource, @DrawableRes int drawableResource, String property, String value) {
            // The short form always builds a row with a divider, that is type CHECKABLE_ITEM.
            this(true, headerId, stringResource, drawableResource, property, value);
        }

        CheckableItem(boolean hasDivider, @StringRes int headerId, @StringRes int stringResource, @DrawableRes int drawableResource, String property, String value) {
            super(hasDivider ? FilterListItem.CHECKABLE_ITEM : FilterListItem.CHECKABLE_ITEM_NO_DIVIDER, headerId, property, value);
            this.stringResource = stringResource;
            this.drawableResource = drawableResource;
        }
    }

    //Items with custom stuff like recipe packages
    static class LoadableItem extends FilterItem {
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
        final String title;
        final String url;

        LoadableItem(@StringRes int headerStringResourceId, String title, String url, String property, String value) {
            this(true, headerStringResourceId, title, url, property, value);
        }

        LoadableItem(boolean hasDivider, @StringRes int headerStringResourceId, String title, String url, String property, String value) {
            // hasDivider true gives LOADABLE_ITEM (2) and false gives LOADABLE_ITEM_NO_DIVIDER
            // (20).
            super(hasDivider ? LOADABLE_ITEM : LOADABLE_ITEM_NO_DIVIDER, headerStringResourceId, property, value);
            this.title = title;
            this.url = url;
        }
    }

    public abstract static class FilterItem extends BaseAdapterItem {

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(this.property);
            dest.writeString(this.value);
            // The flag is stored as one byte, 1 or 0, and reading treats any non-zero byte as
            // checked.
            dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        }

        protected FilterItem(Parcel in) {
            super(in);
            this.property = in.readString();
            this.value = in.readString();
            this.isChecked = in.readByte() != 0;
        }

        /**
         * The adapter decides checked state by asking the presenter about value alone, and the
         * click holders report value, not property.
         */
        public final String property;
        public final String value;
        /**
         * Mutable: the adapter sets it from the presenter when rows are built, and the holders
         * toggle it on click.
         */
        public boolean isChecked;

        public FilterItem(int type, @StringRes int headerStringResourceId, String property, String value) {
            super(type, headerStringResourceId);
            this.property = property;
            this.value = value;
        }
    }

}
