/*
 * Extends the shared feed item with recipe details such as rating, owner, video and timings, and
 * parcels them after the base fields. writeToParcel and the parcel constructor both call super
 * first and then handle the extra fields in the same order, which the read side depends on.
 */
package com.solrilia.kitchenstories.model.ultron.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrilia.kitchenstories.model.ultron.recipe.RecipeType;

public class MiniRecipe extends BaseFeedItem implements Parcelable {
    public Float rating;
    public Integer rating_count;
    public User owner;
    public Video video;
    public RecipeType type;
    public Integer preparation_time;
    public Integer baking_time;
    public Integer resting_time;
    public String craft_id;

    public MiniRecipe() {}

    protected MiniRecipe(Parcel in) {
        super(in);
        owner = in.readParcelable(User.class.getClassLoader());
        video = in.readParcelable(Video.class.getClassLoader());
        type = in.readParcelable(RecipeType.class.getClassLoader());
        // readValue pairs with writeValue, which stores a type marker before each boxed number, so
        // a null rating or timing comes back as null instead of zero.
        rating = (Float) in.readValue(Float.class.getClassLoader());
        rating_count = (Integer) in.readValue(Integer.class.getClassLoader());
        preparation_time = (Integer) in.readValue(Integer.class.getClassLoader());
        baking_time = (Integer) in.readValue(Integer.class.getClassLoader());
        resting_time = (Integer) in.readValue(Integer.class.getClassLoader());
        craft_id = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(owner, flags);
        dest.writeParcelable(video, flags);
        dest.writeParcelable(type, flags);
        dest.writeValue(rating);
        dest.writeValue(rating_count);
        dest.writeValue(preparation_time);
        dest.writeValue(baking_time);
        dest.writeValue(resting_time);
        dest.writeString(craft_id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Parcel rebuild a MiniRecipe, base fields included, through the protected constructor.
     */
    public static final Parcelable.Creator<MiniRecipe> CREATOR = new Parcelable.Creator<MiniRecipe>() {
        @Override
        public MiniRecipe createFromParcel(Parcel in) {
            return new MiniRecipe(in);
        }

        @Override
        public MiniRecipe[] newArray(int size) {
            return new MiniRecipe[size];
        }
    };
}
