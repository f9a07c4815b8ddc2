/*
 * Drives the search flow end to end under Robolectric against the backend from WithBackend.
 * addData seeds recipes once for the class, and every test opens the search tab through searchTab,
 * then uses submit, expand and applyFilter to type queries, open filter sections and apply the
 * filter list. resultsOf and place find results by walking up from a shown text to its
 * RecyclerView, and find walks down the view tree to a view of a given type. After most actions
 * the test calls AppScreens.idle, layOut or await, so posted work has run before it asserts. Many
 * steps also save a named screenshot.
 */
package com.solrilia.kitchenstories.feature.search;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Instrumentation;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.android.material.appbar.MaterialToolbar;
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
import com.solrilia.kitchenstories.StartApp;
import com.solrilia.kitchenstories.WithBackend;
import com.solrilia.kitchenstories.repository.common.api.SubscriptionRepositoryApi;
import com.solrilia.kitchenstories.ui.KitchenStoriesActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

/** Search from the start, on the test's own recipes: the search tab's tiles, typed queries, results, filters and sorts. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = StartApp.QUALIFIERS)
public class SearchScreensTest extends WithBackend {
    /**
     * Runs once before any test, so all tests share these recipes. The five named ones cover the
     * tiles and queries used below: two lemon desserts of different types, a vegan pasta, a
     * Chinese meatless main and a five-minute how-to. Their preparation times of 25, 20 and 5
     * minutes set the order that the sort test checks.
     */
    @BeforeClass
    public static void addData() {
        SearchData.recipe(backend, "r-tart", "Lemon tart", "recipe", 25, "2026-11-01T08:00:00Z", null, "meal:dessert", "diet:vegetarian");
        SearchData.recipe(backend, "r-pea", "Green pea pasta", "recipe", 15, "2026-11-02T08:00:00Z", null, "meal:pasta", "meal:main", "diet:vegan");
        SearchData.recipe(backend, "r-tofu", "Tofu stir fry", "recipe", 12, "2026-11-03T08:00:00Z", null, "cuisine:chinese", "meal:main", "diet:meatless");
        SearchData.recipe(backend, "r-bars", "Lemon bars", "community", 20, "2026-11-04T08:00:00Z", null, "meal:dessert");
        SearchData.recipe(backend, "r-zest", "How to zest a lemon", "howto", 5, "2026-11-05T08:00:00Z", null);
        // Thirty breakfast recipes titled "Batch bread n" give the query "batch" more matches than
        // one page holds. scrollingToTheEndLoadsTheNextPage relies on this when it asserts that
        // the first page has fewer than 30 items.
        for (int i = 1; i <= 30; i++) {
            SearchData.recipe(backend, "r-batch-" + i, "Batch bread " + i, "recipe", 60, "2026-10-01T08:00:00Z", null, "meal:breakfast");
        }
    }

    /**
     * Starts the app to the main screen and taps the search item of the bottom navigation. idle
     * lets the tab switch settle before the caller looks for the search bar.
     */
    private static KitchenStoriesActivity searchTab() throws ClassNotFoundException {
        KitchenStoriesActivity main = AppScreens.startToMain();
        BottomNavigationView bar = main.findViewById(R.id.bottom_navigation);
        bar.findViewById(R.id.action_search).performClick();
        AppScreens.idle();
        return main;
    }

    /** Types the query on the search input screen (opened from the search tab's bar) and submits it; back on the main screen. */
    private static Activity submit(KitchenStoriesActivity main, String query) {
        // On the main screen, the view with this id opens the input screen, and the same id names
        // the text field there.
        main.findViewById(com.solrilia.kitchenstories.feature.common.R.id.y2).performClick();
        Activity input = AppScreens.followStarted();
        EditText field = input.findViewById(com.solrilia.kitchenstories.feature.common.R.id.y2);
        field.setText(query);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppScreens.idle();
        // Only a submitted query finishes the input screen, and only then is the main screen
        // brought back. If the input did not finish, as with an empty query, the caller still gets
        // the input activity and can inspect it.
        if (input.isFinishing()) AppScreens.returnTo(main);
        return input;
    }

    /** Taps the expand button of the filter list's section with this title. */
    private static void expand(KitchenStoriesActivity main, String section) {
        assertTrue(section, AppScreens.shows(main, section));
        // The section title and its expand button are expected to share a parent row, so the
        // lookup goes one level up from the title text.
        View row = (View) AppScreens.findText(main.getWindow().getDecorView(), section).getParent();
        row.findViewById(com.solrilia.kitchenstories.feature.common.R.id.I0).performClick();
        AppScreens.idle();
    }

    /**
     * Applies the filter list through the toolbar menu's apply action rather than a view click,
     * then idles so the results reload.
     */
    private static void applyFilter(KitchenStoriesActivity main) {
        ((MaterialToolbar) main.findViewById(com.solrilia.kitchenstories.feature.filter.R.id.r)).getMenu()
                .performIdentifierAction(com.solrilia.kitchenstories.feature.filter.R.id.action_filter_list_apply, 0);
        AppScreens.idle();
    }

    @Test
    public void eachOverviewTileListsItsMatches() throws Exception {
        // Each pair is a tile title and one recipe title that the tile's list must show. The
        // titles expected for "All recipes" and "All stories" are not added by addData.
        String[][] tiles = {{"Quick", "Tofu stir fry"}, {"Asian", "Tofu stir fry"}, {"Pasta", "Green pea pasta"},
            {"Main dishes", "Green pea pasta"}, {"Meatless", "Tofu stir fry"}, {"Desserts", "Lemon tart"},
            {"All recipes", "Fluffy pancakes"}, {"All stories", "Soup season"}};
        KitchenStoriesActivity main = searchTab();
        AppScreens.screenshot(main, "search-overview");
        for (String[] tile : tiles) {
            AppScreens.tapText(main, tile[0]);
            assertTrue(tile[0], AppScreens.shows(main, tile[1]));
            AppScreens.screenshot(main, "search-tile-" + tile[0].replace(' ', '-'));
            // Back returns from the tile's list to the overview, so the next tile can be tapped.
            main.onBackPressed();
            AppScreens.idle();
        }
    }

    @Test
    public void aTypedQueryListsItsMatchesLiveAndWhenSubmitted() throws Exception {
        KitchenStoriesActivity main = searchTab();
        main.findViewById(com.solrilia.kitchenstories.feature.common.R.id.y2).performClick();
        Activity input = AppScreens.followStarted();
        EditText field = input.findViewById(com.solrilia.kitchenstories.feature.common.R.id.y2);
        field.setText("lemon");
        // Setting the text alone, without a submit, must already show the matches on the input
        // screen.
        assertTrue(AppScreens.shows(input, "Lemon tart"));
        assertTrue(AppScreens.shows(input, "Lemon bars"));
        assertNull(AppScreens.findText(input.getWindow().getDecorView(), "Tofu stir fry"));
        AppScreens.screenshot(input, "search-input-lemon");

        field.setText("");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH); // an empty query is not submitted
        AppScreens.idle();
        // The input screen stays open, so the same field can take the next query.
        assertFalse(input.isFinishing());

        field.setText("lemon");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppScreens.idle();
        // A non-empty submit finishes the input, and returnTo resumes the main screen, which then
        // lists the results.
        assertTrue(input.isFinishing());
        AppScreens.returnTo(main);
        assertTrue(AppScreens.shows(main, "Lemon tart"));
        assertNull(AppScreens.findText(main.getWindow().getDecorView(), "Tofu stir fry"));
        AppScreens.screenshot(main, "search-results-lemon");
    }

    @Test
    public void aQueryWithNoMatchShowsTheEmptyState() throws Exception {
        KitchenStoriesActivity main = searchTab();
        submit(main, "xyzzy");
        assertTrue(AppScreens.shows(main, "No results for this search"));
        AppScreens.screenshot(main, "search-results-none");
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        KitchenStoriesActivity main = searchTab();
        submit(main, "batch");
        assertTrue(AppScreens.shows(main, "Batch bread 1"));
        View shown = AppScreens.findText(main.getWindow().getDecorView(), "Batch bread 1");
        while (!(shown instanceof RecyclerView)) shown = (View) shown.getParent();
        RecyclerView list = (RecyclerView) shown;
        // The first page's item count. It is asserted to be below 30, so at least one more page
        // exists among the 30 batch recipes.
        int firstPage = list.getAdapter().getItemCount();
        assertTrue(firstPage < 30);
        list.smoothScrollToPosition(firstPage - 1); // the user's scroll towards the end
        // The next page arrives asynchronously after the scroll reaches the end, so await repeats
        // the layout until the adapter's count grows past the first page.
        assertTrue(AppScreens.await(() -> {
            AppScreens.layOut(main);
            return list.getAdapter().getItemCount() > firstPage;
        }));
        // Jumps to the last loaded item, so the thirtieth batch recipe is laid out and can be
        // found by its text.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        assertTrue(AppScreens.shows(main, "Batch bread 30"));
        AppScreens.screenshot(main, "search-results-next-page");
    }

    @Test
    public void theFilterListOpensBeforeAnyFilterAndAFilterNarrowsTheResultsUntilCleared() throws Exception {
        KitchenStoriesActivity main = searchTab();
        submit(main, "lemon");
        assertTrue(AppScreens.shows(main, "How to zest a lemon"));
        // The view with R.id.s on the results screen opens the filter list before any filter is
        // chosen.
        main.findViewById(com.solrilia.kitchenstories.feature.search.R.id.s).performClick();
        AppScreens.idle();
        AppScreens.screenshot(main, "search-filter-list");
        assertTrue(AppScreens.shows(main, "Diets"));
        // The Diets row's button is found the same way as in expand, from the title's parent row.
        com.google.android.material.button.MaterialButton arrow = ((View) AppScreens.findText(main.getWindow().getDecorView(), "Diets")
                .getParent()).findViewById(com.solrilia.kitchenstories.feature.common.R.id.I0);
        assertTrue(arrow.getIcon() != null && arrow.getText().length() == 0 && arrow.getRotationX() == 0f); // an arrow, no words
        expand(main, "Diets");
        assertTrue(AppScreens.await(() -> { // the list's diff is worked out off the main thread, then the arrow turns
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            AppScreens.layOut(main);
            return ((View) AppScreens.findText(main.getWindow().getDecorView(), "Diets").getParent())
                    .findViewById(com.solrilia.kitchenstories.feature.common.R.id.I0).getRotationX() == 180f;
        })); // turned over when open
        // Ticking Vegetarian updates the count on the filter list before it is applied. Among the
        // lemon recipes seeded here, only Lemon tart carries diet:vegetarian, so the count is 1.
        AppScreens.tapText(main, "Vegetarian");
        assertTrue(AppScreens.shows(main, "Results: 1"));
        AppScreens.screenshot(main, "search-filter-vegetarian");
        applyFilter(main);
        assertTrue(AppScreens.await(() -> resultsOf(main, "Lemon tart").getAdapter().getItemCount() == 1)); // the filtered answer
        // The how-to has no diet tag, so the vegetarian filter hides it.
        assertNull(AppScreens.findText(main.getWindow().getDecorView(), "How to zest a lemon"));
        AppScreens.screenshot(main, "search-filtered");

        main.findViewById(com.solrilia.kitchenstories.feature.search.R.id.s).performClick();
        AppScreens.idle();
        // Reset clears the chosen filter, and applying it brings back the how-to that the
        // vegetarian filter hid.
        AppScreens.tapText(main, "Reset");
        applyFilter(main);
        assertTrue(AppScreens.shows(main, "How to zest a lemon"));
        AppScreens.screenshot(main, "search-filter-cleared");
    }

    /** The list that shows the item with this text. */
    private static RecyclerView resultsOf(Activity activity, String text) {
        assertTrue(text, AppScreens.shows(activity, text));
        // The assert above ensures the text exists, so the upward walk starts from a real view and
        // stops at the RecyclerView holding it.
        View item = AppScreens.findText(activity.getWindow().getDecorView(), text);
        while (!(item instanceof RecyclerView)) item = (View) item.getParent();
        return (RecyclerView) item;
    }

    /** The position in its list of the shown item with this text. */
    private static int place(Activity activity, String text) {
        assertTrue(text, AppScreens.shows(activity, text));
        View item = AppScreens.findText(activity.getWindow().getDecorView(), text);
        while (!(item.getParent() instanceof RecyclerView)) item = (View) item.getParent();
        // The walk stops at the direct child of the RecyclerView, because getChildAdapterPosition
        // takes the item view, not a nested text view.
        return ((RecyclerView) item.getParent()).getChildAdapterPosition(item);
    }

    @Test
    public void aSortOptionReordersTheResults() throws Exception {
        KitchenStoriesActivity main = searchTab();
        submit(main, "lemon");
        // Before sorting, Lemon tart comes above the how-to in the result order.
        assertTrue(place(main, "Lemon tart") < place(main, "How to zest a lemon"));
        main.findViewById(com.solrilia.kitchenstories.feature.search.R.id.s).performClick();
        AppScreens.idle();
        expand(main, "Sort by");
        // Shortest preparation should put the 5-minute how-to ahead of the 25-minute tart.
        AppScreens.tapText(main, "Shortest preparation");
        AppScreens.layOut(main);
        AppScreens.screenshot(main, "search-sort-options");
        applyFilter(main);
        AppScreens.layOut(main);
        AppScreens.screenshot(main, "search-sorted-0");
        // Checked with await, because the sorted list arrives after the apply.
        assertTrue(AppScreens.await(() -> place(main, "How to zest a lemon") < place(main, "Lemon tart")));
        AppScreens.screenshot(main, "search-sorted");
    }

    /**
     * The web tab is there for a subscriber (as the results open); once the subscription has lapsed, coming back to the
     * app shows "Unlock Premium" in its place, and its button opens the paywall with the store's offers. (An unpaid user's
     * results have no web tab: the sub-feed's presenter adds it for subscribers only.)
     */
    @Test
    public void whenTheSubscriptionHasLapsedTheWebTabsUnlockButtonOpensThePaywall() throws Exception {
        // Gives Purchases a purchaser with an entitlement named premium, so the subscription
        // repository below can report a subscriber.
        Map<String, EntitlementInfo> premium = new HashMap<>();
        premium.put("premium", new EntitlementInfo("premium", true, true, PeriodType.NORMAL, null, null, null));
        Purchases.setPurchaserInfoForTesting(new PurchaserInfo(new EntitlementInfos(premium)));
        // The default offering holds one monthly package. Its title and price are what the paywall
        // must show at the end.
        Offering offering = new Offering("default", Arrays.asList(
                new Package("monthly", PackageType.MONTHLY, new StoreProduct("premium_monthly", "Premium monthly", "4.99 EUR", 4990000, "EUR", ""))));
        Purchases.setOfferingsForTesting(new Offerings(offering, Collections.singletonMap("default", offering)));
        // The repository is read from a field of the application by reflection, so the test can
        // poll its subscribed state.
        SubscriptionRepositoryApi subscriptions = ReflectionHelpers.getField(RuntimeEnvironment.getApplication(), "subscriptionRepository");
        assertTrue(AppScreens.await(subscriptions::isSubscribed)); // the store's answers reach the app off the main thread
        // The finally block empties the purchaser and offerings again even when an assertion
        // fails, so later code does not start with a subscriber.
        try {
            KitchenStoriesActivity main = searchTab();
            submit(main, "lemon");
            AppScreens.tapText(main, "Web");
            WebView page = find(main.getWindow().getDecorView(), WebView.class);
            // The web tab's WebView counts as having loaded the search once its last loaded URL
            // contains the query.
            assertTrue(AppScreens.await(() -> String.valueOf(shadowOf(page).getLastLoadedUrl()).contains("lemon")));
            assertNull(AppScreens.findText(main.getWindow().getDecorView(), "Unlock Premium"));
            AppScreens.screenshot(main, "search-web-tab");

            // An empty entitlement map ends the subscription, and await waits until the repository
            // sees it.
            Purchases.setPurchaserInfoForTesting(new PurchaserInfo(new EntitlementInfos(Collections.emptyMap())));
            assertTrue(AppScreens.await(() -> !subscriptions.isSubscribed()));
            // the user leaves the app and comes back
            Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
            // Pause, stop, restart, start and resume, in the order Android calls them, replay
            // leaving the app and coming back. The unlock state is expected to show on coming
            // back.
            instrumentation.callActivityOnPause(main);
            instrumentation.callActivityOnStop(main);
            instrumentation.callActivityOnRestart(main);
            instrumentation.callActivityOnStart(main);
            instrumentation.callActivityOnResume(main);
            // Once the main screen resumes, the web tab shows the unlock text in place of the
            // page.
            assertTrue(AppScreens.shows(main, "Search the web for recipes"));
            AppScreens.screenshot(main, "search-web-tab-unlock");

            // the paywall opens over the search results
            AppScreens.tapText(main, "Unlock Premium");
            // The paywall lists the offering's package, with its price given per month.
            assertTrue(AppScreens.shows(main, "Premium monthly"));
            assertTrue(AppScreens.shows(main, "4.99 EUR per month"));
            AppScreens.screenshot(main, "search-web-tab-paywall");
        } finally {
            Purchases.setPurchaserInfoForTesting(new PurchaserInfo(new EntitlementInfos(Collections.emptyMap())));
            Purchases.setOfferingsForTesting(new Offerings(null, Collections.emptyMap()));
        }
    }

    /**
     * Depth-first search from root in child order that returns the first view of the given type,
     * root included, or null when the tree has none.
     */
    private static <V extends View> V find(View root, Class<V> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
