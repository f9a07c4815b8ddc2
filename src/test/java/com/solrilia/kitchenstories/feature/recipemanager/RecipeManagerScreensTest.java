/*
 * Screen tests for the recipe manager that set the billing state through Purchases' testing
 * setters before launching the app. A subscriber opens the manager's browser from the search tab.
 * An unpaid user reaches the paywall through a plans link, sees both offered packages, buys one
 * that is answered unpaid, and the manager's button stays hidden. Purchases holds this state
 * statically, so the After method resets it to no entitlements and no offerings after every test.
 */
package com.solrilia.kitchenstories.feature.recipemanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.revenuecat.purchases.EntitlementInfo;
import com.revenuecat.purchases.EntitlementInfos;
import com.revenuecat.purchases.Offering;
import com.revenuecat.purchases.Offerings;
import com.revenuecat.purchases.Package;
import com.revenuecat.purchases.PackageType;
import com.revenuecat.purchases.PeriodType;
import com.revenuecat.purchases.PurchaserInfo;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.StoreProduct;
import com.solrilia.kitchenstories.AppScreens;
import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.WithBackend;
import com.solrilia.kitchenstories.feature.AccountScreens;
import com.solrilia.kitchenstories.feature.common.ui.emptycontainer.EmptyContainerActivity;
import com.solrilia.kitchenstories.repository.common.api.SubscriptionRepositoryApi;
import com.solrilia.kitchenstories.ui.KitchenStoriesActivity;
import com.solrilia.kitchenstories.ui.SplashActivity;

import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

/**
 * The recipe manager from the start: a subscriber opens its in-app browser from the search tab; an unpaid user opens the
 * paywall by its link, sees the store's offers, and a purchase the billing stand-in answers unpaid unlocks nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RecipeManagerScreensTest extends WithBackend {
    /**
     * Without this reset, one test's entitlement or offerings would carry into the next test run
     * in the same process.
     */
    @After
    public void unpaid() {
        Purchases.setPurchaserInfoForTesting(new PurchaserInfo(new EntitlementInfos(Collections.emptyMap())));
        Purchases.setOfferingsForTesting(new Offerings(null, Collections.emptyMap()));
    }

    /** The search tab, chosen again after another tab (the recipe manager button follows the subscription when the tab starts). */
    private static View recipeManagerButton(KitchenStoriesActivity main) {
        // Selects search, then feed, then search again, laying out each time, so the search tab is
        // freshly started with the current subscription state before the button is read.
        BottomNavigationView tabs = main.findViewById(R.id.bottom_navigation);
        for (int id : new int[] {R.id.action_search, R.id.action_feed, R.id.action_search}) {
            tabs.setSelectedItemId(id);
            AppScreens.layOut(main);
        }
        return main.findViewById(com.solrilia.kitchenstories.feature.search.R.id.n);
    }

    /**
     * Passes only if the view is shown and has both a width and a height above zero. The message
     * names the view.
     */
    private static void assertDrawn(View view) {
        assertTrue(view + " not drawn", view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
    }

    @Test
    public void aSubscriberOpensTheRecipeManagersBrowserFromSearch() throws Exception {
        // A single active entitlement keyed "premium" is what isSubscribed is awaited against
        // below.
        Purchases.setPurchaserInfoForTesting(new PurchaserInfo(new EntitlementInfos(Collections.singletonMap("premium",
                new EntitlementInfo("premium", true, true, PeriodType.NORMAL, null, null, null)))));
        // The application's private subscriptionRepository field is read by reflection.
        SubscriptionRepositoryApi subscriptions = ReflectionHelpers.getField(RuntimeEnvironment.getApplication(), "subscriptionRepository");
        assertTrue(AppScreens.await(subscriptions::isSubscribed)); // the store's answer reaches the app off the main thread
        KitchenStoriesActivity main = AppScreens.startToMain();
        View button = recipeManagerButton(main);
        assertTrue(AppScreens.shows(main, main.getString(com.solrilia.kitchenstories.feature.recipemanager.R.string.recipe_manager_button)));
        // With immediate set to true, the scrolling parents move right away so the whole button is
        // on screen before the screenshot.
        button.requestRectangleOnScreen(new android.graphics.Rect(0, 0, button.getWidth(), button.getHeight()), true);
        AppScreens.layOut(main);
        AppScreens.screenshot(main, "recipemanager-1-search");
        button.performClick();
        Activity browser = AppScreens.followStarted();
        // The manager's browser has to be hosted in EmptyContainerActivity.
        assertTrue(browser instanceof EmptyContainerActivity);
        AppScreens.layOut(browser);
        assertTrue(AppScreens.shows(browser, "Save this recipe"));
        assertTrue(AppScreens.shows(browser, "Close"));
        WebView page = AccountScreens.find(browser.getWindow().getDecorView(), WebView.class);
        // the page's area (Robolectric's web view takes no frame of its own and draws no page)
        assertDrawn((View) page.getParent());
        assertDrawn(browser.findViewById(com.solrilia.kitchenstories.feature.recipemanager.R.id.f));
        // The web view's last loaded URL must equal the app's browser_start_page_url string
        // resource.
        assertEquals(browser.getString(com.solrilia.kitchenstories.feature.common.R.string.browser_start_page_url), shadowOf(page).getLastLoadedUrl());
        AppScreens.screenshot(browser, "recipemanager-2-browser");
    }

    @Test
    public void thePaywallShowsTheStoresOffersAndAPurchaseAnsweredUnpaidUnlocksNothing() throws Exception {
        // One offering with a monthly and an annual package. Their product titles and price texts
        // are what the paywall is expected to show.
        Offering offering = new Offering("default", Arrays.asList(
                new Package("monthly", PackageType.MONTHLY, new StoreProduct("premium_monthly", "Premium monthly", "4.99 EUR", 4990000, "EUR", "")),
                new Package("annual", PackageType.ANNUAL, new StoreProduct("premium_annual", "Premium yearly", "39.99 EUR", 39990000, "EUR", ""))));
        // The same offering is both the current one and the entry keyed "default".
        Purchases.setOfferingsForTesting(new Offerings(offering, Collections.singletonMap("default", offering)));
        // The user is logged in before the link is opened.
        KitchenStoriesActivity main = AccountScreens.logIn("cook@example.com", "cook-password");

        Application app = RuntimeEnvironment.getApplication();
        // The plans link is resolved to the manifest activity that accepts it, as in a browser,
        // and is started through SplashActivity.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.recipehub.example/en/plans")).addCategory(Intent.CATEGORY_BROWSABLE);
        link.setClassName(app, app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        Robolectric.buildActivity(SplashActivity.class, link).setup();
        Activity paywall = AppScreens.followStarted();
        assertTrue(AppScreens.shows(paywall, "Premium monthly"));
        assertTrue(AppScreens.shows(paywall, "4.99 EUR per month"));
        assertTrue(AppScreens.shows(paywall, "Premium yearly"));
        assertTrue(AppScreens.shows(paywall, "39.99 EUR per year"));
        AppScreens.screenshot(paywall, "recipemanager-3-paywall");

        // Tapping the yearly package must reach Purchases as an attempt for "premium_annual". It
        // is awaited because the call arrives asynchronously.
        AppScreens.tapText(paywall, "Premium yearly");
        assertTrue(AppScreens.await(() -> Purchases.getSharedInstance().getPurchasesTried().contains("premium_annual")));
        // answered unpaid: the paywall stays, and the recipe manager stays locked
        assertTrue(AppScreens.shows(paywall, "Premium yearly"));
        AppScreens.screenshot(paywall, "recipemanager-4-unpaid");
        // Reselecting the search tab rebuilds it with the current state. With no entitlement, the
        // recipe manager's button is not shown.
        assertFalse(recipeManagerButton(main).isShown());
    }
}
