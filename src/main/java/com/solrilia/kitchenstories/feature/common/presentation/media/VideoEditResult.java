/*
 * Immutable, parcelable value describing the outcome of a video edit: the video, whether the trim
 * area and thumbnail changed, the original and trimmed lengths, the tracking source and the
 * thumbnail image. All seven fields take part in equality, hash and text form. writeToParcel and
 * the Creator form a pair that must keep the same field order, which follows the constructor's
 * parameter order rather than the field declaration order.
 */
package com.solrilia.kitchenstories.feature.common.presentation.media;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrilia.kitchenstories.repository.common.model.image.Image;
import com.solrilia.kitchenstories.repository.common.model.video.Video;
import com.solrilia.kitchenstories.tracking.constants.TrackPropertyValue;

import kotlin.jvm.internal.Intrinsics;

public final class VideoEditResult implements Parcelable {
    /**
     * Android finds this static CREATOR by name when unparceling.
     */
    public static final Parcelable.Creator<VideoEditResult> CREATOR = new VideoEditResult.Creator();
    private final boolean hasThumbnailChanged;
    private final boolean hasTrimAreaChanged;
    private final int originalVideoLength;
    private final TrackPropertyValue source;
    private final Image thumbnail;
    private final int trimmedVideoLength;
    private final Video video;

    /**
     * Video, source and thumbnail must be non-null or construction throws at once; the two flags
     * and two lengths are stored unchecked.
     */
    public VideoEditResult(
            Video video,
            boolean hasTrimAreaChanged,
            boolean hasThumbnailChanged,
            int originalVideoLength,
            int trimmedVideoLength,
            TrackPropertyValue source, Image thumbnail) {
        Intrinsics.checkNotNullParameter(video, "video");
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(thumbnail, "thumbnail");
        this.video = video;
        this.hasTrimAreaChanged = hasTrimAreaChanged;
        this.hasThumbnailChanged = hasThumbnailChanged;
        this.originalVideoLength = originalVideoLength;
        this.trimmedVideoLength = trimmedVideoLength;
        this.source = source;
        this.thumbnail = thumbnail;
    }

    public boolean getHasThumbnailChanged() {
        return this.hasThumbnailChanged;
    }

    public boolean getHasTrimAreaChanged() {
        return this.hasTrimAreaChanged;
    }

    public int getOriginalVideoLength() {
        return this.originalVideoLength;
    }

    public TrackPropertyValue getSource() {
        return this.source;
    }

    public int describeContents() {
        return 0;
    }

    public Image getThumbnail() {
        return this.thumbnail;
    }

    /**
     * Compares references first, then each field in constructor order, stopping at the first that
     * differs.
     */
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof VideoEditResult)) return false;
        VideoEditResult castOther = (VideoEditResult) other;
        if (!Intrinsics.areEqual(this.video, castOther.video)) return false;
        if (this.hasTrimAreaChanged != castOther.hasTrimAreaChanged) return false;
        if (this.hasThumbnailChanged != castOther.hasThumbnailChanged) return false;
        if (this.originalVideoLength != castOther.originalVideoLength) return false;
        if (this.trimmedVideoLength != castOther.trimmedVideoLength) return false;
        if (!Intrinsics.areEqual(this.source, castOther.source)) return false;
        if (!Intrinsics.areEqual(this.thumbnail, castOther.thumbnail)) return false;
        return true;
    }

    public int getTrimmedVideoLength() {
        return this.trimmedVideoLength;
    }

    public Video getVideo() {
        return this.video;
    }

    /**
     * Folds the fields in constructor order with a factor of 31, each boolean counting as 1 or 0.
     * Example with video hash 1, both flags true, lengths 10 and 4, and source and thumbnail
     * hashes 0: 1, then 32, 30793 after the original length, 29592197 after the trimmed length,
     * and 917358107 at the end.
     */
    public int hashCode() {
        int result = this.video.hashCode();
        boolean trimChanged = this.hasTrimAreaChanged;
        result = result * 31 + (trimChanged ? 1 : 0);
        boolean thumbnailChanged = this.hasThumbnailChanged;
        result = (result * 31 + (thumbnailChanged ? 1 : 0)) * 31 + Integer.hashCode(this.originalVideoLength);
        result = (result * 31 + Integer.hashCode(this.trimmedVideoLength)) * 31;
        result = (result + this.source.hashCode()) * 31;
        result = result + this.thumbnail.hashCode();
        return result;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("VideoEditResult(video=");
        sb.append(this.video);
        sb.append(", hasTrimAreaChanged=");
        sb.append(this.hasTrimAreaChanged);
        sb.append(", hasThumbnailChanged=");
        sb.append(this.hasThumbnailChanged);
        sb.append(", originalVideoLength=");
        sb.append(this.originalVideoLength);
        sb.append(", trimmedVideoLength=");
        sb.append(this.trimmedVideoLength);
        sb.append(", source=");
        sb.append(this.source);
        sb.append(", thumbnail=");
        sb.append(this.thumbnail);
        sb.append(')');
        return sb.toString();
    }

    /**
     * Booleans are written with writeInt as 1 or 0; the read side turns any nonzero int back into
     * true.
     */
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeParcelable(this.video, flags);
        out.writeInt(this.hasTrimAreaChanged ? 1 : 0);
        out.writeInt(this.hasThumbnailChanged ? 1 : 0);
        out.writeInt(this.originalVideoLength);
        out.writeInt(this.trimmedVideoLength);
        out.writeSerializable(this.source);
        out.writeParcelable(this.thumbnail, flags);
    }

    public static final class Creator implements Parcelable.Creator<VideoEditResult> {
        public final VideoEditResult createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates constructor arguments left to right, so the parcel is read in exactly
            // the order writeToParcel wrote it: video, two flags, original then trimmed length,
            // source, thumbnail.
            return new VideoEditResult(
                    (Video) parcel.readParcelable(VideoEditResult.class.getClassLoader()),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readInt(),
                    (TrackPropertyValue) parcel.readSerializable(),
                    (Image) parcel.readParcelable(VideoEditResult.class.getClassLoader())
            );
        }

        /**
         * Used by Android to allocate arrays when a parcel holds several results; the slots start
         * null.
         */
        public final VideoEditResult[] newArray(int size) {
            return new VideoEditResult[size];
        }
    }
}
