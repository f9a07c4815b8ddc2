/*
 * Holds the registration screen a login presenter is on, so that it can be written to and restored
 * from a Parcel. Equality and hashing depend only on that screen, and parceling stores the screen
 * as its enum constant name.
 */
package com.solrilia.kitchenstories.feature.login.presentation;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrilia.kitchenstories.feature.common.RegistrationScreen;

public final class LoginPresenterState implements Parcelable {
    public static final Parcelable.Creator<LoginPresenterState> CREATOR;

    private final RegistrationScreen registrationScreen;

    public LoginPresenterState(RegistrationScreen currentRegistrationScreen) {
        this.registrationScreen = currentRegistrationScreen;
    }

    public final RegistrationScreen getRegistrationScreen() {
        return this.registrationScreen;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoginPresenterState)) {
            return false;
        }
        // Identity comparison is enough for enum constants such as those that valueOf returns.
        return this.registrationScreen == ((LoginPresenterState) other).registrationScreen;
    }

    @Override
    public int hashCode() {
        // Precondition: the screen is non-null, because both this method and writeToParcel
        // dereference it.
        return this.registrationScreen.hashCode();
    }

    @Override
    public String toString() {
        return "LoginPresenterState(currentRegistrationScreen=" + this.registrationScreen + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Only the constant's name is written, so renaming a RegistrationScreen constant breaks
        // reading parcels written under the old name.
        out.writeString(this.registrationScreen.name());
    }

    static {
        CREATOR = new LoginPresenterState.Creator();
    }

    public static final class Creator implements Parcelable.Creator<LoginPresenterState> {
        @Override
        public final LoginPresenterState createFromParcel(Parcel parcel) {
            // Reverses writeToParcel by looking the name up with valueOf; a name that matches no
            // constant makes valueOf throw IllegalArgumentException.
            return new LoginPresenterState(RegistrationScreen.valueOf(parcel.readString()));
        }

        @Override
        public final LoginPresenterState[] newArray(int size) {
            return new LoginPresenterState[size];
        }
    }
}
