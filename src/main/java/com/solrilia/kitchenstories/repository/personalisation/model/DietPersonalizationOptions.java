/*
 * Describes one diet personalisation question: a uuid, a key, an option type, a value type and the
 * DietOptionValues offered as answers. The constructor passes everything to the
 * PersonalizationOptions superclass and keeps its own fields, which drive the getters, equality,
 * hashing and toString. writeToParcel emits the uuid, the key, the option type's name, the value
 * type's name and an element count, then writes each DietOptionValues inline.
 * Creator.createFromParcel reads that sequence in the same order and hands each element to
 * DietOptionValues.CREATOR.
 */
package com.solrilia.kitchenstories.repository.personalisation.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrilia.kitchenstories.ultron.model.personalisation.PersonalizationOptionType;
import com.solrilia.kitchenstories.ultron.model.personalisation.PersonalizationValueType;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DietPersonalizationOptions extends PersonalizationOptions implements Parcelable {

    public static final Parcelable.Creator<DietPersonalizationOptions> CREATOR =
            new DietPersonalizationOptions.Creator();

    private final String uuid;
    private final String key;
    private final PersonalizationOptionType optionType;
    private final PersonalizationValueType valueType;
    /**
     * The list is kept by reference, without a copy, so the caller must not modify it if equality
     * and hashing are to stay stable.
     */
    private final List<DietOptionValues> values;

    /**
     * The Kotlin null checks throw on any null argument, after the superclass constructor has
     * already been called with the raw arguments.
     */
    public DietPersonalizationOptions(String uuid, String key, PersonalizationOptionType optionType, PersonalizationValueType valueType, List<DietOptionValues> values) {
        super(uuid, key, optionType, valueType, values);
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(optionType, "optionType");
        Intrinsics.checkNotNullParameter(valueType, "valueType");
        Intrinsics.checkNotNullParameter(values, "values");

        this.uuid = uuid;
        this.key = key;
        this.optionType = optionType;
        this.valueType = valueType;
        this.values = values;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public List<DietOptionValues> getValues() {
        return values;
    }

    public PersonalizationOptionType getOptionType() {
        return optionType;
    }

    public String getUuid() {
        return uuid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public PersonalizationValueType getValueType() {
        return valueType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DietPersonalizationOptions)) {
            return false;
        }
        DietPersonalizationOptions options = (DietPersonalizationOptions) o;
        if (!Intrinsics.areEqual(getUuid(), options.getUuid())) {
            return false;
        }
        if (!Intrinsics.areEqual(getKey(), options.getKey())) {
            return false;
        }
        if (getOptionType() != options.getOptionType()) {
            return false;
        }
        if (getValueType() != options.getValueType()) {
            return false;
        }
        // Compares the lists element by element in order; the same values in a different order
        // count as a difference.
        if (!Intrinsics.areEqual(getValues(), options.getValues())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the field hashes h1 to h5 as (((h1*31+h2)*31+h3)*31+h4)*31+h5 with wrapping int
        // arithmetic.
        return (((getUuid().hashCode() * 31 + getKey().hashCode()) * 31 + getOptionType().hashCode()) * 31
                + getValueType().hashCode()) * 31 + getValues().hashCode();
    }

    @Override
    public String toString() {
        return "DietPersonalizationOptions(uuid=" + getUuid() + ", key=" + getKey() + ", optionType="
                + getOptionType() + ", valueType=" + getValueType() + ", values=" + getValues() + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(uuid);
        out.writeString(key);
        // The enum names let the reader restore the enums with valueOf; renaming a constant breaks
        // reading any parcel that holds the old name.
        out.writeString(optionType.name());
        out.writeString(valueType.name());
        // The element count goes first because the elements have neither a type marker nor an end
        // marker.
        out.writeInt(values.size());
        for (DietOptionValues option : values) {
            option.writeToParcel(out, flags);
        }
    }

    public static final class Creator implements Parcelable.Creator<DietPersonalizationOptions> {
        @Override
        public final DietPersonalizationOptions createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String uuid = parcel.readString();
            String key = parcel.readString();
            PersonalizationOptionType optionType = PersonalizationOptionType.valueOf(parcel.readString());
            PersonalizationValueType valueType = PersonalizationValueType.valueOf(parcel.readString());
            // Every read must match writeToParcel's order, or all later fields are misread. A
            // negative count throws in the ArrayList constructor, and a zero count yields an empty
            // list.
            int valuesSize = parcel.readInt();
            ArrayList<DietOptionValues> values = new ArrayList<>(valuesSize);
            for (int i = 0; i != valuesSize; i++) {
                // Each call reads one element's uuid and enum name and leaves the parcel
                // positioned at the next element.
                values.add(DietOptionValues.CREATOR.createFromParcel(parcel));
            }
            return new DietPersonalizationOptions(
                    uuid,
                    key,
                    optionType,
                    valueType,
                    values);
        }

        @Override
        public final DietPersonalizationOptions[] newArray(int size) {
            return new DietPersonalizationOptions[size];
        }
    }

}
