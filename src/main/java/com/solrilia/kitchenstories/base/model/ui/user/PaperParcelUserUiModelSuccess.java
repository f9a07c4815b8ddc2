/*
 * Round-trips a UserUiModelSuccess through a Parcel: writeToParcel writes the id, username, email,
 * the user's image model and the updating flag, and CREATOR reads them in that same order. The id
 * and username go straight through the string adapter, while the email and the image use the
 * nullable helpers. The two groups are encoded differently, so each field must keep the same
 * encoding in both methods.
 */
package com.solrilia.kitchenstories.base.model.ui.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrilia.kitchenstories.base.model.ui.base.ImageUiModel;

import paperparcel.TypeAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelUserUiModelSuccess {
    /**
     * Adapter for the nested ImageUiModel, which is itself Parcelable.
     */
    static final TypeAdapter<ImageUiModel> IMAGE_UI_MODEL_PARCELABLE_ADAPTER = new ParcelableAdapter<>(null);
    static final Parcelable.Creator<UserUiModelSuccess> CREATOR = new Parcelable.Creator<UserUiModelSuccess>() {
        @Override public UserUiModelSuccess createFromParcel(Parcel source) {
            String id = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String username = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String email = Utils.readNullable(source, StaticAdapters.STRING_ADAPTER);
            ImageUiModel userImage = Utils.readNullable(source, IMAGE_UI_MODEL_PARCELABLE_ADAPTER);
            // isUpdating travels as an int, and only 1 reads back as true.
            boolean isUpdating = source.readInt() == 1;
            return new UserUiModelSuccess(id, username, email, userImage, isUpdating);
        }

        @Override public UserUiModelSuccess[] newArray(int size) {
            return new UserUiModelSuccess[size];
        }
    };

    private PaperParcelUserUiModelSuccess() {
    }

    static void writeToParcel(UserUiModelSuccess data, Parcel dest, int flags) {
        // No null marker is written here, unlike the email below.
        StaticAdapters.STRING_ADAPTER.writeToParcel(data.getId(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(data.getUsername(), dest, flags);
        Utils.writeNullable(data.getEmail(), dest, flags, StaticAdapters.STRING_ADAPTER);
        Utils.writeNullable(data.getUserImage(), dest, flags, IMAGE_UI_MODEL_PARCELABLE_ADAPTER);
        dest.writeInt(data.isUpdating() ? 1 : 0);
    }
}
