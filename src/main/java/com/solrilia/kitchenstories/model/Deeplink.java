/*
 * Names a link target inside the app: a recipe by numeric craft id, a recipe by social uid, an
 * article by slug, or the shared INVALID value. The factory methods set mType and flag the link
 * invalid when its key is missing. The object is Parcelable so it can travel between Android
 * components, and its parcel write and read order must stay identical.
 */
package com.solrilia.kitchenstories.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrilia.kitchenstories.common.util.FieldHelper;

public class Deeplink implements Parcelable {

    /**
     * Type codes stored in mType and written to parcels as plain ints.
     */
    public static int TYPE_INVALID = 0;
    public static int TYPE_RECIPE = 1;
    public static int TYPE_ARTICLE = 2;

    public static final Deeplink INVALID = new Deeplink();

    public static Deeplink recipeDeepLink(long craftId) {
        // A negative craft id flags the link invalid, e.g. recipeDeepLink(-1) gives TYPE_RECIPE
        // with mIsInvalid true.
        return new Deeplink(craftId, null, false, "", TYPE_RECIPE, craftId < 0);
    }

    public static Deeplink recipeDeepLink(String uid) {
        // Uid links are marked social and carry -1 as craft id; a uid that FieldHelper.isEmpty
        // rejects makes them invalid.
        return new Deeplink(-1, uid, true, "", TYPE_RECIPE, FieldHelper.isEmpty(uid));
    }

    public static Deeplink articleDeepLink(String slug) {
        // Article links carry only the slug, with -1 and a null uid for the recipe keys.
        return new Deeplink(-1, null, false, slug, TYPE_ARTICLE, FieldHelper.isEmpty(slug));
    }

    public final long mCraftId;
    public final String mUid;

    public final boolean mIsSocial;
    public final boolean mIsInvalid;
    public final int mType;
    public final String mArticleSlug;

    private Deeplink(long craftRecipeId, String recipeUid, boolean isSSSocialRecipe, String articleSlug, int type, boolean invalid) {
        mCraftId = craftRecipeId;
        mUid = recipeUid;
        mIsSocial = isSSSocialRecipe;
        mArticleSlug = articleSlug;
        mType = type;
        mIsInvalid = invalid;
    }

    /**
     * Backs the INVALID constant: no key set, invalid flag on, type TYPE_INVALID.
     */
    private Deeplink() {
        mIsSocial = false;
        mUid = null;
        mCraftId = -1;
        mIsInvalid = true;
        mType = TYPE_INVALID;
        mArticleSlug = "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // This field order is the parcel format; the Parcel constructor reads the same order, so a
        // new field must be added at the same position in both. Booleans take one byte each.
        dest.writeByte(this.mIsSocial ? (byte) 1 : (byte) 0);
        dest.writeString(this.mUid);
        dest.writeLong(this.mCraftId);
        dest.writeByte(this.mIsInvalid ? (byte) 1 : (byte) 0);
        dest.writeString(this.mArticleSlug);
        dest.writeInt(this.mType);
    }

    protected Deeplink(final Parcel in) {
        // Any nonzero byte reads back as true.
        this.mIsSocial = in.readByte() != 0;
        this.mUid = in.readString();
        this.mCraftId = in.readLong();
        this.mIsInvalid = in.readByte() != 0;
        this.mArticleSlug = in.readString();
        this.mType = in.readInt();
    }

    public static final Creator<Deeplink> CREATOR = new Creator<Deeplink>() {
        @Override
        public Deeplink createFromParcel(final Parcel source) {
            return new Deeplink(source);
        }

        @Override
        public Deeplink[] newArray(final int size) {
            return new Deeplink[size];
        }
    };
}
