/*
 * Wraps the user data edited on the profile screen in a Parcelable so it can be written to and
 * restored from a Parcel. The single PrivateUser field is written as a nested Parcelable and read
 * back by the Creator with this class's class loader. Equality, hash code and text form all follow
 * that one field.
 */
package com.solrilia.kitchenstories.feature.profile.presentation.editprofile;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrilia.kitchenstories.repository.common.model.user.PrivateUser;

import kotlin.jvm.internal.Intrinsics;

public final class EditProfilePresenterState implements Parcelable {
    public static final Parcelable.Creator<EditProfilePresenterState> CREATOR = new Creator();
    private final PrivateUser updatedUserData;

    public EditProfilePresenterState(PrivateUser updatedUserData) {
        this.updatedUserData = updatedUserData;
    }

    public final PrivateUser getUpdatedUserData() {
        return this.updatedUserData;
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EditProfilePresenterState)) {
            return false;
        }
        return Intrinsics.areEqual(this.updatedUserData, ((EditProfilePresenterState) obj).updatedUserData);
    }

    public int hashCode() {
        return this.updatedUserData.hashCode();
    }

    public String toString() {
        return "EditProfilePresenterState(updatedUserData=" + this.updatedUserData + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Reading must mirror this write exactly, one nested Parcelable and nothing else, or
        // restored state will be misread.
        out.writeParcelable(this.updatedUserData, flags);
    }

    public static final class Creator implements Parcelable.Creator<EditProfilePresenterState> {
        @Override
        public final EditProfilePresenterState createFromParcel(Parcel parcel) {
            return new EditProfilePresenterState((PrivateUser) parcel.readParcelable(EditProfilePresenterState.class.getClassLoader()));
        }

        @Override
        public final EditProfilePresenterState[] newArray(int size) {
            return new EditProfilePresenterState[size];
        }
    }
}
