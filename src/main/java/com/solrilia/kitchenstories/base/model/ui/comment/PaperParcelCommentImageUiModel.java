/*
 * Writes a CommentImageUiModel as three nullable values (the comment image, sub path and file
 * name), and CREATOR reads them back in that order into the constructor. Because a Parcel is read
 * by position, writeToParcel and createFromParcel must keep the same sequence. subPath and
 * fileName are both strings, so swapping them on one side alone would silently exchange their
 * values.
 */
package com.solrilia.kitchenstories.base.model.ui.comment;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrilia.kitchenstories.ultron.model.comment.CommentImage;

import paperparcel.TypeAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelCommentImageUiModel {
    /**
     * Reads and writes the nested CommentImage through its own Parcelable implementation.
     */
    static final TypeAdapter<CommentImage> COMMENT_IMAGE_PARCELABLE_ADAPTER = new ParcelableAdapter<>(null);
    static final Parcelable.Creator<CommentImageUiModel> CREATOR = new Parcelable.Creator<CommentImageUiModel>() {
        @Override public CommentImageUiModel createFromParcel(Parcel source) {
            CommentImage commentImage = Utils.readNullable(source, COMMENT_IMAGE_PARCELABLE_ADAPTER);
            String subPath = Utils.readNullable(source, StaticAdapters.STRING_ADAPTER);
            String fileName = Utils.readNullable(source, StaticAdapters.STRING_ADAPTER);
            return new CommentImageUiModel(commentImage, subPath, fileName);
        }

        @Override public CommentImageUiModel[] newArray(int size) {
            return new CommentImageUiModel[size];
        }
    };

    private PaperParcelCommentImageUiModel() {
    }

    /**
     * The flags are passed on to every adapter unchanged.
     */
    static void writeToParcel(CommentImageUiModel data, Parcel dest, int flags) {
        Utils.writeNullable(data.getCommentImage(), dest, flags, COMMENT_IMAGE_PARCELABLE_ADAPTER);
        Utils.writeNullable(data.getSubPath(), dest, flags, StaticAdapters.STRING_ADAPTER);
        Utils.writeNullable(data.getFileName(), dest, flags, StaticAdapters.STRING_ADAPTER);
    }
}
