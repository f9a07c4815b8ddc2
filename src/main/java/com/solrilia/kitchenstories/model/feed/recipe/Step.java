/*
 * One recipe instruction with its text, front and back bubble texts, an optional video and image,
 * and the utensils and ingredients it uses. The fields are final and set once, either by the
 * public constructor or from a Parcel. writeToParcel and the Parcel constructor must list the
 * fields in the same order. The constructor stores the lists as passed, without copying them.
 */
package com.solrilia.kitchenstories.model.feed.recipe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrilia.kitchenstories.model.feed.base.Image;
import com.solrilia.kitchenstories.model.feed.base.Video;

import java.util.List;

public class Step implements Parcelable {
    public final String text;
    public final String bubble_front;
    public final String bubble_back;
    public final Video bubble_video;
    public final Image image;
    public final List<Utensil> utensils;
    public final List<FeedIngredient> ingredients;

    public Step(String text, String bubble_front, String bubble_back, Video bubble_video, Image image, List<Utensil> utensils, List<FeedIngredient> ingredients) {
        this.text = text;
        this.bubble_front = bubble_front;
        this.bubble_back = bubble_back;
        this.bubble_video = bubble_video;
        this.image = image;
        this.utensils = utensils;
        this.ingredients = ingredients;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text);
        dest.writeString(this.bubble_front);
        dest.writeString(this.bubble_back);
        // writeParcelable records the class name, so readParcelable needs a ClassLoader that can
        // find Video and Image; a null value comes back as null.
        dest.writeParcelable(this.bubble_video, 0);
        dest.writeParcelable(this.image, 0);
        dest.writeTypedList(utensils);
        dest.writeTypedList(ingredients);
    }

    protected Step(Parcel in) {
        this.text = in.readString();
        this.bubble_front = in.readString();
        this.bubble_back = in.readString();
        this.bubble_video = in.readParcelable(Video.class.getClassLoader());
        this.image = in.readParcelable(Image.class.getClassLoader());
        // Uses the Utensil and FeedIngredient creators to rebuild the typed lists that
        // writeTypedList wrote.
        this.utensils = in.createTypedArrayList(Utensil.CREATOR);
        this.ingredients = in.createTypedArrayList(FeedIngredient.CREATOR);
    }

    public static final Parcelable.Creator<Step> CREATOR = new Parcelable.Creator<Step>() {
        @Override
        public Step createFromParcel(Parcel source) {
            return new Step(source);
        }

        @Override
        public Step[] newArray(int size) {
            return new Step[size];
        }
    };
}
