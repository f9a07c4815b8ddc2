/*
 * Supplies, under the UtensilsCarouselAdUnitIds qualifier, the list that
 * AdConstantsKt.getAdUnitIds returns, for dependency injection.
 */
package com.solrilia.kitchenstories.ads;

import com.solrilia.kitchenstories.common.AdConstantsKt;
import com.solrilia.kitchenstories.common.di.UtensilsCarouselAdUnitIds;

import java.util.List;

public final class AdUnitIdsModule {

    @UtensilsCarouselAdUnitIds
    public final List<String> provideUtensilsCarouselAdUnitIds() {
        return AdConstantsKt.getAdUnitIds();
    }
}
