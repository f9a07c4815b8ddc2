package com.solrilia.kitchenstories.repository.common.model.feeditem.article;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Headline block in an article, holding an int level and required text.
 */
public final class ContentHeadline extends ContentItem {
    public static final Parcelable.Creator<ContentHeadline> CREATOR = new ContentHeadline.Creator();
    private final int level;
    private final String text;

    public static final class Creator implements Parcelable.Creator<ContentHeadline> {
        @Override // android.os.Parcelable.Creator
        public final ContentHeadline createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads level and then text, the order writeToParcel writes them. A null text fails
            // the constructor's not-null check.
            return new ContentHeadline(parcel.readInt(), parcel.readString());
        }

        @Override // android.os.Parcelable.Creator
        public final ContentHeadline[] newArray(int i) {
            return new ContentHeadline[i];
        }
    }

    public ContentHeadline(int level, String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        super(null);
        this.level = level;
        this.text = text;
    }

    public final String getText() {
        return this.text;
    }

    public final int getLevel() {
        return this.level;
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
        if (!(other instanceof ContentHeadline)) {
            return false;
        }
        ContentHeadline headline = (ContentHeadline) other;
        if (this.level != headline.level) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text, headline.text)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines level and text with the usual multiplier of 31, covering exactly the fields
        // equals compares.
        return Integer.hashCode(this.level) * 31 + this.text.hashCode();
    }

    @Override
    public String toString() {
        return "ContentHeadline(level=" + this.level + ", text=" + this.text + ")";
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Keep the order level, then text, to match createFromParcel.
        out.writeInt(this.level);
        out.writeString(this.text);
    }
}
