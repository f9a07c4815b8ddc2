/*
 * Carries the filter options a user chose, together with the search index type for the chosen
 * sort, as a Parcelable value that can be handed back as a navigation result. The parcel layout is
 * the option count, then each option written as a Serializable, then the index constant's name.
 * The nested Creator reads these fields in that same order. Equality and hashing use both fields.
 */
package com.solrilia.kitchenstories.feature.filter.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrilia.kitchenstories.datasource.algolia.model.SearchIndexType;
import com.solrilia.kitchenstories.repo.search.model.FilterOption;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FilterSelectionResult implements Parcelable {

    /**
     * Android finds this static field by name to rebuild instances when a Parcel is read.
     */
    public static final Parcelable.Creator<FilterSelectionResult> CREATOR = new FilterSelectionResult.Creator();
    private final List<FilterOption> filterOptions;
    private final SearchIndexType searchIndex;

    public FilterSelectionResult(List<? extends FilterOption> filterOptions, SearchIndexType searchIndex) {
        // The given list is stored as it is. The unchecked cast only widens how its elements are
        // typed.
        this.filterOptions = (List<FilterOption>) filterOptions;
        this.searchIndex = searchIndex;
    }

    public final List<FilterOption> getFilterOptions() {
        return filterOptions;
    }

    public final SearchIndexType getSearchIndex() {
        return searchIndex;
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
        if (!(other instanceof FilterSelectionResult)) {
            return false;
        }
        FilterSelectionResult that = (FilterSelectionResult)other;
        return Intrinsics.areEqual(this.filterOptions, that.filterOptions) &&
            searchIndex == that.searchIndex;
    }

    @Override
    public int hashCode() {
        return filterOptions.hashCode() * 31 + searchIndex.hashCode();
    }

    @Override
    public String toString() {
        return "FilterSelectionResult(filterOptions=" + filterOptions + ", searchIndex=" + searchIndex + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The size goes first so that createFromParcel knows how many Serializable entries follow.
        // Any change to the write order must be made in createFromParcel too.
        out.writeInt(filterOptions.size());
        for (FilterOption option : filterOptions) {
            out.writeSerializable(option);
        }
        // The enum is stored by its name. Renaming a SearchIndexType constant means parcels that
        // were written before the rename can no longer be read back.
        out.writeString(searchIndex.name());
    }

    public static final class Creator implements Parcelable.Creator<FilterSelectionResult> {
        @Override
        public final FilterSelectionResult createFromParcel(Parcel parcel) {
            int filterOptionsSize = parcel.readInt();
            ArrayList filterOptions = new ArrayList(filterOptionsSize);
            // This reads exactly as many entries as were written. For example, a size of 2 gives
            // two readSerializable calls, and then the index name string is read.
            for (int i = 0; i != filterOptionsSize; i++) {
                filterOptions.add(parcel.readSerializable());
            }
            // valueOf throws IllegalArgumentException when the name read is not a constant of
            // SearchIndexType.
            SearchIndexType searchIndex = SearchIndexType.valueOf(parcel.readString());
            return new FilterSelectionResult(filterOptions, searchIndex);
        }

        @Override
        public final FilterSelectionResult[] newArray(int size) {
            return new FilterSelectionResult[size];
        }
    }
}
