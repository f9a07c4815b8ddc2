/*
 * Describes one cuisine personalisation question: a uuid, a key, an option type, a value type and
 * the list of CuisineOptionValues offered as answers. The constructor hands all five values to the
 * PersonalizationOptions superclass and also keeps its own copies, which the getters, equals,
 * hashCode and toString read. Through a Parcel it travels as three strings (the uuid, the key and
 * the option type's name), then the value type's name, an element count and each
 * CuisineOptionValues written inline. Creator.createFromParcel must read that exact sequence and
 * hands each element to CuisineOptionValues.CREATOR.
 */
package com.solrilia.kitchenstories.repository.personalisation.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrilia.kitchenstories.ultron.model.personalisation.PersonalizationOptionType;
import com.solrilia.kitchenstories.ultron.model.personalisation.PersonalizationValueType;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CuisinePersonalizationOptions extends PersonalizationOptions implements Parcelable {


    public static final Parcelable.Creator<CuisinePersonalizationOptions> CREATOR =
            new CuisinePersonalizationOptions.Creator();

    private final String uuid;
    private final String key;
    private final PersonalizationOptionType optionType;
    private final PersonalizationValueType valueType;
    /**
     * The field holds the caller's list reference as given, so later changes the caller makes to
     * that list show up in equals, hashCode and the parcel output.
     */
    private final List<CuisineOptionValues> values;

    /**
     * Any null argument makes the Kotlin checks throw; the superclass constructor has already run
     * with the unchecked values by then.
     */
    public CuisinePersonalizationOptions(String uuid, String key, PersonalizationOptionType optionType, PersonalizationValueType valueType, List<CuisineOptionValues> values) {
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
    public List<CuisineOptionValues> getValues() {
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
        if (!(o instanceof CuisinePersonalizationOptions)) {
            return false;
        }
        CuisinePersonalizationOptions options = (CuisinePersonalizationOptions) o;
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
        // List equality compares elements in order, so the same options in a different order make
        // two instances unequal.
        if (!Intrinsics.areEqual(getValues(), options.getValues())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the five fields in declaration order with multiplier 31: given field hashes a, b,
        // c, d and e, the result is (((a*31+b)*31+c)*31+d)*31+e, and it wraps on int overflow.
        return (((getUuid().hashCode() * 31 + getKey().hashCode()) * 31 + getOptionType().hashCode()) * 31
                + getValueType().hashCode()) * 31 + getValues().hashCode();
    }

    @Override
    public String toString() {
        return "CuisinePersonalizationOptions(uuid=" + getUuid() + ", key=" + getKey() + ", optionType="
                + getOptionType() + ", valueType=" + getValueType() + ", values=" + getValues() + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(uuid);
        out.writeString(key);
        // Both enums are written as constant names so that the reader can rebuild them with
        // valueOf.
        out.writeString(optionType.name());
        out.writeString(valueType.name());
        // The count goes first because the elements carry no type marker or terminator, so the
        // reader relies on it to know how many CuisineOptionValues follow.
        out.writeInt(values.size());
        for (CuisineOptionValues option : values) {
            option.writeToParcel(out, flags);
        }
    }

    public static final class Creator implements Parcelable.Creator<CuisinePersonalizationOptions> {
        @Override
        public final CuisinePersonalizationOptions createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String uuid = parcel.readString();
            String key = parcel.readString();
            PersonalizationOptionType optionType = PersonalizationOptionType.valueOf(parcel.readString());
            PersonalizationValueType valueType = PersonalizationValueType.valueOf(parcel.readString());
            // These reads mirror writeToParcel field by field, and reordering either side shifts
            // every later read. A negative count makes the ArrayList constructor throw, and a
            // count of zero skips the loop and yields an empty list.
            int valuesSize = parcel.readInt();
            ArrayList<CuisineOptionValues> values = new ArrayList<>(valuesSize);
            for (int i = 0; i != valuesSize; i++) {
                // Each call consumes exactly one element's uuid and enum name and leaves the
                // parcel at the start of the next element.
                values.add(CuisineOptionValues.CREATOR.createFromParcel(parcel));
            }
            return new CuisinePersonalizationOptions(
                    uuid,
                    key,
                    optionType,
                    valueType,
                    values);
        }

        @Override
        public final CuisinePersonalizationOptions[] newArray(int size) {
            return new CuisinePersonalizationOptions[size];
        }
    }

}
