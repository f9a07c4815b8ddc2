/*
 * Dagger factory that builds ShoppingListOverviewPresenter from three providers, one for each
 * constructor argument. get reads every provider on each call and constructs a new presenter, so
 * nothing is cached here. create wraps the given providers in a factory, and newInstance calls the
 * constructor directly.
 */
package com.solrilia.kitchenstories.feature.shopping.presentation.overview;

import com.solrilia.kitchenstories.service.api.ShoppingListService;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import dagger.internal.Factory;
import javax.inject.Provider;
import org.greenrobot.eventbus.EventBus;

public final class ShoppingListOverviewPresenter_Factory implements Factory<ShoppingListOverviewPresenter> {
    private final Provider<EventBus> eventBusProvider;
    private final Provider<ShoppingListService> shoppingListServiceProvider;
    private final Provider<TrackingApi> trackingProvider;

    /**
     * Providers are stored as given and read only when get runs, so their values are resolved once
     * for each presenter built.
     */
    public ShoppingListOverviewPresenter_Factory(Provider<ShoppingListService> shoppingListServiceProvider, Provider<EventBus> eventBusProvider, Provider<TrackingApi> trackingProvider) {
        this.shoppingListServiceProvider = shoppingListServiceProvider;
        this.eventBusProvider = eventBusProvider;
        this.trackingProvider = trackingProvider;
    }

    @Override
    public ShoppingListOverviewPresenter get() {
        return newInstance(this.shoppingListServiceProvider.get(), this.eventBusProvider.get(), this.trackingProvider.get());
    }

    public static ShoppingListOverviewPresenter_Factory create(Provider<ShoppingListService> shoppingListServiceProvider, Provider<EventBus> eventBusProvider, Provider<TrackingApi> trackingProvider) {
        return new ShoppingListOverviewPresenter_Factory(shoppingListServiceProvider, eventBusProvider, trackingProvider);
    }

    /**
     * The argument order matches the presenter constructor: service, event bus, tracking.
     */
    public static ShoppingListOverviewPresenter newInstance(ShoppingListService shoppingListService, EventBus eventBus, TrackingApi tracking) {
        return new ShoppingListOverviewPresenter(shoppingListService, eventBus, tracking);
    }
}
