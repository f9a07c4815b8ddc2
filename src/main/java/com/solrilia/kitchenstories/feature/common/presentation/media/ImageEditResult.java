/*
 * Immutable, parcelable value pairing an edited image with the tracking source it came from, so it
 * can be passed between Android components. Equality, hash and text form all use both fields.
 * writeToParcel and the Creator must read and write the fields in the same order, image then
 * source.
 */
package com.solrilia.kitchenstories.feature.common.presentation.media;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrilia.kitchenstories.repository.common.model.image.Image;
import com.solrilia.kitchenstories.tracking.constants.TrackPropertyValue;

import kotlin.jvm.internal.Intrinsics;

public final class ImageEditResult implements Parcelable {
    /**
     * Android looks up this static CREATOR field by name to rebuild instances from a parcel.
     */
    public static final Parcelable.Creator<ImageEditResult> CREATOR = new ImageEditResult.Creator();
    private final Image image;
    private final TrackPropertyValue source;

    public ImageEditResult(Image image, TrackPropertyValue source) {
        Intrinsics.checkNotNullParameter(image, "image");
        Intrinsics.checkNotNullParameter(source, "source");
        this.image = image;
        this.source = source;
    }

    public Image getImage() {
        return this.image;
    }

    public TrackPropertyValue getSource() {
        return this.source;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ImageEditResult)) return false;
        ImageEditResult castOther = (ImageEditResult) other;
        if (!Intrinsics.areEqual(this.image, castOther.image)) return false;
        if (!Intrinsics.areEqual(this.source, castOther.source)) return false;
        return true;
    }

    /**
     * Combines the two hashes as image hash times 31 plus source hash; for example, hashes 2 and 5
     * give 67.
     */
    public int hashCode() {
        int result = this.image.hashCode();
        result = result * 31 + this.source.hashCode();
        return result;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ImageEditResult(image=");
        sb.append(this.image);
        sb.append(", source=");
        sb.append(this.source);
        sb.append(')');
        return sb.toString();
    }

    /**
     * Image goes in as a nested parcelable and source as a Java-serialized object;
     * createFromParcel reads them back in this same order.
     */
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeParcelable(this.image, flags);
        out.writeSerializable(this.source);
    }

    public static final class Creator implements Parcelable.Creator<ImageEditResult> {
        public final ImageEditResult createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Uses this class's loader to find the image class; a null read would fail the
            // constructor's null check.
            return new ImageEditResult((Image) parcel.readParcelable(ImageEditResult.class.getClassLoader()), (TrackPropertyValue) parcel.readSerializable());
        }

        public final ImageEditResult[] newArray(int size) {
            return new ImageEditResult[size];
        }
    }
}
