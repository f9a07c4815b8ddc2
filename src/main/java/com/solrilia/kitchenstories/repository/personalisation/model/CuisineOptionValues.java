/*
 * Pairs a uuid string with a CuisineOptionValuesType constant and lets the pair cross an Android
 * Parcel. writeToParcel writes the uuid and then the enum constant's name. The nested Creator
 * reads them back in that same order and turns the name back into a constant with valueOf. The
 * cuisine option and preference-set classes write and read their list elements through these same
 * two methods. Equality and hashing use both the uuid and the value.
 */
package com.solrilia.kitchenstories.repository.personalisation.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class CuisineOptionValues extends OptionValues implements Parcelable {


    /**
     * Android finds this static field by name when it unparcels an instance; the list-holding
     * cuisine classes also call it directly for each nested element.
     */
    public static final Parcelable.Creator<CuisineOptionValues> CREATOR = new CuisineOptionValues.Creator();

    private final String uuid;

    private final CuisineOptionValuesType value;

    public CuisineOptionValues(String uuid, CuisineOptionValuesType value) {
        super(uuid);
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        Intrinsics.checkNotNullParameter(value, "value");
        this.uuid = uuid;
        this.value = value;
    }

    public String getUuid() {
        return uuid;
    }

    public final CuisineOptionValuesType getValue() {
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
        if (!(o instanceof CuisineOptionValues)) {
            return false;
        }
        CuisineOptionValues values = (CuisineOptionValues) o;
        if (!Intrinsics.areEqual(getUuid(), values.getUuid())) {
            return false;
        }
        // Enum constants are singletons, so once the uuids match, a reference comparison decides
        // equality.
        return value == values.value;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier fold: a uuid of "a" (hash 97) gives 3007 plus the enum's
        // hash, and the int sum wraps on overflow; enum hashes are identity-based, so the result
        // can differ between processes.
        return getUuid().hashCode() * 31 + value.hashCode();
    }

    @Override
    public String toString() {
        return "CuisineOptionValues(uuid=" + getUuid() + ", value=" + value + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(uuid);
        // Only the constant's name is written, so a parcel that carries a name no longer in the
        // enum cannot be read back.
        out.writeString(value.name());
    }

    public static final class Creator implements Parcelable.Creator<CuisineOptionValues> {
        @Override
        public final CuisineOptionValues createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the uuid is read before the enum name,
            // which matches writeToParcel; a null or unknown name makes valueOf throw.
            return new CuisineOptionValues(
                    parcel.readString(),
                    CuisineOptionValuesType.valueOf(parcel.readString())
            );
        }

        @Override
        public final CuisineOptionValues[] newArray(int size) {
            return new CuisineOptionValues[size];
        }
    }

}
