/*
 * Dagger factory that builds ShoppingListDetailPresenter from five providers. Each get() call
 * pulls one value from every provider and hands them to newInstance in constructor order, so every
 * call yields a new presenter.
 */
package com.solrilia.kitchenstories.feature.shopping.presentation.detail;

import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.feature.common.sharing.ShareManagerApi;
import com.solrilia.kitchenstories.service.api.ShoppingListService;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import dagger.internal.Factory;
import javax.inject.Provider;
import org.greenrobot.eventbus.EventBus;

public final class ShoppingListDetailPresenter_Factory implements Factory<ShoppingListDetailPresenter> {
   /**
    * One provider for each constructor argument, kept in the constructor's order.
    */
   private final Provider<ShareManagerApi> shareManagerProvider;
   private final Provider<ShoppingListService> shoppingListServiceProvider;
   private final Provider<EventBus> eventBusProvider;
   private final Provider<NavigatorMethods> navigatorProvider;
   private final Provider<TrackingApi> trackingProvider;

   public ShoppingListDetailPresenter_Factory(Provider<ShareManagerApi> shareManagerProvider, Provider<ShoppingListService> shoppingListServiceProvider, Provider<EventBus> eventBusProvider, Provider<NavigatorMethods> navigatorProvider, Provider<TrackingApi> trackingProvider) {
      this.shareManagerProvider = shareManagerProvider;
      this.shoppingListServiceProvider = shoppingListServiceProvider;
      this.eventBusProvider = eventBusProvider;
      this.navigatorProvider = navigatorProvider;
      this.trackingProvider = trackingProvider;
   }

   @Override
   public ShoppingListDetailPresenter get() {
      return newInstance(this.shareManagerProvider.get(), this.shoppingListServiceProvider.get(), this.eventBusProvider.get(), this.navigatorProvider.get(), this.trackingProvider.get());
   }

   /**
    * Static entry point that wraps the providers in a new factory without reading any of them yet.
    */
   public static ShoppingListDetailPresenter_Factory create(Provider<ShareManagerApi> shareManagerProvider, Provider<ShoppingListService> shoppingListServiceProvider, Provider<EventBus> eventBusProvider, Provider<NavigatorMethods> navigatorProvider, Provider<TrackingApi> trackingProvider) {
      return new ShoppingListDetailPresenter_Factory(shareManagerProvider, shoppingListServiceProvider, eventBusProvider, navigatorProvider, trackingProvider);
   }

   /**
    * Builds a presenter directly from ready values, bypassing the providers; get() also goes
    * through it.
    */
   public static ShoppingListDetailPresenter newInstance(ShareManagerApi shareManager, ShoppingListService shoppingListService, EventBus eventBus, NavigatorMethods navigator, TrackingApi tracking) {
      return new ShoppingListDetailPresenter(shareManager, shoppingListService, eventBus, navigator, tracking);
   }
}
