/*
 * Full recipe detail that extends MiniRecipe with difficulty, nutrition values, a testimonial, a
 * pairing, images, lists of ingredients, utensils, steps, tags and videos, and link fields.
 * writeToParcel first lets MiniRecipe write its own fields, then appends this class's fields. The
 * Parcel constructor calls super(in) first and reads in the same order, so the two must match
 * field by field. Each nested list element is written and rebuilt through its element type's
 * CREATOR.
 */
package com.solrilia.kitchenstories.model.ultron.recipe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrilia.kitchenstories.model.ultron.base.Image;
import com.solrilia.kitchenstories.model.ultron.base.MiniRecipe;
import com.solrilia.kitchenstories.model.ultron.base.Video;

import java.util.List;

public class Recipe extends MiniRecipe implements Parcelable {
    public Difficulty difficulty;

    public Integer servings;
    public Integer calories;
    public Integer fat;
    public Integer carbohydrate;
    public Integer protein;

    public String testimonial;
    public String testimonial_author;
    public String testimonial_link;

    public String pairing;

    public Image testimonial_image;
    public Image detail_image;
    public List<FeedIngredient>ingredients;
    public List<Utensil> utensils;

    public List<Step> steps;
    public List<IngredientTag> ingredient_tags;
    public List<Video> howto_videos;

    public String url;
    public String short_url;
    public String blogger_article_id;

    public Recipe() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.difficulty == null ? -1 : this.difficulty.ordinal());
        // The nutrition fields are boxed Integers, so writeValue is used and a null value comes
        // back as null.
        dest.writeValue(this.servings);
        dest.writeValue(this.calories);
        dest.writeValue(this.fat);
        dest.writeValue(this.carbohydrate);
        dest.writeValue(this.protein);
        dest.writeString(this.testimonial);
        dest.writeString(this.testimonial_author);
        dest.writeString(this.testimonial_link);
        dest.writeString(this.pairing);
        dest.writeParcelable(this.testimonial_image, 0);
        dest.writeParcelable(this.detail_image, 0);
        // writeTypedList writes the size (-1 for a null list) and then each element.
        // createTypedArrayList on the read side gives back null for -1, so null lists survive the
        // round trip.
        dest.writeTypedList(this.ingredients);
        dest.writeTypedList(this.utensils);
        dest.writeTypedList(this.steps);
        // Each tag is written by IngredientTag.writeToParcel as its ordinal.
        dest.writeTypedList(this.ingredient_tags);
        dest.writeTypedList(this.howto_videos);
        dest.writeString(this.url);
        dest.writeString(this.short_url);
        dest.writeString(this.blogger_article_id);
    }

    protected Recipe(Parcel in) {
        // Must run first, because MiniRecipe's fields come before Recipe's in the parcel.
        super(in);
        int tmpDifficulty = in.readInt();
        // Turns -1 back into null. Any other value indexes Difficulty.values() and throws if it is
        // out of range.
        this.difficulty = tmpDifficulty == -1 ? null : Difficulty.values()[tmpDifficulty];
        this.servings = (Integer) in.readValue(Integer.class.getClassLoader());
        this.calories = (Integer) in.readValue(Integer.class.getClassLoader());
        this.fat = (Integer) in.readValue(Integer.class.getClassLoader());
        this.carbohydrate = (Integer) in.readValue(Integer.class.getClassLoader());
        this.protein = (Integer) in.readValue(Integer.class.getClassLoader());
        this.testimonial = in.readString();
        this.testimonial_author = in.readString();
        this.testimonial_link = in.readString();
        this.pairing = in.readString();
        this.testimonial_image = in.readParcelable(Image.class.getClassLoader());
        this.detail_image = in.readParcelable(Image.class.getClassLoader());
        this.ingredients = in.createTypedArrayList(FeedIngredient.CREATOR);
        this.utensils = in.createTypedArrayList(Utensil.CREATOR);
        this.steps = in.createTypedArrayList(Step.CREATOR);
        this.ingredient_tags = in.createTypedArrayList(IngredientTag.CREATOR);
        this.howto_videos = in.createTypedArrayList(Video.CREATOR);
        this.url = in.readString();
        this.short_url = in.readString();
        this.blogger_article_id = in.readString();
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
