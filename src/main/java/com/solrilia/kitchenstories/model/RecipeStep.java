/*
 * One step of a recipe: description, three bubble strings, an image, its ingredients and its
 * utensils. It is Parcelable, writing ingredients as a typed list through Ingredient.CREATOR and
 * utensils as a string list. equals, hashCode and toString all cover the same seven fields, so a
 * field added later must go into each of them and into both parcel methods.
 */
package com.solrilia.kitchenstories.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RecipeStep implements Parcelable {

    private String desc, bubbleBack, bubbleFront, bubbleVideo, image;
    private List<Ingredient> ingredients;
    private List<String> utensils;

    public RecipeStep() {
        // Only desc starts non-null, as an empty string; a parcel can still restore it as null.
        desc = "";
    }

    public String getBubbleBack() {
        return bubbleBack;
    }

    public void setBubbleBack(final String bubbleBack) {
        this.bubbleBack = bubbleBack;
    }

    public String getBubbleFront() {
        return bubbleFront;
    }

    public void setBubbleFront(final String bubbleFront) {
        this.bubbleFront = bubbleFront;
    }

    public String getBubbleVideo() {
        return bubbleVideo;
    }

    public void setBubbleVideo(final String bubbleVideo) {
        this.bubbleVideo = bubbleVideo;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(final String desc) {
        this.desc = desc;
    }

    public String getImage() {
        return image;
    }

    public void setImage(final String image) {
        this.image = image;
    }

    public List<Ingredient> getIngredients() {
        return ingredients;
    }

    public void setIngredients(final List<Ingredient> ingredients) {
        this.ingredients = ingredients;
    }

    public List<String> getUtensils() {
        return utensils;
    }

    public void setUtensils(final List<String> utensils) {
        this.utensils = utensils;
    }

    /////////////// Parcelable ///////////////
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // Parcel order is bubbleBack, bubbleFront, bubbleVideo, desc, image, ingredients,
        // utensils, which differs from the field declaration order; the Parcel constructor must
        // read the same sequence.
        dest.writeString(bubbleBack);
        dest.writeString(bubbleFront);
        dest.writeString(bubbleVideo);
        dest.writeString(desc);
        dest.writeString(image);
        // Each Ingredient is written through its own writeToParcel; a null list is written as a
        // marker that createTypedArrayList turns back into null.
        dest.writeTypedList(ingredients);
        dest.writeStringList(utensils);
    }


    protected RecipeStep(final Parcel in) {
        bubbleBack = in.readString();
        bubbleFront = in.readString();
        bubbleVideo = in.readString();
        desc = in.readString();
        image = in.readString();
        // Rebuilds the list with Ingredient.CREATOR into a new ArrayList, so the restored step
        // does not share the sender's list.
        ingredients = in.createTypedArrayList(Ingredient.CREATOR);
        // A utensils list written as null comes back null, and any list comes back as an
        // ArrayList.
        utensils = in.createStringArrayList();
    }

    public static final Creator<RecipeStep> CREATOR = new Creator<RecipeStep>() {
        @Override
        public RecipeStep createFromParcel(final Parcel source) {
            return new RecipeStep(source);
        }

        @Override
        public RecipeStep[] newArray(final int size) {
            return new RecipeStep[size];
        }
    };

    /////////////// Object ///////////////
    @Override
    public boolean equals(final Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        final RecipeStep that = (RecipeStep) o;

        if (bubbleBack != null ? !bubbleBack.equals(that.bubbleBack) : that.bubbleBack != null)
            return false;
        if (bubbleFront != null ? !bubbleFront.equals(that.bubbleFront) : that.bubbleFront != null)
            return false;
        if (bubbleVideo != null ? !bubbleVideo.equals(that.bubbleVideo) : that.bubbleVideo != null)
            return false;
        if (desc != null ? !desc.equals(that.desc) : that.desc != null)
            return false;
        if (image != null ? !image.equals(that.image) : that.image != null)
            return false;
        // List equality walks both lists in order, comparing ingredients through
        // Ingredient.equals, so the same ingredients in a different order are unequal.
        if (ingredients != null ? !ingredients.equals(that.ingredients) : that.ingredients != null)
            return false;
        return !(utensils != null ? !utensils.equals(that.utensils) : that.utensils != null);

    }

    @Override
    public int hashCode() {
        // Combines the same fields as equals in the same order with factor 31, with null counting
        // as 0, so equal steps hash alike.
        int result = bubbleBack != null ? bubbleBack.hashCode() : 0;
        result = 31 * result + (bubbleFront != null ? bubbleFront.hashCode() : 0);
        result = 31 * result + (bubbleVideo != null ? bubbleVideo.hashCode() : 0);
        result = 31 * result + (desc != null ? desc.hashCode() : 0);
        result = 31 * result + (image != null ? image.hashCode() : 0);
        result = 31 * result + (ingredients != null ? ingredients.hashCode() : 0);
        result = 31 * result + (utensils != null ? utensils.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The nested lists print through their own toString, so each ingredient shows through
        // Ingredient.toString.
        return "RecipeStep{" + "bubbleBack='" + bubbleBack + '\'' + ", bubbleFront='" + bubbleFront
                + '\'' + ", bubbleVideo='" + bubbleVideo + '\'' + ", desc='" + desc + '\''
                + ", image='" + image + '\'' + ", ingredients=" + ingredients + ", utensils="
                + utensils + '}';
    }
}
