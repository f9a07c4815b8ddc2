/*
 * Immutable value holding one personalization option: its uuid, key, option type, value type and
 * list of selectable values. The generated UltronPersonalizationOptionJsonAdapter builds it and
 * reads the JSON keys option_type and value_type named by the @Json annotations on the
 * constructor. Equality and hashing cover all five fields, so two options are equal only when
 * every field matches, including each list element.
 */
package com.solrilia.kitchenstories.ultron.model.personalisation;

import java.util.List;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class UltronPersonalizationOption {
    private final String uuid;
    private final String key;
    private final PersonalizationOptionType optionType;
    private final PersonalizationValueType valueType;
    private final List<UltronPersonalizationOptionValues> values;

    /**
     * Rejects null for any argument with Kotlin's null-check exception, so every getter returns
     * non-null. The list is stored as given, not copied.
     */
    public UltronPersonalizationOption(String uuid, String key, @Json(name = "option_type") PersonalizationOptionType optionType, @Json(name = "value_type") PersonalizationValueType valueType, List<UltronPersonalizationOptionValues> values) {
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

    /**
     * Builds a new instance from the given arguments only; every field must be supplied, and the
     * same null checks apply.
     */
    public final UltronPersonalizationOption copy(String uuid, String key, @Json(name = "option_type") PersonalizationOptionType optionType, @Json(name = "value_type") PersonalizationValueType valueType, List<UltronPersonalizationOptionValues> values) {
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(optionType, "optionType");
        Intrinsics.checkNotNullParameter(valueType, "valueType");
        Intrinsics.checkNotNullParameter(values, "values");
        return new UltronPersonalizationOption(uuid, key, optionType, valueType, values);
    }

    @Override
    public String toString() {
        return "UltronPersonalizationOption(uuid=" + this.uuid + ", key=" + this.key + ", optionType=" + this.optionType + ", valueType=" + this.valueType + ", values=" + this.values + ")";
    }

    @Override
    public int hashCode() {
        // Combines the hashes with multiplier 31 in field order uuid, key, optionType, valueType,
        // values; consistent with equals, which compares the same five fields.
        return (((((((this.uuid.hashCode() * 31) + this.key.hashCode()) * 31) + this.optionType.hashCode()) * 31) + this.valueType.hashCode()) * 31) + this.values.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UltronPersonalizationOption)) {
            return false;
        }
        UltronPersonalizationOption ultronPersonalizationOption = (UltronPersonalizationOption) obj;
        if (!Intrinsics.areEqual(this.uuid, ultronPersonalizationOption.uuid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.key, ultronPersonalizationOption.key)) {
            return false;
        }
        // Enum fields are compared by identity, which is exact for enum constants.
        if (this.optionType != ultronPersonalizationOption.optionType) {
            return false;
        }
        if (this.valueType != ultronPersonalizationOption.valueType) {
            return false;
        }
        return Intrinsics.areEqual(this.values, ultronPersonalizationOption.values);
    }

    public final String getKey() {
        return this.key;
    }

    public final PersonalizationOptionType getOptionType() {
        return this.optionType;
    }

    public final String getUuid() {
        return this.uuid;
    }

    public final PersonalizationValueType getValueType() {
        return this.valueType;
    }

    /**
     * Returns the same list reference that was passed to the constructor.
     */
    public final List<UltronPersonalizationOptionValues> getValues() {
        return this.values;
    }
}
