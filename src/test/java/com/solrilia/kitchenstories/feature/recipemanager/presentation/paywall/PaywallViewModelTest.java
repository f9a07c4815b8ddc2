package com.solrilia.kitchenstories.feature.recipemanager.presentation.paywall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solrilia.kitchenstories.common.coroutines.DefaultDispatcherProvider_Factory;
import com.solrilia.kitchenstories.datasource.revenuecat.RevenueCatDataSource_Factory;
import com.solrilia.kitchenstories.feature.SocialTestGraph;
import com.solrilia.kitchenstories.feature.recipemanager.ui.paywall.PaywallListItem;
import com.solrilia.kitchenstories.feature.recipemanager.ui.paywall.PaywallLoading;
import com.solrilia.kitchenstories.feature.recipemanager.ui.paywall.PaywallPromoPackage;
import com.solrilia.kitchenstories.feature.recipemanager.ui.paywall.PaywallSubscriptionPackage;
import com.solrilia.kitchenstories.repo.subscription.SubscriptionRepository;
import com.solrilia.kitchenstories.repo.subscription.SubscriptionRepository_Factory;
import com.solrilia.kitchenstories.repository.common.model.subscription.SubscriptionPackage;
import com.solrilia.kitchenstories.repository.common.model.subscription.SubscriptionPeriod;
import com.solrilia.kitchenstories.repository.common.util.JwtDecoder_Factory;
import com.solrilia.kitchenstories.tracking.constants.PropertyValue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The paywall through its view model, the app's subscription repository and the RevenueCat stand-in, which answers unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PaywallViewModelTest {
    private final SocialTestGraph graph = new SocialTestGraph();

    @After
    public void tearDown() {
        graph.shutdown();
    }

    @Test
    public void thePaywallShowsTheUnpaidStateAndAPurchaseDoesNotOpenThePaidFeature() {
        graph.logIn();
        SubscriptionRepository subscriptions = SubscriptionRepository_Factory.newInstance(graph.preferences,
                RevenueCatDataSource_Factory.newInstance(graph.context), JwtDecoder_Factory.newInstance(),
                DefaultDispatcherProvider_Factory.newInstance());
        PaywallViewModel paywall = new PaywallViewModel(subscriptions, graph.users, new SubscriptionPackagesUseCase(subscriptions),
                graph.resources, graph.navigator, graph.tracking);
        paywall.setOpenFrom(PropertyValue.DEEPLINK);
        List<List<PaywallListItem>> shown = new ArrayList<>();
        paywall.observePaywallItems().observeForever(shown::add);
        SocialTestGraph.await(() -> !shown.isEmpty() && !shown.get(shown.size() - 1).contains(PaywallLoading.INSTANCE));

        // nothing is offered for sale and the purchase button stays off
        for (PaywallListItem item : shown.get(shown.size() - 1)) {
            assertFalse(item.toString(), item instanceof PaywallPromoPackage || item instanceof PaywallSubscriptionPackage);
        }
        assertEquals(Boolean.FALSE, paywall.observePurchaseEnabled().getValue());
        assertFalse(subscriptions.isSubscribed());

        // a purchase the store does not complete leaves the user unpaid and the recipe manager closed
        List<Boolean> loading = new ArrayList<>();
        paywall.observeLoading().observeForever(loading::add);
        SubscriptionPackage yearly = new SubscriptionPackage("premium_yearly", "premium_yearly", "29.99", 29.99,
                SubscriptionPeriod.ANNUAL, "EUR", 0, false);
        paywall.selectPackage(new SubscriptionPackageViewModel(yearly, Collections.singletonList(yearly)));
        SocialTestGraph.await(() -> loading.contains(true) && !loading.get(loading.size() - 1));
        assertTrue(graph.navigator.routes.toString(), graph.navigator.routes.isEmpty());
        assertFalse(subscriptions.isSubscribed());
    }
}
