/*
 * Converts one ad ListResource into a UtensilsAdState, marking it loading only for the Loading
 * subtype and passing the resource's data list through unchanged, even when it is null.
 */
package com.solrilia.kitchenstories.feature.common.presentation.recipe;

import com.solrilia.kitchenstories.ads.NativeAdContainer;
import com.solrilia.kitchenstories.common.model.ListResource;

import androidx.arch.core.util.Function;

public final class UtensilsAdStateMapper<I, O> implements Function<ListResource<NativeAdContainer>, UtensilsAdState> {
    @Override
    public final UtensilsAdState apply(ListResource<NativeAdContainer> listResource) {
        ListResource<NativeAdContainer> adState = listResource;
        return new UtensilsAdState(adState instanceof ListResource.Loading, adState.getData());
    }
}
