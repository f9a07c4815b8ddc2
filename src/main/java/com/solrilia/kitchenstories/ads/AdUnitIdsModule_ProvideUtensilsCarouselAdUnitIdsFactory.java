/*
 * Dagger factory that yields the utensils-carousel ad unit ID list. get delegates to the static
 * provide method, which calls the held module and rejects a null result through
 * checkNotNullFromProvides. Nothing is cached here, so each get call asks the module again.
 */
package com.solrilia.kitchenstories.ads;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdUnitIdsModule_ProvideUtensilsCarouselAdUnitIdsFactory implements Factory<List<String>> {

    /**
     * Module instance supplied at creation and reused by every get call.
     */
    private final AdUnitIdsModule module;

    public AdUnitIdsModule_ProvideUtensilsCarouselAdUnitIdsFactory(AdUnitIdsModule module) {
        this.module = module;
    }

    public static AdUnitIdsModule_ProvideUtensilsCarouselAdUnitIdsFactory create(AdUnitIdsModule module) {
        return new AdUnitIdsModule_ProvideUtensilsCarouselAdUnitIdsFactory(module);
    }

    /**
     * Static path that needs no factory instance. It hands the module's list to checkNotNullFromProvides before
     * returning it.
     */
    public static List<String> provideUtensilsCarouselAdUnitIds(AdUnitIdsModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideUtensilsCarouselAdUnitIds());
    }

    @Override
    public List<String> get() {
        return provideUtensilsCarouselAdUnitIds(module);
    }
}
