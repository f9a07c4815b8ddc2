/*
 * Immutable, parcelable reference to a recipe, identified either by a numeric craft id or by a
 * string uid, with a flag marking it unusable. Each public constructor sets one identifier and
 * leaves the other at null or -1. writeToParcel and the Parcel constructor move the four fields in
 * one shared order, and CREATOR rebuilds instances from that stream.
 */
package com.solrilia.kitchenstories.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class RecipeDeeplink implements Parcelable {
    /**
     * Shared instance for a link that could not be resolved: both identifiers are unset and it is
     * marked invalid.
     */
    public static final RecipeDeeplink INVALID = new RecipeDeeplink();
    public final boolean mIsSocial;
    public final long mCraftId;
    public final String mUid;
    public final boolean mIsInvalid;

    public RecipeDeeplink(long mCraftId) {
        this.mIsSocial = false;
        this.mCraftId = mCraftId;
        this.mUid = null;
        // Any negative id counts as invalid, so -1 gives an invalid link while 0 is accepted.
        mIsInvalid = mCraftId < 0;
    }

    public RecipeDeeplink(String mUid) {
        this.mIsSocial = true;
        this.mUid = mUid;
        this.mCraftId = -1;
        // A null or empty uid makes the link invalid.
        this.mIsInvalid = TextUtils.isEmpty(mUid);
    }

    private RecipeDeeplink() {
        this.mIsSocial = false;
        this.mUid = null;
        this.mCraftId = -1;
        this.mIsInvalid = true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.mIsSocial ? (byte) 1 : (byte) 0);
        dest.writeString(this.mUid);
        dest.writeLong(this.mCraftId);
        dest.writeByte(mIsInvalid ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing one order without
     * the other corrupts every field after the change.
     */
    protected RecipeDeeplink(Parcel in) {
        this.mIsSocial = in.readByte() != 0;
        this.mUid = in.readString();
        this.mCraftId = in.readLong();
        mIsInvalid = in.readByte() != 0;
    }

    public static final Parcelable.Creator<RecipeDeeplink> CREATOR = new Parcelable.Creator<RecipeDeeplink>() {
        @Override
        public RecipeDeeplink createFromParcel(Parcel source) {
            return new RecipeDeeplink(source);
        }

        @Override
        public RecipeDeeplink[] newArray(int size) {
            return new RecipeDeeplink[size];
        }
    };
}
