/*
 * Enum of video categories with a lookup by name; it parcels as its ordinal, which is how Video
 * sends its tag list.
 */
package com.solrilia.kitchenstories.model.base;

import android.os.Parcel;
import android.os.Parcelable;

public enum VideoTag implements Parcelable {

    unknown,
    baking,
    homemade,
    cutting,
    noCategory,
    basics;

    /**
     * Exact, case-sensitive match against each named tag; anything else, such as "Baking" or an
     * empty string, becomes unknown.
     */
    public static VideoTag get(String name){
        if(name.equals(baking.name())){
            return baking;
        } else if (name.equals(basics.name()) ){
            return basics;
        } else if (name.equals(cutting.name())){
            return cutting;
        } else if (name.equals(homemade.name())){
            return homemade;
        } else if (name.equals(noCategory.name())){
            return noCategory;
        }
        return unknown;
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());
    }

    public static final Creator<VideoTag> CREATOR = new Creator<VideoTag>() {

        @Override
        public VideoTag createFromParcel(final Parcel in) {
            // Decodes by ordinal index, so adding or reordering constants changes how tags already
            // written are read.
            return values()[in.readInt()];
        }

        @Override
        public VideoTag[] newArray(final int size) {
            return new VideoTag[size];
        }

    };
}
