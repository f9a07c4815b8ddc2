/*
 * Seeds the backend with one cook, one oven-baked recipe, four comments on that recipe, one
 * cookbook and a feed whose only collection leads with the recipe. It also gives the screen tests
 * helpers that act on that data. Each record is written as single-quoted JSON text, which map
 * parses into plain maps with whole numbers as Long before it goes to the backend under a
 * collection name. The other helpers start the app logged in, open the recipe by deep link, scroll
 * a list until a text shows, and read the backend's answer to an authenticated GET.
 */
package com.solrilia.kitchenstories.feature;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.AppScreens;
import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.feature.common.navigation.DeepLink;
import com.solrilia.kitchenstories.feature.common.navigation.DeepLinkDestination;
import com.solrilia.kitchenstories.feature.common.navigation.DeepLinkType;
import com.solrilia.kitchenstories.ui.KitchenStoriesActivity;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import standin.backend.BackendServer;

/**
 * The screen tests' own data for comments, rating, cookbooks, the recipe manager and Home Connect: one cook who logs in
 * by e-mail, one recipe of the kitchen team (its second step bakes in the oven) that the feed shows first, two comments
 * with photos on it (one answered), an older one translated from German, and one cookbook of the cook.
 */
public final class SocialData {
    /**
     * Sam's login is reused by startLoggedIn. These constants are spliced into the single-quoted
     * JSON in put, so none may contain an apostrophe: map would turn it into a stray double quote
     * and the parse would break.
     */
    public static final String EMAIL = "sam@example.com";
    public static final String PASSWORD = "sam-password";
    public static final String RECIPE_TITLE = "Baked lentil stew";
    public static final String COMMENT = "Cooked it twice this week, lovely!";
    public static final String ANSWER = "Thanks for trying it!";
    /**
     * Stored as the comment text of cm-stew-4, while its original_comment keeps the German
     * wording.
     */
    public static final String TRANSLATED = "Very tasty and easy.";
    public static final String COOKBOOK = "Sunday dinners";

    private SocialData() {
    }

    public static void put(BackendServer backend) {
        backend.add("users", map("{'id': 'u-sam', 'slug': 'sam', 'new_type': 'community', 'name': 'Sam Baker',"
                + " 'email': '" + EMAIL + "', 'password': '" + PASSWORD + "', 'newsletter_opt_in': 'allowed',"
                + " 'image': {'url': '@/images/sam.png', 'id': 'img-sam', 'width': 200, 'height': 200},"
                + " 'occupation': '', 'description': '', 'website': '', 'likes': []}"));
        // images_count 3 equals the photos on the comments: two on cm-stew-1 plus one on
        // cm-stew-3. Whole numbers such as the 40 minutes of baking become Long through map, while
        // the 0.5 rating stays a Double. Only the second step carries the oven utensil.
        backend.add("recipes", map("{'id': 'r-stew', 'content_id': 'c-r-stew', 'slug': 'lentil-stew', 'title': '" + RECIPE_TITLE + "',"
                + " 'author': 'u-team', 'url': '@/web/recipes/lentil-stew', 'type': 'recipe',"
                + " 'publishing': {'created': '2024-03-01T08:00:00Z', 'updated': '2024-03-01T08:00:00Z', 'published': '2024-03-01T08:00:00Z', 'state': 'live'},"
                + " 'user_reactions': {'rating': 0.5, 'rating_count': 5, 'like_count': 5, 'comments_count': 3, 'images_count': 3, 'images': []},"
                + " 'image': {'url': '@/images/r-stew.png', 'id': 'img-r-stew', 'width': 800, 'height': 600},"
                + " 'chefs_note': '', 'difficulty': 'easy', 'duration': {'preparation': 15, 'baking': 40, 'resting': 0},"
                + " 'servings': {'amount': 2, 'type': 'portion'}, 'nutrition': {'calories': 400, 'fat': 10, 'protein': 20, 'carbohydrate': 50},"
                + " 'utensils': [{'name': {'rendered': 'oven', 'one': 'oven', 'many': 'ovens'}, 'id': 'ut-oven', 'amount': 1}],"
                + " 'ingredients': [{'name': '', 'list': [{'name': {'rendered': 'lentils', 'one': 'lentil', 'many': 'lentils'}, 'id': 'in-l',"
                + "   'measurement': {'metric': {'amount': 250, 'unit': {'name': {'rendered': 'g', 'one': 'g', 'many': 'g'}, 'id': 'un-1'}}}}]}],"
                + " 'steps': [{'text': 'Soften the onion and the lentils in a pot.'},"
                + "   {'text': 'Bake the stew in the oven for 40 minutes.', 'utensils': [{'name': {'rendered': 'oven', 'one': 'oven', 'many': 'ovens'}, 'id': 'ut-oven', 'amount': 1}]}],"
                + " 'tags': [], 'content_meta': []}"));
        // A top-level comment (parent null) with two photos; the screen tests find its row by
        // COMMENT, then report it and answer it.
        backend.add("comments", map("{'id': 'cm-stew-1', 'feed_item_id': 'r-stew', 'original_location': 'DE', 'author': 'u-cook',"
                + " 'created': '2024-03-02T10:00:00Z', 'original_language_code': 'en', 'original_comment': '" + COMMENT + "',"
                + " 'comment': '" + COMMENT + "', 'like_count': 1, 'parent': null,"
                + " 'images': [{'image': {'url': '@/images/cm-stew-1a.png', 'id': 'img-stew-1a', 'width': 600, 'height': 600}},"
                + "   {'image': {'url': '@/images/cm-stew-1b.png', 'id': 'img-stew-1b', 'width': 600, 'height': 600}}]}"));
        // parent cm-stew-1 ties this answer to the comment above; the screen test finds it after
        // opening that comment's replies.
        backend.add("comments", map("{'id': 'cm-stew-2', 'feed_item_id': 'r-stew', 'original_location': 'DE', 'author': 'u-team',"
                + " 'created': '2024-03-02T12:00:00Z', 'original_language_code': 'en', 'original_comment': '" + ANSWER + "',"
                + " 'comment': '" + ANSWER + "', 'like_count': 0, 'parent': 'cm-stew-1', 'images': []}"));
        // The latest created of the four, holding the third comment photo; the screen tests wait
        // for its text before acting on the list.
        backend.add("comments", map("{'id': 'cm-stew-3', 'feed_item_id': 'r-stew', 'original_location': 'AT', 'author': 'u-team',"
                + " 'created': '2024-03-03T09:00:00Z', 'original_language_code': 'en', 'original_comment': 'Add a bay leaf next time.',"
                + " 'comment': 'Add a bay leaf next time.', 'like_count': 0, 'parent': null,"
                + " 'images': [{'image': {'url': '@/images/cm-stew-3.png', 'id': 'img-stew-3', 'width': 600, 'height': 600}}]}"));
        // The earliest created: original_comment holds the German text and comment holds
        // TRANSLATED, and its row names the original_language_code de as the language it was
        // written in.
        backend.add("comments", map("{'id': 'cm-stew-4', 'feed_item_id': 'r-stew', 'original_location': 'DE', 'author': 'u-cook',"
                + " 'created': '2024-03-01T18:00:00Z', 'original_language_code': 'de', 'original_comment': 'Sehr lecker und einfach.',"
                + " 'comment': '" + TRANSLATED + "', 'like_count': 0, 'parent': null, 'images': []}"));
        // The cook's cookbook, owned by u-sam, with r-2 as its only item.
        backend.add("cookbooks", map("{'id': 'cb-sam', 'owner': 'u-sam', 'title': '" + COOKBOOK + "', 'items': ['r-2']}"));
        // Empties the feed first, so the collection added next is its only entry, with r-stew
        // ahead of r-1.
        backend.clearFeed();
        backend.add("feed", map("{'type': 'collection', 'collection': {'title': 'Cook tonight',"
                + " 'content': [{'type': 'recipe', 'recipe': 'r-stew'}, {'type': 'recipe', 'recipe': 'r-1'}]}}"));
    }

    /** From the start to the main screen, logged in by e-mail. */
    public static KitchenStoriesActivity startLoggedIn() throws ClassNotFoundException {
        // The app must reach the main screen before the e-mail login runs on it.
        KitchenStoriesActivity main = AppScreens.startToMain();
        AppScreens.logInByEmail(main, EMAIL, PASSWORD);
        return main;
    }

    /**
     * The recipe's detail, opened by the recipe's link as the app's deep links open it; its list once the recipe shows.
     */
    public static RecyclerView openRecipe(KitchenStoriesActivity main) {
        // Sends the recipe id inside a DeepLink under the deeplink key, with the remaining four
        // link fields null, through the activity's own navigator; no shared views are passed.
        main.getNavigator().navigate("detail/recipe", Collections.singletonMap("deeplink", new DeepLink(
                DeepLinkDestination.DESTINATION_RECIPE_DETAIL, DeepLinkType.LINK, "r-stew", null, null, null, null)), null);
        // Fails here with a clear message, before the lookups below run against a detail that
        // never showed.
        if (!AppScreens.shows(main, RECIPE_TITLE)) throw new AssertionError("recipe not shown");
        // Searches for feature_common__p2 only within feature_detail__C, not in the whole window.
        return main.findViewById(R.id.feature_detail__C).findViewById(R.id.feature_common__p2);
    }

    /** Scrolls the list row by row until a row shows the text; that text's view. */
    public static View scrollTo(Activity activity, RecyclerView list, String text) {
        // The adapter's count is re-read each round, so rows added while scrolling are visited
        // too. With an empty adapter the loop never runs and the method fails at once.
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            // scrollToPosition only requests the scroll, so the layout pass below must run before
            // the new rows exist to be searched.
            list.scrollToPosition(position);
            AppScreens.layOut(activity);
            View found = AppScreens.findText(list, text);
            if (found != null) return found;
        }
        // Reached only after every position failed; with 12 rows, positions 0 to 11 were each laid
        // out and searched.
        throw new AssertionError("no row shows " + text);
    }

    /** The stand-in's answer to a GET of this ultron path, as text (with an access token, as the app asks for one). */
    public static String get(BackendServer backend, String path) {
        // Authenticates first: an empty POST to authenticate/ answers with JSON whose access_token
        // goes out as a Bearer header on the GET. Both responses close when their try blocks end.
        okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();
        try (okhttp3.Response auth = client.newCall(new okhttp3.Request.Builder().url(backend.authServiceUrl() + "authenticate/")
                .post(okhttp3.RequestBody.create(new byte[0])).build()).execute()) {
            String token = (String) map(auth.body().string()).get("access_token");
            try (okhttp3.Response response = client.newCall(new okhttp3.Request.Builder().url(backend.ultronBaseUrl() + path)
                    .header("Authorization", "Bearer " + token).build()).execute()) {
                return response.body().string();
            }
        } catch (IOException e) {
            // Rethrown unchecked, so the method can be called inside BooleanSupplier lambdas such
            // as the ones passed to AppScreens.await.
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Swaps every ' for " and parses leniently with Moshi's Object adapter, which reads each
     * number as a Double; wholeNumbers then turns the integral ones into Long. The top-level value
     * must be a JSON object, or the cast throws ClassCastException. An IOException from parsing is
     * rethrown unchecked.
     */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(String json) {
        try {
            return (Map<String, Object>) wholeNumbers(new Moshi.Builder().build().adapter(Object.class).lenient()
                    .fromJson(json.replace('\'', '"')));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Whole numbers as Long, as the stand-in's own data files load them. */
    @SuppressWarnings("unchecked")
    private static Object wholeNumbers(Object value) {
        // Recurses into maps and lists and replaces their entries in place, so nested numbers such
        // as an image's width are converted too.
        if (value instanceof Map) ((Map<String, Object>) value).replaceAll((k, v) -> wholeNumbers(v));
        if (value instanceof List) ((List<Object>) value).replaceAll(SocialData::wholeNumbers);
        // A Double is converted only when it equals its rounded value: 200.0 becomes 200L, while
        // 0.5 rounds to 0.0, differs, and stays 0.5.
        if (value instanceof Double && (Double) value == Math.rint((Double) value)) return ((Double) value).longValue();
        return value;
    }
}
