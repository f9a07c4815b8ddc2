/*
 * Defines the row models for the filter list. A shared base holds a view type code and the header
 * string resource that groups rows, and three variants extend it: checkable, image-backed
 * (loadable) and slider. Checkable and loadable rows switch to a separate no-divider type code
 * through setHasNoDivider, and the adapter picks a holder class from that code. Every variant is
 * Parcelable and writes type and header id first, so the shared base constructor can read them
 * back before the variant's own fields.
 */
package com.solrilia.kitchenstories.ui.filter;

import android.os.Parcel;
import android.os.Parcelable;

class FilterListItem {
    /**
     * These codes are also the RecyclerView view types, so they must stay distinct. The no-divider
     * codes 10 and 20 only need to differ from the others.
     */
    public static final int CHECKABLE_ITEM = 1;
    public static final int LOADABLE_ITEM = 2;
    public static final int SEEKBAR_ITEM = 3;
    public static final int CHECKABLE_ITEM_NO_DIVIDER = 10;
    public static final int LOADABLE_ITEM_NO_DIVIDER = 20;

    abstract static class BaseAdapterItem implements Parcelable {
        /**
         * Not final, because setHasNoDivider rewrites it after construction.
         */
        int type;
        int headerStringResourceId;

        BaseAdapterItem(int type, int headerStringResourceId) {
            this.type = type;
            this.headerStringResourceId = headerStringResourceId;
        }
    }

    static class CheckableItem extends BaseAdapterItem {
        final int stringResource;
        final int drawableResource;
        final String property;
        /**
         * The tag string matched against the filter, for example "starter". property names the
         * group it belongs to, such as "mealTags".
         */
        final String value;

        /**
         * Mutable and shared with the holders, which flip it on tap.
         */
        boolean isChecked;

        CheckableItem(int headerStringResourceId, int stringResource, int drawableResource, String property, String value) {
            super(CHECKABLE_ITEM, headerStringResourceId);
            this.stringResource = stringResource;
            this.drawableResource = drawableResource;
            this.property = property;
            this.value = value;
        }

        private CheckableItem(Parcel in) {
            // Java evaluates arguments left to right, so type is read before the header id,
            // matching writeToParcel.
            super(in.readInt(), in.readInt());
            stringResource = in.readInt();
            drawableResource = in.readInt();
            property = in.readString();
            value = in.readString();
            // Restored from an int because writeToParcel writes the boolean as 1 or 0.
            isChecked = in.readInt() == 1;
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


        /**
         * Only changes the type code; passing false restores the plain checkable type.
         */
        public void setHasNoDivider(boolean hasNoDividerBelow) {
            if (hasNoDividerBelow) {
                type = CHECKABLE_ITEM_NO_DIVIDER;
            } else {
                type = CHECKABLE_ITEM;
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The field order here must match the Parcel constructor exactly, because the parcel
            // is read back positionally.
            dest.writeInt(type);
            dest.writeInt(headerStringResourceId);
            dest.writeInt(stringResource);
            dest.writeInt(drawableResource);
            dest.writeString(property);
            dest.writeString(value);
            dest.writeInt(isChecked ? 1 : 0);
        }
    }

    static class LoadableItem extends BaseAdapterItem {
        final String title;
        final String url;
        /**
         * For package rows this is the package uid, and url is the badge image.
         */
        final String value;
        final String property;

        boolean isChecked;

        LoadableItem(int headerStringResourceId, String title, String url, String property, String value) {
            super(LOADABLE_ITEM, headerStringResourceId);
            this.title = title;
            this.url = url;
            this.property = property;
            this.value = value;
        }

        private LoadableItem(Parcel in) {
            super(in.readInt(), in.readInt());
            title = in.readString();
            url = in.readString();
            property = in.readString();
            value = in.readString();
            isChecked = in.readInt() == 1;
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


        /**
         * Mirrors CheckableItem: only the type code changes, which selects the no-divider loadable
         * holder.
         */
        public void setHasNoDivider(boolean hasNoDividerBelow) {
            if (hasNoDividerBelow) {
                type = LOADABLE_ITEM_NO_DIVIDER;
            } else {
                type = LOADABLE_ITEM;
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(type);
            dest.writeInt(headerStringResourceId);
            dest.writeString(title);
            dest.writeString(url);
            dest.writeString(property);
            dest.writeString(value);
            dest.writeInt(isChecked ? 1 : 0);
        }
    }

    /**
     * Has no divider variant and no checked state. value is the slider progress as a decimal
     * string.
     */
    static class SeekbarItem extends BaseAdapterItem {
        final String property;
        /**
         * Not final, because the slider holder overwrites it on each progress change.
         */
        String value;

        SeekbarItem(int headerStringResourceId, String property, String value) {
            super(SEEKBAR_ITEM, headerStringResourceId);
            this.property = property;
            this.value = value;
        }

        private SeekbarItem(Parcel in) {
            super(in.readInt(), in.readInt());
            property = in.readString();
            value = in.readString();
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

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Uses the same order as the Parcel constructor: type, header, property, value.
            dest.writeInt(type);
            dest.writeInt(headerStringResourceId);
            dest.writeString(property);
            dest.writeString(value);
        }
    }

}
