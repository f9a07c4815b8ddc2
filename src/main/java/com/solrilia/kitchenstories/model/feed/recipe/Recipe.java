/*
 * Full recipe detail, built on MiniRecipe, that can cross Android component boundaries as a
 * Parcel. writeToParcel first lets MiniRecipe write its own fields and then appends this class's
 * fields. The Parcel constructor reads them in the same order after super(in), so the two lists
 * must stay aligned. Nested ingredients, utensils, steps, tags and videos are rebuilt through
 * their own CREATORs. The transient fields still travel in the parcel.
 */
package com.solrilia.kitchenstories.model.feed.recipe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrilia.kitchenstories.model.feed.base.Image;
import com.solrilia.kitchenstories.model.feed.base.MiniRecipe;
import com.solrilia.kitchenstories.model.feed.base.Video;

import java.util.List;

public class Recipe extends MiniRecipe implements Parcelable {
    public Image detail_image;
    public Difficulty difficulty;
    public Integer servings;
    public Integer preparation_time;
    public Integer baking_time;
    public Integer resting_time;
    public Integer calories;
    public Integer fat;
    public Integer carbohydrate;
    public Integer protein;
    public String testimonial;
    public String testimonial_author;
    public String pairing;
    public Image testimonial_image;
    public List<FeedIngredient> ingredients;
    public List<Utensil> utensils;
    public List<Step> steps;
    public List<IngredientTag> ingredient_tags;
    public List<Video> howto_videos;
    public String url;
    public String short_url;

    /**
     * Transient only keeps these out of Java serialization and out of libraries that honour the
     * modifier; writeToParcel still writes them.
     */
    public transient boolean isFiltered;
    public transient String rawDataSteps;
    public transient String rawDataIngredients;
    public transient String rawDataHowTo;
    public transient String rawDataUtensils;

    public Recipe() {
        //Default constructor
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass fields come first, and super(in) in the Parcel constructor reads them
        // first, so this call must stay at the top.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.detail_image, 0);
        // A null difficulty is stored as -1 because ordinals start at 0. For example, medium
        // writes 2 and is read back as values()[2].
        dest.writeInt(this.difficulty == null ? -1 : this.difficulty.ordinal());
        // writeValue keeps a null Integer apart from 0, which writeInt could not do.
        dest.writeValue(this.servings);
        dest.writeValue(this.preparation_time);
        dest.writeValue(this.baking_time);
        dest.writeValue(this.resting_time);
        dest.writeValue(this.calories);
        dest.writeValue(this.fat);
        dest.writeValue(this.carbohydrate);
        dest.writeValue(this.protein);
        dest.writeString(this.testimonial);
        dest.writeString(this.testimonial_author);
        dest.writeString(this.pairing);
        dest.writeParcelable(this.testimonial_image, 0);
        // writeTypedList also accepts a null list, and on the reading side createTypedArrayList
        // returns null for it.
        dest.writeTypedList(ingredients);
        dest.writeTypedList(utensils);
        dest.writeTypedList(steps);
        // IngredientTag parcels as its ordinal, so this list round-trips through
        // IngredientTag.CREATOR.
        dest.writeTypedList(ingredient_tags);
        dest.writeTypedList(howto_videos);
        dest.writeString(this.url);
        dest.writeString(this.short_url);
        // The boolean goes out as one byte, 1 for true; the reader treats any non-zero byte as
        // true.
        dest.writeByte(isFiltered ? (byte) 1 : (byte) 0);
        dest.writeString(this.rawDataSteps);
        dest.writeString(this.rawDataIngredients);
        dest.writeString(this.rawDataHowTo);
        dest.writeString(this.rawDataUtensils);
    }

    protected Recipe(Parcel in) {
        super(in);
        this.detail_image = in.readParcelable(Image.class.getClassLoader());
        int tmpDifficulty = in.readInt();
        // This reverses the -1 marker. Any other value indexes Difficulty.values(), so the
        // constant order must be the same on the writing and reading sides.
        this.difficulty = tmpDifficulty == -1 ? null : Difficulty.values()[tmpDifficulty];
        this.servings = (Integer) in.readValue(Integer.class.getClassLoader());
        this.preparation_time = (Integer) in.readValue(Integer.class.getClassLoader());
        this.baking_time = (Integer) in.readValue(Integer.class.getClassLoader());
        this.resting_time = (Integer) in.readValue(Integer.class.getClassLoader());
        this.calories = (Integer) in.readValue(Integer.class.getClassLoader());
        this.fat = (Integer) in.readValue(Integer.class.getClassLoader());
        this.carbohydrate = (Integer) in.readValue(Integer.class.getClassLoader());
        this.protein = (Integer) in.readValue(Integer.class.getClassLoader());
        this.testimonial = in.readString();
        this.testimonial_author = in.readString();
        this.pairing = in.readString();
        this.testimonial_image = in.readParcelable(Image.class.getClassLoader());
        this.ingredients = in.createTypedArrayList(FeedIngredient.CREATOR);
        this.utensils = in.createTypedArrayList(Utensil.CREATOR);
        this.steps = in.createTypedArrayList(Step.CREATOR);
        this.ingredient_tags = in.createTypedArrayList(IngredientTag.CREATOR);
        this.howto_videos = in.createTypedArrayList(Video.CREATOR);
        this.url = in.readString();
        this.short_url = in.readString();
        this.isFiltered = in.readByte() != 0;
        this.rawDataSteps = in.readString();
        this.rawDataIngredients = in.readString();
        this.rawDataHowTo = in.readString();
        this.rawDataUtensils = in.readString();
    }

    public static final Parcelable.Creator<Recipe> CREATOR = new Parcelable.Creator<Recipe>() {
        @Override
        public Recipe createFromParcel(Parcel source) {
            return new Recipe(source);
        }

        @Override
        public Recipe[] newArray(int size) {
            return new Recipe[size];
        }
    };
}
