/*
 * Holds one program's key, optional display name and list of option descriptions, as decoded by
 * AvailableProgramDetailJsonAdapter. key and options must be non-null, while name may be null.
 * equals, hashCode and toString treat all three fields as value components.
 */
package com.solrilia.kitchenstories.homeconnect.model.programs;

import java.util.List;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class AvailableProgramDetail {
    private final String key;
    private final String name;
    private final List<ProgramOptions> options;

    /**
     * Throws if key or options is null. The options list is stored as given, so later changes the
     * caller makes to that list show through getOptions.
     */
    public AvailableProgramDetail(String key, String name, List<ProgramOptions> options) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(options, "options");
        this.key = key;
        this.name = name;
        this.options = options;
    }

    public final String getKey() {
        return this.key;
    }

    public final String getName() {
        return this.name;
    }

    public final List<ProgramOptions> getOptions() {
        return this.options;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AvailableProgramDetail)) {
            return false;
        }
        AvailableProgramDetail availableProgramDetail = (AvailableProgramDetail) other;
        if (!Intrinsics.areEqual(this.key, availableProgramDetail.key)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, availableProgramDetail.name)) {
            return false;
        }
        return Intrinsics.areEqual(this.options, availableProgramDetail.options);
    }

    @Override
    public int hashCode() {
        // Combines key, name and options with the usual 31 multiplier. A null name contributes 0,
        // so instances that are equal under equals also hash alike.
        int result = this.key.hashCode() * 31;
        String name = this.name;
        return ((result + (name == null ? 0 : name.hashCode())) * 31) + this.options.hashCode();
    }

    @Override
    public String toString() {
        return "AvailableProgramDetail(key=" + this.key + ", name=" + ((Object) this.name) + ", options=" + this.options + ')';
    }
}
