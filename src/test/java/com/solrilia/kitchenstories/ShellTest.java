/*
 * Drives the main screen under Robolectric, starting each test from the launcher through
 * AppScreens.startToMain. Two helpers read which screen is visible: shownScreen asks the
 * activity's outer navigation, and shownTab asks the bottom navigation for its current tab
 * fragment. Tests tap views or call onBackPressed, then idle the main looper or poll with
 * AppScreens.await. They assert on fragment types, the selected bottom item, shown texts and
 * whether the activity is finishing. Most tests also write a PNG of what they reach.
 */
package com.solrilia.kitchenstories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.RemoteMessage;
import com.solrilia.kitchenstories.feature.common.navigation.DeepLink;
import com.solrilia.kitchenstories.feature.detail.ui.recipe.RecipeDetailFragment;
import com.solrilia.kitchenstories.feature.feed.ui.FeedFragment;
import com.solrilia.kitchenstories.feature.login.databinding.FragmentLoginBinding;
import com.solrilia.kitchenstories.feature.login.ui.LoginFragment;
import com.solrilia.kitchenstories.feature.profile.ui.main.ProfileFragment;
import com.solrilia.kitchenstories.feature.search.SearchData;
import com.solrilia.kitchenstories.feature.search.ui.overview.SearchOverviewFragment;
import com.solrilia.kitchenstories.feature.search.ui.subfeed.SearchSubFeedFragment;
import com.solrilia.kitchenstories.firebase.KSFirebaseMessagingService;
import com.solrilia.kitchenstories.ui.KitchenStoriesActivity;
import com.solrilia.kitchenstories.ui.SplashActivity;
import com.solrilia.kitchenstories.ui.bottomnav.BottomNavigationFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The main screen's shell from the start: the screen's size, back through the tabs' stacks, tab switches, links, pushes. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = StartApp.QUALIFIERS)
public class ShellTest extends WithBackend {
    /**
     * The fragment on top of the outer navigation: BottomNavigationFragment while the tabs show,
     * or a screen pushed over them such as RecipeDetailFragment.
     */
    private static Fragment shownScreen(KitchenStoriesActivity main) {
        return main.getFragNavController().getCurrentFrag();
    }

    /**
     * The current tab's fragment inside the bottom navigation, as opposed to a screen pushed over
     * the tabs.
     */
    private static Fragment shownTab(KitchenStoriesActivity main) {
        return main.getBottomNavController().getCurrentFrag();
    }

    /**
     * Clicks the menu item's view in the bar as a user taps it, then idles so the tab switch has
     * run before the caller asserts.
     */
    private static void tapTab(KitchenStoriesActivity main, int menuId) {
        BottomNavigationView bar = main.findViewById(R.id.bottom_navigation);
        bar.findViewById(menuId).performClick();
        AppScreens.idle();
    }

    @Test
    public void theFeedsCardsSpanTheWidthTheCodeGivesThem() throws Exception {
        KitchenStoriesActivity main = AppScreens.startToMain();
        assertTrue(AppScreens.shows(main, "Quick chicken curry"));
        // Climbs from the title's text view to the RecyclerView's direct child, which is the card
        // whose width is measured.
        View card = AppScreens.findText(main.getWindow().getDecorView(), "Quick chicken curry");
        while (!(card.getParent() instanceof RecyclerView)) card = (View) card.getParent();
        AppScreens.screenshot(main, "shell-feed");

        // the collection's card: three quarters of the screen's width inside the module's padding, not a sliver
        int screenWidth = main.getWindow().getDecorView().getWidth();
        // At w360dp and xhdpi the screen is 720 px wide, so screenWidth / 2 is 360 and the card
        // must be wider than that.
        assertTrue("card " + card.getWidth() + " of " + screenWidth, card.getWidth() > screenWidth / 2);
    }

    @Test
    public void backFromARecipeOpenedFromTheFeedReturnsToTheFeed() throws Exception {
        KitchenStoriesActivity main = AppScreens.startToMain();
        AppScreens.tapText(main, "Quick chicken curry");
        // Waits until the detail screen is both on top and resumed, because the push and its
        // lifecycle finish on later looper passes.
        assertTrue(AppScreens.await(() -> shownScreen(main) instanceof RecipeDetailFragment && shownScreen(main).isResumed()));
        AppScreens.screenshot(main, "shell-recipe-from-feed");

        // Back must pop the detail screen rather than finish the activity, leaving the tabs with
        // the feed tab current.
        main.onBackPressed();
        AppScreens.idle();
        assertFalse(main.isFinishing());
        assertTrue(shownScreen(main) instanceof BottomNavigationFragment);
        assertTrue(shownTab(main) instanceof FeedFragment);
        assertTrue(AppScreens.shows(main, "Quick chicken curry"));
        AppScreens.screenshot(main, "shell-back-to-feed");
    }

    @Test
    public void backOnAnotherTabReturnsToHome() throws Exception {
        KitchenStoriesActivity main = AppScreens.startToMain();
        tapTab(main, R.id.action_search);
        assertTrue(shownTab(main) instanceof SearchOverviewFragment);
        AppScreens.screenshot(main, "shell-search-tab");

        // Back on a tab other than the feed switches to the feed tab and selects its bar item
        // instead of finishing.
        main.onBackPressed();
        AppScreens.idle();
        assertFalse(main.isFinishing());
        assertTrue(shownTab(main) instanceof FeedFragment);
        assertEquals(R.id.action_feed, ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).getSelectedItemId());
        assertTrue(AppScreens.shows(main, "Quick chicken curry"));

        // on Home, back leaves the app
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void theShoppingTabOfAUserWithNoListsOpens() throws Exception {
        KitchenStoriesActivity main = AppScreens.startToMain();
        tapTab(main, R.id.action_shopping_list);
        // Lays the window out so the tab's views have sizes before the screenshot draws them.
        AppScreens.layOut(main);
        AppScreens.screenshot(main, "shell-shopping-tab");

        // the overview without lists goes back (its presenter's empty state): to Home, within the main screen
        assertFalse(main.isFinishing());
        // Both levels are checked: the outer navigation must hold the tabs again, and the current
        // tab must be the feed.
        assertTrue(shownScreen(main) instanceof BottomNavigationFragment);
        assertTrue(shownTab(main) instanceof FeedFragment);
    }

    @Test
    public void aLoginFromTheProfileTabKeepsTheMainScreenShowingTheProfile() throws Exception {
        KitchenStoriesActivity main = AppScreens.startToMain();
        tapTab(main, R.id.action_profile);
        Fragment tab = shownTab(main);
        // The profile tab hosts a child fragment under profile_or_login_content, and the test
        // waits until that child is the login screen.
        assertTrue(AppScreens.await(() -> tab.getChildFragmentManager().findFragmentById(R.id.profile_or_login_content) instanceof LoginFragment));
        // Binds to the login fragment's existing view, so its buttons and inputs can be reached by
        // their binding names.
        FragmentLoginBinding login = FragmentLoginBinding.bind(tab.getChildFragmentManager().findFragmentById(R.id.profile_or_login_content).requireView());
        login.fourthButton.performClick();
        AppScreens.idle();
        login.emailInput.setText("cook@example.com");
        login.passwordInput.setText("cook-password");
        login.firstButton.performClick();

        // the login goes back with its result: the tab shows the signed-in cook's profile
        assertTrue(AppScreens.await(() -> tab.getChildFragmentManager().findFragmentById(R.id.profile_or_login_content) instanceof ProfileFragment));
        assertFalse(main.isFinishing());
        // An identity comparison: the same tab fragment instance is still current, so the login
        // did not replace or recreate the tab.
        assertTrue(shownTab(main) == tab);
        assertTrue(AppScreens.shows(main, "Home Cook"));
        AppScreens.screenshot(main, "shell-profile-after-login");
    }

    @Test
    public void aPushIsPostedOnItsChannel() throws Exception {
        // Starts the app to its main screen first, so the push reaches an app that is already
        // running.
        AppScreens.startToMain();
        KSFirebaseMessagingService service = Robolectric.setupService(KSFirebaseMessagingService.class);
        // The message carries category "content", the value the test later expects as the
        // notification's channel id.
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm.googleapis.com").addData("title", "New this week")
                .addData("body", "Quick chicken curry").addData("category", "content")
                .addData("content", "https://www.recipehub.example/en/recipes/chicken-curry").build());

        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // get(0) takes the first posted notification; if none was posted it throws, and the test
        // fails.
        Notification posted = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("content", posted.getChannelId());
        // A notification posted on a channel that was never created is not shown, so the channel
        // itself is asserted too.
        assertNotNull("the channel exists: the system posts the notification", notifications.getNotificationChannel("content"));
    }

    /** Resolves the implicit VIEW intent of the link as the system does, then starts what it resolves to. */
    private static KitchenStoriesActivity openLinkFromOutside(String link) throws Exception {
        AppScreens.startToMain();
        Application app = RuntimeEnvironment.getApplication();
        // CATEGORY_BROWSABLE limits the match to activities whose intent filters accept links
        // opened from a browser.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        // Resolution uses the package manager and the manifest's intent filters, and it must land
        // on SplashActivity.
        ResolveInfo resolved = app.getPackageManager().resolveActivity(view, 0);
        assertEquals(SplashActivity.class.getName(), resolved.activityInfo.name);
        // setClassName makes the intent explicit for Robolectric while keeping its action, data
        // and category for the splash to read.
        Robolectric.buildActivity(SplashActivity.class, view.setClassName(app, resolved.activityInfo.name)).setup();
        // The splash is expected to start the main activity; followStarted returns it, or null if
        // nothing is started within its wait.
        return (KitchenStoriesActivity) AppScreens.followStarted();
    }

    @Test
    public void aRecipeLinkFromOutsideOpensThatRecipe() throws Exception {
        KitchenStoriesActivity main = openLinkFromOutside("https://www.recipehub.example/en/recipes/chicken-curry");
        assertTrue(AppScreens.await(() -> shownScreen(main) instanceof RecipeDetailFragment && shownScreen(main).isResumed()));
        // The detail screen gets the link as a parceled DeepLink under "deeplink"; here its slug
        // is chicken-curry, the link's last path segment.
        assertEquals("chicken-curry", ((DeepLink) shownScreen(main).requireArguments().getParcelable("deeplink")).getSlug());
        AppScreens.screenshot(main, "shell-recipe-link");
    }

    @Test
    public void aSearchLinkReachesTheSearchWithItsKeyword() throws Exception {
        // Adds a recipe titled Mushroom risotto before the link opens, so the final shows check
        // has a row to find.
        SearchData.recipe(backend, "r-risotto", "Mushroom risotto", "recipe", 35, "2024-03-01T08:00:00Z", null);
        KitchenStoriesActivity main = openLinkFromOutside("https://www.recipehub.example/en/search?search=risotto");
        // A search link leads to the search tab's sub-feed, which is a tab and not a pushed
        // screen, so shownTab is checked.
        assertTrue(AppScreens.await(() -> shownTab(main) instanceof SearchSubFeedFragment && shownTab(main).isResumed()));
        assertEquals(R.id.action_search, ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).getSelectedItemId());
        // The keyword from the link's search query parameter, risotto here, reaches the sub-feed
        // as its EXTRA_SEARCH_BAR_TITLE argument.
        assertEquals("risotto", shownTab(main).requireArguments().getString("EXTRA_SEARCH_BAR_TITLE"));
        assertTrue(AppScreens.shows(main, "Mushroom risotto"));
        AppScreens.screenshot(main, "shell-search-link");
    }
}
