/*
 * Holds the limits for one program option: integer min, max and step size, a default of any JSON
 * type, and a list of allowed string values. Every field may be null, since the constructor checks
 * none of them and ProgramConstraintsJsonAdapter fills only the members present. equals, hashCode
 * and toString treat all five fields as value components.
 */
package com.solrilia.kitchenstories.homeconnect.model.programs;

import java.util.List;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class ProgramConstraints {
    private final List<String> allowedValues;
    /**
     * Typed Object because the adapter decodes default with Moshi's Object adapter, which yields
     * String, Boolean, Double, List or Map. For example, 180 arrives as 180.0, a Double, so it
     * never equals an Integer 180 under equals.
     */
    private final Object defaultValue;
    private final Integer max;
    private final Integer min;
    private final Integer stepSize;

    /**
     * The parameter order differs from the field declaration order. Callers pass min, max,
     * default, step size and allowed values positionally, in that order.
     */
    public ProgramConstraints(Integer min, Integer max, Object defaultValue, Integer stepSize, List<String> allowedValues) {
        this.min = min;
        this.max = max;
        this.defaultValue = defaultValue;
        this.stepSize = stepSize;
        this.allowedValues = allowedValues;
    }

    public final List<String> getAllowedValues() {
        return this.allowedValues;
    }

    public final Object getDefaultValue() {
        return this.defaultValue;
    }

    public final Integer getMax() {
        return this.max;
    }

    public final Integer getMin() {
        return this.min;
    }

    public final Integer getStepSize() {
        return this.stepSize;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProgramConstraints)) {
            return false;
        }
        ProgramConstraints programConstraints = (ProgramConstraints) other;
        if (!Intrinsics.areEqual(this.min, programConstraints.min)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.max, programConstraints.max)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.defaultValue, programConstraints.defaultValue)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stepSize, programConstraints.stepSize)) {
            return false;
        }
        return Intrinsics.areEqual(this.allowedValues, programConstraints.allowedValues);
    }

    @Override
    public int hashCode() {
        // Each nullable field contributes 0 when null, matching equals, which treats two nulls as
        // equal.
        Integer min = this.min;
        int result = (min == null ? 0 : min.hashCode()) * 31;
        Integer max = this.max;
        result = (result + (max == null ? 0 : max.hashCode())) * 31;
        Object defaultValue = this.defaultValue;
        result = (result + (defaultValue == null ? 0 : defaultValue.hashCode())) * 31;
        Integer stepSize = this.stepSize;
        result = (result + (stepSize == null ? 0 : stepSize.hashCode())) * 31;
        List<String> allowedValues = this.allowedValues;
        return result + (allowedValues != null ? allowedValues.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The labels use the JSON member names (default, stepsize, allowedvalues) rather than the
        // field names.
        return "ProgramConstraints(min=" + this.min + ", max=" + this.max + ", default=" + this.defaultValue + ", stepsize=" + this.stepSize + ", allowedvalues=" + this.allowedValues + ')';
    }
}
