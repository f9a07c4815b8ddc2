/*
 * Holds app-wide constants shared through an interface: image tables for recipes without a photo,
 * source-only marker annotations and the Facebook permission list.
 */
package com.solrilia.kitchenstories;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;
import java.util.List;

/**
 * Both image tables hold the same two drawables in the same order, so a given default image number
 * gives the same picture in a recipe and in the search grid.
 */
public interface Constants {

    /** The built-in images of a recipe without a photo, picked by its default image number (1 to length). */
    int[] DEFAULT_RECIPE_IMAGES = {R.drawable.recipe_placeholder_pattern, R.drawable.recipe_default_image_2};

    /** The same in the search grid. */
    int[] DEFAULT_RECIPE_GRID_IMAGES = {R.drawable.recipe_placeholder_pattern, R.drawable.recipe_default_image_2};

    /**
     * Each of these annotations is kept only in source and declares no members.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface Orientation {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ImageSize {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface EventType {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ReportCause {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ToggleLikeAction {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface RecipeListType {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface SearchPresenterType {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface HeadlineLevels {
    }

    /**
     * Arrays.asList returns a fixed-size list, so add or remove calls on it throw
     * UnsupportedOperationException; as an interface field it is implicitly public, static and
     * final.
     */
    List<String> FACEBOOK_PERMISSIONS = Arrays.asList
            (
                    "email",
                    "user_birthday",
                    "user_location",
                    "user_about_me",
                    "user_work_history",
                    "user_friends"
            );
}
