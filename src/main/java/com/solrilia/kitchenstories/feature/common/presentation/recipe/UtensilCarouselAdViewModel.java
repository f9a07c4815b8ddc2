/*
 * Turns a LiveData stream of ad loading results into a stream of UtensilsAdState for the utensil
 * carousel. The constructor wires the two with Transformations.map, so each new adState value is
 * converted by UtensilsAdStateMapper while uiState is observed.
 */
package com.solrilia.kitchenstories.feature.common.presentation.recipe;

import androidx.lifecycle.LiveData;

import com.solrilia.kitchenstories.ads.NativeAdContainer;
import com.solrilia.kitchenstories.common.model.ListResource;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Transformations;

public final class UtensilCarouselAdViewModel {
    private final LiveData<ListResource<NativeAdContainer>> adState;
    private final LiveData<UtensilsAdState> uiState;

    public UtensilCarouselAdViewModel(LiveData<ListResource<NativeAdContainer>> adState) {
        Intrinsics.checkNotNullParameter(adState, "adState");
        this.adState = adState;
        // The mapped LiveData is created once here, and every caller of getUiState shares this
        // single derived stream.
        LiveData map = Transformations.map(adState, new UtensilsAdStateMapper<>());
        Intrinsics.checkNotNullExpressionValue(map, "Transformations.map(this) { transform(it) }");
        this.uiState = map;
    }

    public final LiveData<UtensilsAdState> getUiState() {
        return this.uiState;
    }

    /**
     * Equality, hashing and toString rely on adState alone, since uiState is derived from it.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UtensilCarouselAdViewModel)) {
            return false;
        }
        if (Intrinsics.areEqual(this.adState, ((UtensilCarouselAdViewModel) other).adState)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.adState.hashCode();
    }

    @Override
    public String toString() {
        return "UtensilCarouselAdViewModel(adState=" + this.adState + ')';
    }
}
