/*
 * Holds a recipe's Parse object id together with its like count and the count of cookbooks that
 * contain it. Instances come from map, from a KSRecipe, or from a Parcel. The parcel order is id,
 * likes, cookbook count, shared by writeToParcel and the Parcel constructor.
 */
package com.solrilia.kitchenstories.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrilia.kitchenstories.model.parse.KSRecipe;

public class RecipeLikeAndCookbookCount implements Parcelable {

    private String mRecipeId;
    private int mLikeCount = -1;
    private int mCookbookCount = -1;

    protected RecipeLikeAndCookbookCount(Parcel in) {
        // Same order as writeToParcel; reordering one without the other mixes up the two counts.
        mRecipeId = in.readString();
        mLikeCount = in.readInt();
        mCookbookCount = in.readInt();
    }

    public RecipeLikeAndCookbookCount(final String id, final int likeCount, final int cookbookCount) {
        mRecipeId = id;
        mLikeCount = likeCount;
        mCookbookCount = cookbookCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel layout: one string followed by two ints.
        dest.writeString(mRecipeId);
        dest.writeInt(mLikeCount);
        dest.writeInt(mCookbookCount);
    }

    public String getRecipeId() {
        return mRecipeId;
    }

    public void setRecipeId(final String recipeId) {
        mRecipeId = recipeId;
    }

    public int getLikeCount() {
        return mLikeCount;
    }

    public void setLikeCount(final int likeCount) {
        mLikeCount = likeCount;
    }

    public int getCookbookCount() {
        return mCookbookCount;
    }

    public void setCookbookCount(final int cookbookCount) {
        mCookbookCount = cookbookCount;
    }

    public static final Parcelable.Creator<RecipeLikeAndCookbookCount> CREATOR = new Parcelable.Creator<RecipeLikeAndCookbookCount>() {
        @Override
        public RecipeLikeAndCookbookCount createFromParcel(Parcel in) {
            return new RecipeLikeAndCookbookCount(in);
        }

        @Override
        public RecipeLikeAndCookbookCount[] newArray(int size) {
            return new RecipeLikeAndCookbookCount[size];
        }
    };

    /**
     * Counts missing on the Parse object become 0, e.g. a recipe with a like count of 12 and no
     * in-cookbook count maps to (id, 12, 0).
     */
    public static RecipeLikeAndCookbookCount map(final KSRecipe recipe) {
        return new RecipeLikeAndCookbookCount(
                recipe.getObjectId(),
                recipe.hasLikeCount() ? recipe.getLikeCount() : 0,
                recipe.hasInCookbookCount() ? recipe.getInCookbookCount() : 0
        );
    }
}
