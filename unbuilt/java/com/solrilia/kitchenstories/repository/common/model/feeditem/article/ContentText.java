package com.solrilia.kitchenstories.repository.common.model.feeditem.article;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Parcelable wrapper around one text block. The parcel holds only this string.
 */
public final class ContentText extends ContentItem {
    public static final Parcelable.Creator<ContentText> CREATOR = new ContentText.Creator();
    private final String text;

    public ContentText(String text) {
        super(null);
        Intrinsics.checkNotNullParameter(text, "text");

        this.text = text;
    }

    public final String getText() {
        return this.text;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if ((other instanceof ContentText) == false) {
            return false;
        }
        ContentText that = (ContentText) other;
        if (Intrinsics.areEqual(this.text, that.text) == false) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash uses only text, as equals does, so equal items hash alike.
        return this.text.hashCode();
    }

    @Override
    public String toString() {
        return (new StringBuilder()).append("ContentText(text=").append(this.text).append(')').toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Exactly one string is written, and createFromParcel reads exactly one back. Adding a
        // field means changing both sides in the same order.
        parcel.writeString(text);
    }

    public int describeContents() {
        return 0;
    }

    public static final class Creator implements Parcelable.Creator<ContentText> {
        @Override
        public final ContentText createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // A null string read from the parcel still goes through the constructor's null check
            // on text.
            return new ContentText(parcel.readString());
        }

        @Override
        public final ContentText[] newArray(int size) {
            return new ContentText[size];
        }
    }
}
