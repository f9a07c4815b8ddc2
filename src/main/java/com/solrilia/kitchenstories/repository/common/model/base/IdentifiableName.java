/*
 * Immutable id-and-name value that can be passed through Android parcels. Equality and hashing use
 * both fields. The parcel holds id then name, and the Creator reads them back in that same order.
 */
package com.solrilia.kitchenstories.repository.common.model.base;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class IdentifiableName implements Parcelable {

    public static final android.os.Parcelable.Creator<IdentifiableName> CREATOR = new Creator();

    private final String id;
    private final String name;

    public final String getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    /**
     * Both fields must be non-null, so a null string read from a parcel fails here.
     */
    public IdentifiableName(String id, String name) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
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
        if (!(other instanceof IdentifiableName)) {
            return false;
        }
        IdentifiableName that = (IdentifiableName) other;
        if (!Intrinsics.areEqual(this.id, that.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, that.name)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the same two fields that equals compares, so equal objects hash alike. Example:
        // id "a" and name "b" give 97 times 31 plus 98, which is 3105.
        return id.hashCode() * 31 + name.hashCode();
    }

    @Override
    public String toString() {
        return "IdentifiableName(id=" + id + ", name=" + name + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // This write order is the parcel format; any change must be matched in createFromParcel.
        parcel.writeString(this.id);
        parcel.writeString(this.name);
    }

    public static final class Creator implements android.os.Parcelable.Creator<IdentifiableName> {

        @Override
        public final IdentifiableName createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the first string read becomes the id and
            // the second becomes the name.
            return new IdentifiableName(parcel.readString(), parcel.readString());
        }

        @Override
        public final IdentifiableName[] newArray(int size) {
            return new IdentifiableName[size];
        }
    }
}
