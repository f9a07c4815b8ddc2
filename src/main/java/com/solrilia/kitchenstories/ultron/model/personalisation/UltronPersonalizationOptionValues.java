/*
 * Immutable pair of a uuid and a string value, one selectable choice within a personalization
 * option. Moshi reads it through a generated adapter, and equality covers both fields.
 */
package com.solrilia.kitchenstories.ultron.model.personalisation;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class UltronPersonalizationOptionValues {
    private final String uuid;
    private final String value;

    /**
     * Both arguments must be non-null, so the getters never return null.
     */
    public UltronPersonalizationOptionValues(String uuid, String value) {
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        Intrinsics.checkNotNullParameter(value, "value");
        this.uuid = uuid;
        this.value = value;
    }

    @Override
    public String toString() {
        return "UltronPersonalizationOptionValues(uuid=" + this.uuid + ", value=" + this.value + ")";
    }

    @Override
    public int hashCode() {
        // For example, a uuid hash of 1 and a value hash of 2 give 1*31 + 2 = 33. It uses the same
        // fields as equals, so equal objects hash alike.
        return (this.uuid.hashCode() * 31) + this.value.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UltronPersonalizationOptionValues)) {
            return false;
        }
        UltronPersonalizationOptionValues ultronPersonalizationOptionValues = (UltronPersonalizationOptionValues) obj;
        if (!Intrinsics.areEqual(this.uuid, ultronPersonalizationOptionValues.uuid)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, ultronPersonalizationOptionValues.value);
    }

    public final String getUuid() {
        return this.uuid;
    }

    public final String getValue() {
        return this.value;
    }
}
