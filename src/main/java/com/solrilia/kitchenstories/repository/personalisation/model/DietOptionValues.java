/*
 * Pairs a uuid string with a DietOptionValuesType constant so the pair can be sent through an
 * Android Parcel. On the parcel the uuid comes first and then the enum constant's name, and the
 * Creator restores both in that order, using valueOf for the enum. The diet option and
 * preference-set classes write and read their list elements through these methods. Both fields
 * take part in equals and hashCode.
 */
package com.solrilia.kitchenstories.repository.personalisation.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class DietOptionValues extends OptionValues implements Parcelable {


    /**
     * Android looks up this static field by name when unparceling; DietPersonalizationOptions and
     * DietPreferenceSet also use it to read each element of their lists.
     */
    public static final Parcelable.Creator<DietOptionValues> CREATOR = new DietOptionValues.Creator();

    private final String uuid;

    private final DietOptionValuesType value;

    public DietOptionValues(String uuid, DietOptionValuesType value) {
        super(uuid);
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        Intrinsics.checkNotNullParameter(value, "value");
        this.uuid = uuid;
        this.value = value;
    }

    public String getUuid() {
        return uuid;
    }

    public final DietOptionValuesType getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DietOptionValues)) {
            return false;
        }
        DietOptionValues values = (DietOptionValues) o;
        if (!Intrinsics.areEqual(getUuid(), values.getUuid())) {
            return false;
        }
        // After the uuids match, reference equality is enough, because each enum constant exists
        // only once.
        return value == values.value;
    }

    @Override
    public int hashCode() {
        // A uuid of "a" (hash 97) contributes 97*31 = 3007, and the enum's identity-based hash is
        // added to that; overflow wraps silently.
        return getUuid().hashCode() * 31 + value.hashCode();
    }

    @Override
    public String toString() {
        return "DietOptionValues(uuid=" + getUuid() + ", value=" + value + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(uuid);
        // The reader depends on this exact constant name, so a parcel written with a name the enum
        // no longer has fails in valueOf.
        out.writeString(value.name());
    }

    public static final class Creator implements Parcelable.Creator<DietOptionValues> {
        @Override
        public final DietOptionValues createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The uuid is read first because arguments are evaluated left to right; an unknown or
            // null enum name throws from valueOf.
            return new DietOptionValues(
                    parcel.readString(),
                    DietOptionValuesType.valueOf(parcel.readString())
            );
        }

        @Override
        public final DietOptionValues[] newArray(int size) {
            return new DietOptionValues[size];
        }
    }

}
