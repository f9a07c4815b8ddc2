/*
 * Describes one program option: its key string, an optional name, a required type, an optional
 * unit and the required ProgramConstraints. The constructor rejects a null key, type or
 * constraints. equals, hashCode and toString cover all five fields, and instances appear in
 * AvailableProgramDetail's options list.
 */
package com.solrilia.kitchenstories.homeconnect.model.programs;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class ProgramOptions {
    private final ProgramConstraints constraints;
    /**
     * Kept as a raw String rather than a ProgramOptionKey, so any key text is stored exactly,
     * including keys with no enum constant.
     */
    private final String key;
    private final String name;
    private final String type;
    private final String unit;

    public ProgramOptions(String key, String name, String type, String unit, ProgramConstraints constraints) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(constraints, "constraints");
        this.key = key;
        this.name = name;
        this.type = type;
        this.unit = unit;
        this.constraints = constraints;
    }

    public final ProgramConstraints getConstraints() {
        return this.constraints;
    }

    public final String getKey() {
        return this.key;
    }

    public final String getName() {
        return this.name;
    }

    public final String getType() {
        return this.type;
    }

    public final String getUnit() {
        return this.unit;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProgramOptions)) {
            return false;
        }
        ProgramOptions programOptions = (ProgramOptions) other;
        if (!Intrinsics.areEqual(this.key, programOptions.key)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, programOptions.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, programOptions.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.unit, programOptions.unit)) {
            return false;
        }
        return Intrinsics.areEqual(this.constraints, programOptions.constraints);
    }

    @Override
    public int hashCode() {
        // Uses the same 31-multiplier sequence over key, name, type, unit and constraints. A null
        // name or unit contributes 0, so instances that are equal under equals always get the same
        // hash.
        int result = this.key.hashCode() * 31;
        String name = this.name;
        result = (((((result + (name == null ? 0 : name.hashCode())) * 31) + this.type.hashCode()) * 31) + 
                ((this.unit != null ? this.unit.hashCode() : 0))) * 31;
        return ((result + this.constraints.hashCode()));
    }

    @Override
    public String toString() {
        // name and unit are cast to Object so that a null value prints as "null".
        return "ProgramOptions(key=" + this.key + ", name=" + ((Object) this.name) + ", type=" + this.type + ", unit=" + ((Object) this.unit) + ", constraints=" + this.constraints + ')';
    }
}
