/*
 * Table name and column keys for Recipe records; objectId comes from BaseContract.
 */
package com.solrilia.kitchenstories.model.parse.contracts;

/**
 * Container for constants holding the Recipe table structure.
 */
public interface RecipeContract extends BaseContract {

    String CLASS_NAME = "Recipe";

    String TITLE = "title";
    String OWNER = "owner";
    String PICTURE = "picture";
    String DIFFICULTY = "difficulty";
    String SERVINGS = "servings";
    /**
     * The stored key is spelled differently from the constant name, so take it from this constant
     * instead of typing it by hand.
     */
    String TIME_PREPARATION = "timePreperation";
    String TIME_RESTING = "timeResting";
    String TIME_BAKING = "timeBaking";
    String WINETIP = "winetip";
    String TESTIMONIAL = "testimonial";
    String CRAFT_UID = "craftUid";
    String UTENSILS = "utensils";
    String DEFAULT_IMAGE = "defaultImage";
    String COOKBOOK = "cookbook";
    String IS_PRIVATE = "isPrivate";

    String INGREDIENTS = "ingredients";
    String STEPS = "steps";

    String LIKE_COUNT = "likeCount";
    String IN_COOKBOOK_COUNT = "inCookbookCount";
}
