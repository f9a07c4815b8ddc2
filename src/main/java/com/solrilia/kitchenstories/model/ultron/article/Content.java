/*
 * One block of article content, made of a type plus one field for each kind of content. The only
 * constructor reads from a Parcel, and writeToParcel writes the same seven fields in the same
 * order. Any field left null is written as null and read back as null, so a block carrying only
 * one kind of content survives a round trip.
 */
package com.solrilia.kitchenstories.model.ultron.article;

import android.os.Parcel;
import android.os.Parcelable;

public class Content implements Parcelable {
    public final ContentType type;
    public final ContentHeadline headline;
    public final ContentText text;
    public final ContentQuote quote;
    public final ContentVideo video;
    public final ContentImageCollection image_collection;
    public final ContentRecipes recipes;

    /**
     * The field order here must match writeToParcel exactly; swapping two reads would give fields
     * values of the wrong type.
     */
    protected Content(Parcel in) {
        // Each read passes the field type's own class loader so readParcelable can find that
        // type's creator.
        type = in.readParcelable(ContentType.class.getClassLoader());
        headline = in.readParcelable(ContentHeadline.class.getClassLoader());
        text = in.readParcelable(ContentText.class.getClassLoader());
        quote = in.readParcelable(ContentQuote.class.getClassLoader());
        video = in.readParcelable(ContentVideo.class.getClassLoader());
        image_collection = in.readParcelable(ContentImageCollection.class.getClassLoader());
        recipes = in.readParcelable(ContentRecipes.class.getClassLoader());
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(type, flags);
        dest.writeParcelable(headline, flags);
        dest.writeParcelable(text, flags);
        dest.writeParcelable(quote, flags);
        dest.writeParcelable(video, flags);
        dest.writeParcelable(image_collection, flags);
        dest.writeParcelable(recipes, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Content> CREATOR = new Creator<Content>() {
        @Override
        public Content createFromParcel(Parcel in) {
            return new Content(in);
        }

        @Override
        public Content[] newArray(int size) {
            return new Content[size];
        }
    };
}
