/*
 * One step of a recipe as the server models give it: a heading and text, an image, the ingredients
 * and utensils it uses, and the front, back and video of its bubble. It travels through a Parcel
 * as nested Parcelables and typed lists. Each value is read back by the reader that matches its
 * writer, in the order written.
 */
package com.solrilia.kitchenstories.model.ultron.recipe;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

import com.solrilia.kitchenstories.model.ultron.base.Image;
import com.solrilia.kitchenstories.model.ultron.base.Video;

/**
 * The parcel holds headline, text, image, ingredients, utensils, bubble_front, bubble_back, bubble_video in this order.
 */
public class Step implements Parcelable {
    public String headline;
    public String text;
    public Image image;
    public List<FeedIngredient> ingredients;
    public List<Utensil> utensils;
    public String bubble_front;
    public String bubble_back;
    public Video bubble_video;

    public Step() {
    }

    protected Step(Parcel in) {
        headline = in.readString();
        text = in.readString();
        image = in.readParcelable(Image.class.getClassLoader());
        // FeedIngredient.CREATOR rebuilds each element that writeTypedList wrote, and a null list
        // reads back as null.
        ingredients = in.createTypedArrayList(FeedIngredient.CREATOR);
        // Utensils work the same way with Utensil.CREATOR, and they must stay after the
        // ingredients on both sides.
        utensils = in.createTypedArrayList(Utensil.CREATOR);
        bubble_front = in.readString();
        bubble_back = in.readString();
        // The bubble video is last in both methods, read with Video's class loader, and a null
        // comes back as null.
        bubble_video = in.readParcelable(Video.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(headline);
        dest.writeString(text);
        dest.writeParcelable(image, flags);
        dest.writeTypedList(ingredients);
        dest.writeTypedList(utensils);
        dest.writeString(bubble_front);
        dest.writeString(bubble_back);
        dest.writeParcelable(bubble_video, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Step> CREATOR = new Creator<Step>() {
        @Override
        public Step createFromParcel(Parcel in) {
            return new Step(in);
        }

        @Override
        public Step[] newArray(int size) {
            return new Step[size];
        }
    };
}
