/*
 * Immutable holder for one URL string, rejected when null. Equality, hash and toString depend only
 * on that URL, so two instances with the same URL are interchangeable as values.
 */
package com.solrilia.kitchenstories.feature.common.presentation.recipe;

import kotlin.jvm.internal.Intrinsics;

public final class GetirButtonViewModel {
    private final String getirUrl;

    public GetirButtonViewModel(String getirUrl) {
        Intrinsics.checkNotNullParameter(getirUrl, "getirUrl");
        this.getirUrl = getirUrl;
    }

    @Override  public boolean equals( Object other) {
        if (this == other) return true;
        if (!(other instanceof GetirButtonViewModel)) return false;
        GetirButtonViewModel model = (GetirButtonViewModel) other;
        return Intrinsics.areEqual(this.getirUrl, model.getirUrl);
    }

    /**
     * Matches equals, which compares only the URL.
     */
    @Override  public  int hashCode() {
        return this.getirUrl.hashCode();
    }

    @Override  public  String toString() {
        return "GetirButtonViewModel(getirUrl=" + this.getirUrl + ')';
    }
}
