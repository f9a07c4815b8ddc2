package com.solrilia.kitchenstories.repository.common.model.feeditem.article;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Quote block in an article, with required text and author.
 */
public final class ContentQuote extends ContentItem {
    public static final Parcelable.Creator<ContentQuote> CREATOR = new ContentQuote.Creator();
    private final String author;
    private final String text;

    public static final class Creator implements Parcelable.Creator<ContentQuote> {
        @Override // android.os.Parcelable.Creator
        public final ContentQuote createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The first string is text and the second is author, matching writeToParcel. The
            // constructor checks reject a null from either read.
            return new ContentQuote(parcel.readString(), parcel.readString());
        }

        @Override // android.os.Parcelable.Creator
        public final ContentQuote[] newArray(int i) {
            return new ContentQuote[i];
        }
    }

    public ContentQuote(String text, String author) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(author, "author");
        super(null);
        this.text = text;
        this.author = author;
    }

    public final String getText() {
        return this.text;
    }

    public final String getAuthor() {
        return this.author;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ContentQuote)) {
            return false;
        }
        ContentQuote quote = (ContentQuote) other;
        if (!Intrinsics.areEqual(this.text, quote.text)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.author, quote.author)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Both fields are non-null, so no null handling is needed. It hashes the same fields that
        // equals compares.
        return this.text.hashCode() * 31 + this.author.hashCode();
    }

    @Override
    public String toString() {
        return "ContentQuote(text=" + this.text + ", author=" + this.author + ")";
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Keep text before author, because createFromParcel reads them in that order.
        out.writeString(this.text);
        out.writeString(this.author);
    }
}
