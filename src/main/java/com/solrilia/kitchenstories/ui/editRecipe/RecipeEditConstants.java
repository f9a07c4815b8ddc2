/*
 * Collects the keys and values shared by the recipe-edit screens. These are the create and edit
 * mode values, the intent and bundle extra keys for each recipe attribute passed between
 * activities, a title length limit, and the string shown when nothing is selected.
 */
package com.solrilia.kitchenstories.ui.editRecipe;

public interface RecipeEditConstants
{
    /**
     * Mode values stored under EXTRA_MODE; RecipeEditCoverActivity falls back to MODE_EDIT when
     * the extra is absent.
     */
    public static final int MODE_CREATE = 1;
    public static final int MODE_EDIT = 2;

    public static final String EXTRA_MODE = "mode";
    public static final String EXTRA_ID = "recipeId";
    public static final String EXTRA_IMAGE_URL = "imageUrl";
    public static final String EXTRA_DEFAULT_IMAGE = "defaultImage";
    public static final String EXTRA_NO_ANIM_TRANSITION = "noAnimTransition";
    /**
     * The stored key text differs from the constant's name, so senders and readers must both use
     * the constant.
     */
    public static final String EXTRA_IS_SPLIT_SCREEN = "isSplittedScreen";

    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_SERVINGS_COUNT = "servingsCount";
    public static final String EXTRA_DIFFICULTY = "difficulty";
    public static final String EXTRA_PREPARATION_MINUTES = "preparationMinutes";
    public static final String EXTRA_RESTING_MINUTES = "restingMinutes";
    public static final String EXTRA_BAKING_MINUTES = "bakingMinutes";
    public static final String EXTRA_INGREDIENTS = "ingredients";

    public static final String EXTRA_STEPS = "steps";
    public static final String EXTRA_STEP_DETAIL_TEXT = "stepText";
    public static final String EXTRA_STEP_DETAIL_IMAGE_URL = "stepImageUrl";
    public static final String EXTRA_STEP_DETAIL_POSITION = "stepPosition";

    /**
     * Used both as intent extra keys and as saved-state keys by RecipeEditAdditionalActivity.
     */
    public static final String EXTRA_ENJOY_WITH = "enjoyWith";
    public static final String EXTRA_UTENSILS = "utensils";

    public static final String EXTRA_STORY = "story";
    public static final String EXTRA_HAS_UPDATED_STEP_DATA = "hasUpdatedStepData";

    public static final int MAX_TITLE_CHARACTERS = 30;

    /**
     * Package-private, so it is visible only to classes in this package.
     */
    static final String NONE_SELECTION_STRING = "-";

}
