package com.solrilia.kitchenstories.repository.common.model.feeditem.article;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrilia.kitchenstories.repository.common.model.image.Image;

import kotlin.jvm.internal.Intrinsics;

/**
 * Image block in an article. image, imageSource and subtitle are required, and link is optional.
 */
public final class ContentImage extends ContentItem {
    public static final Parcelable.Creator<ContentImage> CREATOR = new ContentImage.Creator();
    private final Image image;
    private final String imageSource;
    private final String link;
    private final String subtitle;

    public static final class Creator implements Parcelable.Creator<ContentImage> {
        @Override // android.os.Parcelable.Creator
        public final ContentImage createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The Image is read with Image.CREATOR because writeToParcel writes it inline through
            // its own writeToParcel. The three strings follow in the order imageSource, subtitle,
            // link.
            return new ContentImage((Image) Image.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override // android.os.Parcelable.Creator
        public final ContentImage[] newArray(int i) {
            return new ContentImage[i];
        }
    }

    public ContentImage(Image image, String imageSource, String subtitle, String link) {
        Intrinsics.checkNotNullParameter(image, "image");
        Intrinsics.checkNotNullParameter(imageSource, "imageSource");
        Intrinsics.checkNotNullParameter(subtitle, "subtitle");
        super(null);
        this.image = image;
        this.imageSource = imageSource;
        this.subtitle = subtitle;
        this.link = link;
    }

    public final String getImageSource() {
        return this.imageSource;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final Image getImage() {
        return this.image;
    }

    public final String getLink() {
        return this.link;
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
        if (!(other instanceof ContentImage)) {
            return false;
        }
        ContentImage contentImage = (ContentImage) other;
        if (!Intrinsics.areEqual(this.image, contentImage.image)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageSource, contentImage.imageSource)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subtitle, contentImage.subtitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.link, contentImage.link)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // link is the only nullable field, so it adds 0 to the hash when it is null.
        int result = ((this.image.hashCode() * 31 + this.imageSource.hashCode()) * 31 + this.subtitle.hashCode()) * 31;
        String link = this.link;
        return result + (link == null ? 0 : link.hashCode());
    }

    @Override
    public String toString() {
        return "ContentImage(image=" + this.image + ", imageSource=" + this.imageSource + ", subtitle=" + this.subtitle + ", link=" + this.link + ")";
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The field order here must mirror createFromParcel: image, imageSource, subtitle, link.
        this.image.writeToParcel(out, i);
        out.writeString(this.imageSource);
        out.writeString(this.subtitle);
        out.writeString(this.link);
    }
}
