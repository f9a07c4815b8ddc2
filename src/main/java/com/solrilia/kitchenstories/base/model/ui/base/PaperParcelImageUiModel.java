/*
 * Writes an ImageUiModel's image, sub path and file name into a Parcel, and CREATOR reads them
 * back in the same order. Each of the three fields goes through Utils.writeNullable and
 * Utils.readNullable, so any of them may be null. The three writes must match the three reads
 * exactly, because a Parcel is read by position.
 */
package com.solrilia.kitchenstories.base.model.ui.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrilia.kitchenstories.ultron.model.base.Image;

import paperparcel.TypeAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelImageUiModel {
    /**
     * Adapter for the nested Image, which is itself Parcelable.
     */
    static final TypeAdapter<Image> IMAGE_PARCELABLE_ADAPTER = new ParcelableAdapter<>(null);
    static final Parcelable.Creator<ImageUiModel> CREATOR = new Parcelable.Creator<ImageUiModel>() {
        @Override public ImageUiModel createFromParcel(Parcel source) {
            Image image = Utils.readNullable(source, IMAGE_PARCELABLE_ADAPTER);
            String subPath = Utils.readNullable(source, StaticAdapters.STRING_ADAPTER);
            String fileName = Utils.readNullable(source, StaticAdapters.STRING_ADAPTER);
            return new ImageUiModel(image, subPath, fileName);
        }

        @Override public ImageUiModel[] newArray(int size) {
            return new ImageUiModel[size];
        }
    };

    private PaperParcelImageUiModel() {
    }

    static void writeToParcel(ImageUiModel data, Parcel dest, int flags) {
        Utils.writeNullable(data.getImage(), dest, flags, IMAGE_PARCELABLE_ADAPTER);
        Utils.writeNullable(data.getSubPath(), dest, flags, StaticAdapters.STRING_ADAPTER);
        Utils.writeNullable(data.getFileName(), dest, flags, StaticAdapters.STRING_ADAPTER);
    }
}
