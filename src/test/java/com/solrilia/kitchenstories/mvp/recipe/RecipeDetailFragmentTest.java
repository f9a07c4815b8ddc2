/*
 * Robolectric tests of FeedDetailActivity, the recipe page, open it the way the app does.
 * FeedDetailActivity.launchRecipe starts it from a plain host activity, and the recorded intent
 * builds the real screen. Helpers search view trees for text, scroll the page's RecyclerView row
 * by row and build recipes with or without comments. recommendationsServer, also used by other
 * test classes, answers token requests at once and holds every other request on a latch, then
 * answers with a given recommendations page or 404. The tests that use it point every base URL at
 * the server and restore the saved addresses in finally.
 */
package com.solrilia.kitchenstories.mvp.recipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrilia.kitchenstories.AppScreens;
import com.solrilia.kitchenstories.KitchenStoriesApp;
import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.StartApp;
import com.solrilia.kitchenstories.base.event.TimerEvent;
import com.solrilia.kitchenstories.event.FeedRecipeLoadedEvent;
import com.solrilia.kitchenstories.model.ultron.comment.CommentImage;
import com.solrilia.kitchenstories.model.ultron.recipe.FeedIngredient;
import com.solrilia.kitchenstories.model.ultron.recipe.Recipe;
import com.solrilia.kitchenstories.model.ultron.recipe.Step;
import com.solrilia.kitchenstories.mvp.feeddetail.FeedDetailActivity;
import com.solrilia.kitchenstories.ui.base.EmptyStateRecyclerView;
import com.solrilia.kitchenstories.ui.base.TimerPickerDialog;

import java.util.ArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The oldest recipe page: a recipe handed to the detail screen shows its title and its steps.
 */
@RunWith(RobolectricTestRunner.class)
public class RecipeDetailFragmentTest {
    /**
     * A depth-first search of the view tree for a TextView whose text contains the given text as a
     * substring; visibility is not checked, so a hidden view also counts.
     */
    public static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** Whether a row of the screen's list shows the text, scrolled through row by row. */
    public static boolean listShows(android.app.Activity screen, String text) {
        // Scrolls to each position in turn and idles the main looper so the RecyclerView binds and
        // lays out that row before the list's views are searched; an empty adapter gives false.
        RecyclerView list = ((EmptyStateRecyclerView) screen.findViewById(R.id.recycler_view)).getRecyclerView();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            if (shows(list, text)) return true;
        }
        return false;
    }

    @Test
    public void aRecipeShowsItsTitleAndSteps() {
        // Tags and steps are set to empty lists before the step is added, so the page gets lists
        // that are not null.
        Recipe recipe = new Recipe();
        recipe.id = "r-1";
        recipe.title = "Tomato soup";
        recipe.servings = 2;
        recipe.tags = new ArrayList<>();
        recipe.steps = new ArrayList<>();
        Step step = new Step();
        step.text = "Simmer the tomatoes for twenty minutes.";
        recipe.steps.add(step);
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // launchRecipe only starts the activity from the host; the shadow hands back the intent it
        // recorded, so the screen gets the same extras as in the app.
        FeedDetailActivity.launchRecipe(host, recipe);
        Intent intent = shadowOf(host).getNextStartedActivity();

        FeedDetailActivity activity = Robolectric.buildActivity(FeedDetailActivity.class, intent).setup().get();

        View screen = activity.getWindow().getDecorView();
        // The title is looked up across the whole window, while the step has to be scrolled to in
        // the list.
        assertTrue(shows(screen, "Tomato soup"));
        assertTrue(listShows(activity, "Simmer the tomatoes for twenty minutes."));
    }

    /** The ingredients row's button puts the recipe on the shopping list, and the page says so in its snackbar. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = StartApp.QUALIFIERS)
    public void addingToTheShoppingListShowsTheSnackbar() throws Exception {
        // the recommendations stay unanswered: their failure's retry snackbar would replace the one checked
        java.util.concurrent.CountDownLatch checked = new java.util.concurrent.CountDownLatch(1);
        // With a null page, the held requests end in 404 once released, so the recommendations
        // stay pending while the snackbar is checked.
        MockWebServer server = recommendationsServer(checked, null);
        // Saved so the finally block can restore them for other tests.
        String ultron = KitchenStoriesApp.getUltronBaseUrl(), auth = KitchenStoriesApp.getAuthServiceUrl();
        KitchenStoriesApp.setBaseUrls(server.url("/").toString(), server.url("/").toString(), server.url("/").toString());
        try {
            FeedDetailActivity activity = openLeekSoup();
            // The button's label comes from resources; listShows scrolls it into view so that
            // tapText can find it.
            String add = activity.getString(R.string.older_add_to_shopping_list);
            assertTrue(listShows(activity, add));
            AppScreens.tapText(activity, add);
            assertTrue(AppScreens.shows(activity, activity.getString(R.string.shopping_list_added_text)));
            AppScreens.screenshot(activity, "mvp-recipe-page-shopping-list-snackbar");
        } finally {
            // Released before shutdown so the held requests answer rather than waiting out their
            // 20 seconds.
            checked.countDown();
            KitchenStoriesApp.setBaseUrls(ultron, auth, KitchenStoriesApp.DEFAULT_HOME_CONNECT_BASE_URL);
            server.shutdown();
        }
    }

    /** The page's timer: started in the picker, a second tap asks before it stops, with worded buttons. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = StartApp.QUALIFIERS)
    public void theRunningTimerAsksInWordsBeforeItStops() {
        FeedDetailActivity activity = openLeekSoup();
        // The timer menu item opens TimerPickerDialog; idling lets its fragment transaction commit
        // before the dialog is looked up by tag.
        shadowOf(activity).clickMenuItem(R.id.action_timer);
        AppScreens.idle();
        TimerPickerDialog picker = (TimerPickerDialog) activity.getSupportFragmentManager().findFragmentByTag(TimerPickerDialog.TAG);
        AppScreens.screenshot(picker.getDialog(), "mvp-recipe-page-timer-picker");
        picker.getView().findViewById(R.id.dialog_time_pick_start).performClick();
        // A sticky TimerEvent on the default EventBus marks the timer as started; await polls
        // until one is there.
        assertTrue(AppScreens.await(() -> org.greenrobot.eventbus.EventBus.getDefault().getStickyEvent(TimerEvent.class) != null));

        // A second tap while the timer runs shows an AlertDialog instead of the picker, fetched as
        // the latest dialog.
        shadowOf(activity).clickMenuItem(R.id.action_timer);
        AppScreens.idle();
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.timer_alert_stop_message), shadowOf(dialog).getMessage().toString());
        // The button labels are compared with literal words, not with resources.
        assertEquals("Stop timer", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("Keep it running", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        AppScreens.screenshot(dialog, "mvp-recipe-page-timer-stop-dialog");
    }

    /** The recipe reloaded with no comments left: the comments row shows no pictures of the old comments. */
    @Test
    public void aRecipeReloadedWithoutCommentsShowsNoCommentPictures() {
        // One comment and one comment picture make the first picture view visible.
        Recipe recipe = pastaWithComments(1);
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        FeedDetailActivity.launchRecipe(host, recipe);
        FeedDetailActivity activity = Robolectric.buildActivity(FeedDetailActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertTrue(commentsRow(activity).findViewById(R.id.comment_image_1).isShown());

        // Posting a reloaded copy with no comments and no pictures on the default EventBus acts as
        // a fresh load; the check follows the post with no idling.
        org.greenrobot.eventbus.EventBus.getDefault().post(new FeedRecipeLoadedEvent(pastaWithComments(0), null));
        // The row is looked up again, since rebinding may give a different row view; isShown is
        // false once the picture view or any parent is not visible.
        assertFalse(commentsRow(activity).findViewById(R.id.comment_image_1).isShown());
    }

    /**
     * The recommendations request answered with a page of recipes in the older form (the stand-in's current recipes
     * are not read by the service's model): scrolled to its end, the page shows a recommended recipe's title in a tile.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = StartApp.QUALIFIERS)
    public void theRecommendedRecipesShowTheirTitlesInTheTiles() throws Exception {
        // Two recipes in the older JSON form, with single quotes turned into double ones by
        // replace; the second also has a baking time.
        String page = ("{'links': {'next': ''}, 'data': [{'id': 'r-9', 'title': 'Pea soup', 'cell_image': {'url': 'http://localhost/none.png'},"
                + " 'servings': 2, 'preparation_time': 1200}, {'id': 'r-10', 'title': 'Bean stew', 'cell_image': {'url': 'http://localhost/none.png'},"
                + " 'servings': 4, 'preparation_time': 600, 'baking_time': 1800}]}").replace('\'', '"');
        // answered once the page is open, as on a device: setup() idles between the request (onCreate) and the
        // presenter's registration (onResume), where an earlier answer's event would find no one
        java.util.concurrent.CountDownLatch opened = new java.util.concurrent.CountDownLatch(1);
        MockWebServer server = recommendationsServer(opened, page);
        String ultron = KitchenStoriesApp.getUltronBaseUrl(), auth = KitchenStoriesApp.getAuthServiceUrl();
        KitchenStoriesApp.setBaseUrls(server.url("/").toString(), server.url("/").toString(), server.url("/").toString());
        try {
            FeedDetailActivity activity = openLeekSoup();
            // Released only after setup() returns, so the recommendations answer arrives once the
            // presenter is registered.
            opened.countDown();
            RecyclerView list = ((EmptyStateRecyclerView) activity.findViewById(R.id.recycler_view)).getRecyclerView();
            // Each attempt scrolls to the last row, where the recommendation tiles are, lays out
            // and looks for both titles; await repeats until both show or it gives up.
            assertTrue(AppScreens.await(() -> {
                list.scrollToPosition(list.getAdapter().getItemCount() - 1);
                AppScreens.layOut(activity);
                return AppScreens.findText(list, "Pea soup") != null && AppScreens.findText(list, "Bean stew") != null;
            }));
            AppScreens.screenshot(activity, "mvp-recipe-page-recommended-recipes");
        } finally {
            // Only the addresses are restored here, since the latch was already counted down after
            // opening.
            KitchenStoriesApp.setBaseUrls(ultron, auth, KitchenStoriesApp.DEFAULT_HOME_CONNECT_BASE_URL);
            server.shutdown();
        }
    }

    /** A server in the backend's place: the access token at once, Leek soup's recommendations (page, or 404 when null) once released. */
    public static MockWebServer recommendationsServer(java.util.concurrent.CountDownLatch released, String page) throws java.io.IOException {
        // A new server on a local port; callers read its address with url("/") and must shut it
        // down.
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                if (request.getPath().startsWith("/authenticate/")) return new MockResponse().setBody("{\"access_token\": \"reco-test\"}");
                // Blocks the dispatch until release or until 20 seconds pass, whichever comes
                // first; the wait's result is ignored, so an unreleased request still gets an
                // answer.
                released.await(20, java.util.concurrent.TimeUnit.SECONDS);
                // Only Leek soup's exact recommendations path, with the id r-2 that openLeekSoup
                // uses, gets the page, and only when a page was given; everything else gets 404.
                return page != null && request.getPath().equals("/recipes/r-2/recommendations/") ? new MockResponse().setBody(page) : new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        return server;
    }

    /** The comments row of the page's list, scrolled to. */
    private static View commentsRow(android.app.Activity screen) {
        // Scrolls row by row like listShows until a view with the comment id is bound, then
        // returns that view's parent, the row that holds the comment pictures; null when no row
        // has it.
        RecyclerView list = ((EmptyStateRecyclerView) screen.findViewById(R.id.recycler_view)).getRecyclerView();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            View row = list.findViewById(R.id.recipe_detail_comment);
            if (row != null) return (View) row.getParent();
        }
        return null;
    }

    /**
     * Whatever the count, at most one comment picture is added; zero leaves the picture list empty
     * but not null.
     */
    private static Recipe pastaWithComments(int comments) {
        Recipe recipe = new Recipe();
        recipe.id = "r-3";
        recipe.title = "Pasta";
        recipe.servings = 2;
        recipe.tags = new ArrayList<>();
        recipe.steps = new ArrayList<>();
        recipe.comments_count = comments;
        recipe.images = new ArrayList<>();
        if (comments > 0) {
            CommentImage image = new CommentImage();
            image.image = "https://images.example.com/pasta-comment.jpg";
            recipe.images.add(image);
        }
        return recipe;
    }

    /**
     * Builds Leek soup with id r-2, the id that recommendationsServer answers for, with one 400 g
     * leek ingredient and a cell image, and opens it through launchRecipe like the other tests.
     */
    private static FeedDetailActivity openLeekSoup() {
        Recipe recipe = new Recipe();
        recipe.id = "r-2";
        recipe.title = "Leek soup";
        recipe.cell_image = new com.solrilia.kitchenstories.model.ultron.base.Image("https://images.example.com/leek.jpg");
        recipe.servings = 2;
        recipe.tags = new ArrayList<>();
        recipe.steps = new ArrayList<>();
        FeedIngredient leek = new FeedIngredient();
        leek.name = "Leek";
        leek.unit = "g";
        leek.amount = 400.0;
        recipe.ingredients = new ArrayList<>();
        recipe.ingredients.add(leek);
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        FeedDetailActivity.launchRecipe(host, recipe);
        return Robolectric.buildActivity(FeedDetailActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }
}
