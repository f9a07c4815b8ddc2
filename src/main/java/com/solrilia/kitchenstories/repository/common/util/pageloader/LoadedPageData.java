/*
 * Immutable value pairing one fetched page's items with a flag saying whether the source has pages
 * after it, compared by value.
 */
package com.solrilia.kitchenstories.repository.common.util.pageloader;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class LoadedPageData<T> {
    private final List<T> data;
    private final boolean hasMorePages;

    public LoadedPageData(List<? extends T> data, boolean hasMorePages) {
        Intrinsics.checkNotNullParameter(data, "data");
        // The unchecked cast lets a list of a subtype be stored as List<T>; the list is kept by
        // reference, not copied.
        this.data = (List<T>) data;
        this.hasMorePages = hasMorePages;
    }

    public final List<T> getData() {
        return this.data;
    }

    public final boolean getHasMorePages() {
        return this.hasMorePages;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoadedPageData)) {
            return false;
        }
        LoadedPageData loadedPageData = (LoadedPageData)other;
        // Equal only when both lists are equal by Intrinsics.areEqual and both flags match.
        return !Intrinsics.areEqual(this.data, loadedPageData.data) ? false : this.hasMorePages == loadedPageData.hasMorePages;
    }

    @Override
    public int hashCode() {
        // Example: a data hash of 7 with hasMorePages true gives 7 * 31 + 1 = 218; the flag adds 1
        // or 0.
        int result = this.data.hashCode() * 31;
        return result + (this.hasMorePages ? 1 : 0);
    }

    @Override
    public String toString() {
        return "LoadedPageData(data=" + this.data + ", hasMorePages=" + this.hasMorePages + ")";
    }
}
