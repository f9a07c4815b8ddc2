/*
 * Seeds the backend with one recipe, one article and a feed collection of both, each written as
 * JSON text and parsed into maps with Moshi. The remaining helpers walk the shown view tree:
 * scrolling uses the shown list with the most rows and stops once a text view starting with the
 * wanted text has its top within the window's height. likeTheRecipe chains them, going from the
 * main screen through the recipe's card and details to the toolbar's like action. The constants
 * are the texts the tests look for.
 */
package com.solrilia.kitchenstories.feature;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.AppScreens;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.Map;

import standin.backend.BackendServer;

/**
 * Our own feed content for the screen tests of the feed, the details, cooking mode, likes and shopping list: a lemon
 * tart recipe (4 lemons, 200 g flour for 4; three steps, the last with a baking time) and a spring greens article,
 * in a feed collection "Spring picks"; and the lists these screens scroll.
 */
public final class FeedData {
    public static final String RECIPE = "Lemon tart";
    public static final String ARTICLE = "Spring greens";
    public static final String MODULE = "Spring picks";
    public static final String LAST_STEP = "Bake the tart for 25 minutes until set.";
    /**
     * A prefix of LAST_STEP, for lookups through findStarting that match the start of a text
     * rather than all of it.
     */
    public static final String LAST_STEP_START = "Bake the tart";

    private FeedData() {
    }

    public static void add(BackendServer backend) {
        // The recipe's third step is LAST_STEP, and its first step's text is what likeTheRecipe
        // scrolls to on the details screen.
        backend.add("recipes", json("{\"id\": \"r-lt\", \"content_id\": \"c-r-lt\", \"slug\": \"lemon-tart\", \"title\": \"" + RECIPE + "\","
                + " \"author\": \"u-team\", \"url\": \"@/web/recipes/lemon-tart\", \"type\": \"recipe\","
                + " \"publishing\": {\"created\": \"2024-03-01T08:00:00Z\", \"updated\": \"2024-03-01T08:00:00Z\", \"published\": \"2024-03-01T08:00:00Z\", \"state\": \"live\"},"
                + " \"user_reactions\": {\"rating\": 0, \"rating_count\": 0, \"like_count\": 5, \"comments_count\": 0, \"images_count\": 0, \"images\": []},"
                + " \"image\": {\"url\": \"@/images/r-lt.png\", \"id\": \"img-r-lt\", \"width\": 800, \"height\": 600},"
                + " \"chefs_note\": \"Use unwaxed lemons.\", \"difficulty\": \"medium\", \"duration\": {\"preparation\": 30, \"baking\": 25, \"resting\": 0},"
                + " \"servings\": {\"amount\": 4, \"type\": \"portion\"}, \"nutrition\": {\"calories\": 410, \"fat\": 20, \"protein\": 6, \"carbohydrate\": 50},"
                + " \"utensils\": [{\"name\": {\"rendered\": \"tart tin\", \"one\": \"tart tin\", \"many\": \"tart tins\"}, \"id\": \"ut-lt\", \"amount\": 1}],"
                + " \"ingredients\": [{\"name\": \"\", \"list\": ["
                + "{\"name\": {\"rendered\": \"lemon\", \"one\": \"lemon\", \"many\": \"lemons\"}, \"id\": \"in-lemon\", \"measurement\": {\"metric\": {\"amount\": 4}}},"
                + "{\"name\": {\"rendered\": \"flour\", \"one\": \"flour\", \"many\": \"flour\"}, \"id\": \"in-1\", \"measurement\": {\"metric\": {\"amount\": 200, \"unit\": {\"name\": {\"rendered\": \"g\", \"one\": \"g\", \"many\": \"g\"}, \"id\": \"un-1\"}}}}]}],"
                + " \"steps\": [{\"text\": \"Rub the butter into the flour.\"}, {\"text\": \"Whisk the lemon juice with the eggs.\"}, {\"text\": \"" + LAST_STEP + "\"}],"
                + " \"howto_videos\": [], \"tags\": [{\"id\": \"t-2\", \"slug\": \"vegan\", \"type\": \"diet\", \"is_hidden\": false, \"title\": \"Vegan\"}], \"content_meta\": []}"));
        backend.add("articles", json("{\"id\": \"a-sg\", \"content_id\": \"c-a-sg\", \"slug\": \"spring-greens\", \"title\": \"" + ARTICLE + "\","
                + " \"subtitle\": \"What the market has now\", \"author\": \"u-team\", \"url\": \"@/web/stories/spring-greens\","
                + " \"publishing\": {\"created\": \"2024-03-02T08:00:00Z\", \"updated\": \"2024-03-02T08:00:00Z\", \"published\": \"2024-03-02T08:00:00Z\", \"state\": \"live\"},"
                + " \"image\": {\"url\": \"@/images/a-sg.png\", \"id\": \"img-a-sg\", \"width\": 800, \"height\": 600},"
                + " \"user_reactions\": {\"comments_count\": 0, \"images_count\": 0, \"like_count\": 1}, \"tags\": [],"
                + " \"content\": [{\"type\": \"headline\", \"headline\": {\"level\": 1, \"text\": \"Wild garlic is back\"}},"
                + " {\"type\": \"image_collection\", \"image_collection\": {\"images\": [{\"image\": {\"url\": \"@/images/a-sg-1.png\","
                + " \"id\": \"img-a-sg-1\", \"width\": 800, \"height\": 600}, \"subtitle\": \"Young wild garlic leaves\"}]}},"
                + " {\"type\": \"text\", \"text\": {\"text\": \"Pick young leaves and use them raw.\"}}]}"));
        // The collection points at the recipe and the article by the ids r-lt and a-sg, so these
        // must match the ids added above.
        backend.add("feed", json("{\"type\": \"collection\", \"collection\": {\"title\": \"" + MODULE + "\", \"content\": ["
                + "{\"type\": \"recipe\", \"recipe\": \"r-lt\"}, {\"type\": \"article\", \"article\": \"a-sg\"}]}}"));
    }

    @SuppressWarnings("unchecked")
    public static Map<String, Object> json(String text) {
        try {
            // Parsing as Object makes Moshi return maps, lists, strings, booleans and doubles, so
            // a number such as 800 arrives as 800.0.
            return (Map<String, Object>) new Moshi.Builder().build().adapter(Object.class).fromJson(text);
        } catch (IOException e) {
            // Malformed text here is a fault in the test's own data, so it fails as an
            // AssertionError instead of a checked exception.
            throw new AssertionError(e);
        }
    }

    /** The shown list under root with the most rows. */
    public static RecyclerView list(View root) {
        // The root counts only when it is shown and has an adapter, but its children are searched
        // either way. For a shown list of 3 rows holding a nested list of 5, the 5-row list is
        // returned.
        RecyclerView best = null;
        if (root instanceof RecyclerView && root.isShown() && ((RecyclerView) root).getAdapter() != null) best = (RecyclerView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = list(((ViewGroup) root).getChildAt(i));
                // Only strictly more rows replace the current best, so on a tie the list found
                // first, in child order, is kept.
                if (found != null && (best == null || found.getAdapter().getItemCount() > best.getAdapter().getItemCount())) best = found;
            }
        }
        return best;
    }

    /** The shown text view under root whose text starts with this text, or null. */
    public static android.widget.TextView findStarting(View root, String text) {
        // isShown needs the view and all its ancestors visible; the search is depth first and
        // returns the first prefix match in child order.
        if (root instanceof android.widget.TextView && root.isShown() && ((android.widget.TextView) root).getText().toString().startsWith(text)) {
            return (android.widget.TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                android.widget.TextView found = findStarting(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Scrolls the screen's main list down, a row at a time, until the text shows; false at its end. */
    public static boolean scrollTo(Activity screen, String text) {
        View root = screen.getWindow().getDecorView();
        // Waits, laying the screen out on each poll, until a shown list with at least one row
        // exists. If the wait runs out, list may be null and the loop below never runs, so the
        // method returns false.
        AppScreens.await(() -> {
            AppScreens.layOut(screen);
            return list(root) != null && list(root).getAdapter().getItemCount() > 0;
        });
        RecyclerView list = list(root);
        // The row count is read on every pass, so rows the adapter adds while scrolling are also
        // visited.
        for (int position = 0; list != null && position < list.getAdapter().getItemCount(); position++) {
            // An offset of 0 puts the row at the list's top; scrollToPosition only brings the row
            // into view, which may leave it at the bottom edge.
            if (list.getLayoutManager() instanceof LinearLayoutManager) {
                ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(position, 0);
            } else {
                list.scrollToPosition(position);
            }
            AppScreens.layOut(screen);
            android.widget.TextView found = findStarting(root, text);
            int[] at = new int[2];
            // at[1] is the text's top in window coordinates. isShown does not check bounds, so a
            // laid-out view below the visible area would still match without this test: in a
            // 1920-tall window, a top at 1900 counts and 1920 does not.
            if (found != null) found.getLocationInWindow(at);
            if (found != null && at[1] < root.getHeight()) return true;
        }
        return false;
    }

    /** From the main screen: the feed tab, the recipe's card, its steps, and the like item of its toolbar. */
    public static void likeTheRecipe(Activity main) {
        // Tapping the feed item of the bottom navigation opens the feed tab before its list is
        // searched.
        main.findViewById(com.solrilia.kitchenstories.R.id.action_feed).performClick();
        AppScreens.idle();
        // Each step throws an AssertionError naming what is missing, rather than tapping nothing
        // and failing later.
        if (!scrollTo(main, RECIPE)) throw new AssertionError("no card: " + RECIPE);
        AppScreens.tapText(main, RECIPE);
        // Finding the first step's text shows that the tap opened the recipe's details and that
        // they are laid out down to the steps.
        if (!scrollTo(main, "Rub the butter into the flour.")) throw new AssertionError("no steps: " + RECIPE);
        // The first shown Toolbar on the screen is used; performIdentifierAction returns false
        // when its menu has no item with that id to perform.
        if (!AccountScreens.find(main.getWindow().getDecorView(), Toolbar.class).getMenu()
                .performIdentifierAction(com.solrilia.kitchenstories.feature.common.R.id.action_like, 0)) throw new AssertionError("no like item");
        // Idling lets the like's work and its view updates finish before the caller checks the
        // result.
        AppScreens.idle();
    }
}
