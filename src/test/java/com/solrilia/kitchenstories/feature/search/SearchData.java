/*
 * Builds recipes and videos as nested maps in the form BackendServer.add stores, adds them to the
 * given backend, and returns them so a test can change them further. obj keeps keys in the order
 * given, and list gives a mutable list. Every item is published live, with the same date as
 * created, updated and published.
 */
package com.solrilia.kitchenstories.feature.search;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.backend.BackendServer;

/** The search and TV tests' own recipes and videos, in the backend stand-in's store form (BackendServer.add). */
public final class SearchData {
    /**
     * The private constructor keeps this class from being instantiated.
     */
    private SearchData() {
    }

    /** A live recipe; type recipe, community or howto; tags as "group:slug"; a video id or null. */
    public static Map<String, Object> recipe(BackendServer backend, String id, String title, String type, int preparationMinutes,
            String published, String video, String... tags) {
        List<Object> tagList = new ArrayList<>();
        // Each tag needs a colon. For example, "diet:vegetarian" gives type "diet", slug and title
        // "vegetarian", and id "t-r-tartvegetarian" for recipe r-tart. A tag without a colon
        // throws ArrayIndexOutOfBoundsException, and anything after a second colon is dropped.
        for (String tag : tags) {
            String[] groupSlug = tag.split(":");
            tagList.add(obj("id", "t-" + id + groupSlug[1], "slug", groupSlug[1], "type", groupSlug[0], "is_hidden", false, "title", groupSlug[1]));
        }
        // Every recipe gets author u-team, rating 4.0 from one rating, and the same image file.
        // like_count is set to preparationMinutes, the same number as the preparation time.
        Map<String, Object> recipe = obj("id", id, "content_id", "c-" + id, "slug", id, "title", title, "author", "u-team",
                "url", "@/web/recipes/" + id, "type", type, "publishing", publishing(published),
                "user_reactions", obj("rating", 4.0, "rating_count", 1, "like_count", preparationMinutes, "comments_count", 0, "images_count", 0, "images", new ArrayList<>()),
                "image", obj("url", "@/images/r-1.png", "id", "img-" + id, "width", 800, "height", 600), "difficulty", "easy",
                "duration", obj("preparation", preparationMinutes, "baking", 0, "resting", 0), "servings", obj("amount", 2, "type", "portion"),
                "nutrition", obj("calories", 300, "fat", 9, "protein", 10, "carbohydrate", 40), "utensils", new ArrayList<>(),
                "ingredients", new ArrayList<>(), "steps", new ArrayList<>(), "howto_videos", new ArrayList<>(), "tags", tagList,
                "content_meta", new ArrayList<>());
        // The video key is left out entirely when video is null.
        if (video != null) recipe.put("video", video);
        backend.add("recipes", recipe);
        return recipe;
    }

    /** A live video of a recipe, seen views times. */
    public static Map<String, Object> video(BackendServer backend, String id, String title, String published, int views) {
        // Every video has the same duration, size and image file. Only the id, title, date and
        // view count differ.
        Map<String, Object> video = obj("id", id, "content_id", "c-" + id, "url", "@/media/" + id + ".mp4", "type", "recipe", "title", title,
                "duration", 95, "width", 1280, "height", 720, "image", obj("url", "@/images/v-1.png", "id", "img-" + id, "width", 1280, "height", 720),
                "publishing", publishing(published), "user_reactions", obj("view_count", views));
        backend.add("videos", video);
        return video;
    }

    /**
     * One date fills created, updated and published, and the state is always "live".
     */
    private static Map<String, Object> publishing(String date) {
        return obj("created", date, "updated", date, "published", date, "state", "live");
    }

    /**
     * Reads the arguments as key, value pairs into a LinkedHashMap, so the JSON keeps this order.
     * A key given twice keeps its last value. An odd number of arguments throws
     * ArrayIndexOutOfBoundsException, and a key that is not a String throws ClassCastException.
     */
    static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) out.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return out;
    }

    /**
     * Copies into an ArrayList so the result can grow, unlike the fixed-size list from
     * Arrays.asList.
     */
    static List<Object> list(Object... items) {
        return new ArrayList<>(Arrays.asList(items));
    }
}
