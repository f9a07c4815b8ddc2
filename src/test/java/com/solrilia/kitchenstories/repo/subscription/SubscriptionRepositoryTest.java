/*
 * Builds the SubscriptionRepository from its factories over RevenueCat's Purchases. The purchaser
 * info is injected through Purchases.setPurchaserInfoForTesting. The tests check subscribed state,
 * eligibility, active subscription and offered packages. isSubscribed is polled because the state
 * may arrive after construction, and the suspend functions are called from Java through
 * runBlocking.
 */
package com.solrilia.kitchenstories.repo.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.revenuecat.purchases.EntitlementInfo;
import com.revenuecat.purchases.EntitlementInfos;
import com.revenuecat.purchases.PeriodType;
import com.revenuecat.purchases.PurchaserInfo;
import com.revenuecat.purchases.Purchases;
import com.solrilia.kitchenstories.common.coroutines.DefaultDispatcherProvider_Factory;
import com.solrilia.kitchenstories.common.model.ListResource;
import com.solrilia.kitchenstories.common.model.Resource;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences;
import com.solrilia.kitchenstories.datasource.revenuecat.RevenueCatDataSource_Factory;
import com.solrilia.kitchenstories.repository.common.util.JwtDecoder_Factory;

import java.util.Collections;
import java.util.HashMap;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The subscription repository on the RevenueCat data source, as the graph joins them; billing is the unpaid stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionRepositoryTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Set by repository(), so the polling loop and the coroutine lambdas reach the instance the
     * test built.
     */
    private SubscriptionRepository repository;

    private SubscriptionRepository repository() {
        return repository = SubscriptionRepository_Factory.newInstance(new KitchenPreferences(context),
                RevenueCatDataSource_Factory.newInstance(context), JwtDecoder_Factory.newInstance(), DefaultDispatcherProvider_Factory.newInstance());
    }

    @After
    public void unpaidAgain() {
        // Resets purchaser info to an empty entitlement map after each test, so a premium
        // entitlement set by one test does not carry into the next.
        Purchases.setPurchaserInfoForTesting(new PurchaserInfo(new EntitlementInfos(Collections.emptyMap())));
    }

    /**
     * runBlocking calls the block with a scope and a continuation. Each lambda passes the
     * continuation c straight to the suspend function, so Java gets the result synchronously on
     * the test thread.
     */
    private static <T> T run(kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super T>, Object> block) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    private boolean awaitSubscribed(boolean wanted) throws InterruptedException {
        // Polls every 10 ms for up to 2000 rounds, about 20 seconds, and returns the last value
        // read. A timeout therefore shows up as the wrong value, not as an exception.
        for (int i = 0; i < 2000 && repository.isSubscribed() != wanted; i++) Thread.sleep(10);
        return repository.isSubscribed();
    }

    @Test
    public void anUnpaidUserIsNotSubscribedNorEligibleForPremiumContent() throws InterruptedException {
        repository();
        // With no entitlements the user is not subscribed.
        assertFalse(awaitSubscribed(false));
        assertFalse(run((scope, c) -> repository.checkSubscriptionEligibility(c)));
        // The cast assumes a Success, so an error result fails this test with a
        // ClassCastException.
        assertEquals(false, ((Resource.Success<Boolean>) run((scope, c) -> repository.hasActiveSubscription(c))).getData());
        // No packages are offered to this user, so the list is empty.
        assertTrue(((ListResource.Success<?>) run((scope, c) -> repository.getSubscriptionPackages(c))).getData().isEmpty());
    }

    @Test
    public void aPremiumEntitlementSetByTheTestSubscribes() throws InterruptedException {
        HashMap<String, EntitlementInfo> all = new HashMap<>();
        all.put("premium", new EntitlementInfo("premium", true, true, PeriodType.NORMAL, null, null, null));
        // Set before the repository is built; awaitSubscribed still polls, because the state may
        // arrive later.
        Purchases.setPurchaserInfoForTesting(new PurchaserInfo(new EntitlementInfos(all)));
        repository();

        assertTrue(awaitSubscribed(true));
        // The observed subscription info reports premium too, agreeing with isSubscribed.
        assertTrue(repository.observeSubscriptionInfo().getValue().isPremium());
        assertTrue(run((scope, c) -> repository.checkSubscriptionEligibility(c)));
    }
}
