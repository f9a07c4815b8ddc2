/*
 * Defines the tag strings used for recipe filters and sort options, with one array per filter
 * category, and maps each tag to the string resource that labels it. The arrays fix the order in
 * which tags are listed, and EXPANDABLE_TAGS names one expandable section per category.
 * getFilterStringRessource turns any single tag back into its display text. Tags must stay
 * distinct across all categories, because that method's switch matches every tag in one place and
 * Java rejects duplicate case labels.
 */
package com.solrilia.kitchenstories.util;

import com.solrilia.kitchenstories.R;

public class FilterHelper {
    // Meal Time
    public static final String MEALTIME_STARTER = "starter";
    public static final String MEALTIME_DESSERT = "dessert";
    public static final String MEALTIME_MAIN = "main";
    public static final String MEALTIME_SNACK = "snack";
    public static final String MEALTIME_BREAKFAST = "breakfast";
    public static final String MEALTIME_BEVERAGES = "beverages-and-smoothies";
    /**
     * Meal-time tags are listed in this order. Each entry also needs a case in
     * getFilterStringRessource, or it resolves to -1.
     */
    public static final String[] MEAL_TAGS = {MEALTIME_STARTER, MEALTIME_DESSERT, MEALTIME_MAIN, MEALTIME_SNACK, MEALTIME_BREAKFAST, MEALTIME_BEVERAGES};

    //Difficaulty
    public static final String DIFFICULT_EASY = "easy";
    public static final String DIFFICULT_MIDDLE = "medium";
    public static final String DIFFICULT_HARD = "hard";
    /**
     * Three difficulty levels; the "medium" tag is labelled by the difficulty_middle resource.
     */
    public static final String[] DIFFICULTY_TAGS = {DIFFICULT_EASY, DIFFICULT_MIDDLE, DIFFICULT_HARD};

    //Diet
    public static final String VEGETARIAN = "vegetarian";
    public static final String VEGAN = "vegan";
    public static final String SUGAR_FREE = "refined-sugar-free";
    public static final String LACTOSE_FREE = "lactose-free";
    public static final String GLUTEN_FREE = "gluten-free";
    public static final String ALCOHOL_FREE = "alcohol-free";
    /**
     * Diet tags mix plain words and hyphenated forms. Matching uses the string value, not the
     * constant name, so SUGAR_FREE matches "refined-sugar-free".
     */
    public static final String[] DIET_TAGS = {VEGETARIAN, VEGAN, SUGAR_FREE, LACTOSE_FREE, GLUTEN_FREE, ALCOHOL_FREE};

    //Preperation time
    public static final String PREPERATION_UNDER_20 = "under_20";
    public static final String PREPERATION_UNDER_30 = "under_30";
    public static final String PREPERATION_UNDER_60 = "under_60";
    /**
     * Preparation tags use underscores rather than hyphens; they are matched as whole strings like
     * every other tag.
     */
    public static final String[] PREPERATION_TIME_TAGS = {PREPERATION_UNDER_20, PREPERATION_UNDER_30, PREPERATION_UNDER_60};

    // Ingredients
    public static final String INGREDIANT_BEEF = "beef";
    public static final String INGREDIANT_VEGETABLS = "vegetables";
    public static final String INGREDIANT_PASTA = "pasta";
    public static final String INGREDIANT_POULTRY = "poultry";
    public static final String INGREDIANT_PORK = "pork";
    public static final String INGREDIANT_SEA_FOOD = "seafood";
    /**
     * Six main-ingredient tags. Several are labelled by resources with other names, such as
     * poultry by category_meal_ingredient_chicken and seafood by category_meal_ingredient_fish.
     */
    public static final String[] MAIN_INGEDIENTS_TAGS = {INGREDIANT_BEEF, INGREDIANT_VEGETABLS, INGREDIANT_PASTA, INGREDIANT_POULTRY, INGREDIANT_PORK, INGREDIANT_SEA_FOOD};

    // Cusine
    public static final String CUISINE_CHINESE = "chinese";
    public static final String CUISINE_ITALIAN = "italian";
    public static final String CUISINE_INDIAN = "indian";
    public static final String CUISINE_SPANISH_AND_PORTOGESE = "spanish-and-portuguese";
    public static final String CUISINE_AMERICAN = "american";
    public static final String CUISINE_MIDDLE_EASTERN = "middle-eastern";

    /**
     * Unlike the single cuisine tags, this value holds several cuisine tags as one comma-separated
     * string. getFilterStringRessource matches it only as that whole string, so "thai" on its own
     * has no label.
     */
    public static final String CUISINE_ASIAN = "chinese,thai,vietnamese,japanese,korean";
    /**
     * Also a comma-separated group. It contains "italian" and "spanish-and-portuguese", which also
     * exist as separate tags, so the same cuisine appears both alone and inside this group value.
     */
    public static final String CUISINE_EUROPEAN = "italian,spanish-and-portuguese,french,german,greek,nordic,british";
    public static final String CUISINE_FRENCH = "french";
    /**
     * Nine entries in this order: the six single cuisines, then the two group values, then french.
     */
    public static final String[] CUISINE_TAGS = {CUISINE_CHINESE, CUISINE_ITALIAN, CUISINE_INDIAN, CUISINE_SPANISH_AND_PORTOGESE, CUISINE_AMERICAN, CUISINE_MIDDLE_EASTERN, CUISINE_ASIAN, CUISINE_EUROPEAN, CUISINE_FRENCH};

    // Sort / Filter
    public static final String SORT_RATIONG = "_sortby_rating";
    public static final String SORT_DATE = "_sortby_published_at";
    public static final String SORT_PREP_TIME = "_sortby_preptime";
    public static final String SORT_KCAL = "_sortby_cal";
    public static final String SORT_LIKE_COUNT = "_sortby_like_count";
    public static final String SORT_COMMENT_COUNT = "_sortby_comment_count";
    /**
     * Sort options start with an underscore, so none of them equals a filter tag in the shared
     * switch. The array order is the listing order; it differs from the case order below, which
     * has no effect on matching.
     */
    public static final String[] SORTABLE_DB = {SORT_RATIONG, SORT_DATE, SORT_PREP_TIME, SORT_KCAL, SORT_LIKE_COUNT, SORT_COMMENT_COUNT};

    // Expandable Item Tags
    public static final String CATEGORY_EXPANDABLE_TAG = "main_expandable_category";
    public static final String DIFFICULTY_EXPANDABLE_TAG = "main_expandable_difficulty";
    public static final String DIET_EXPANDABLE_TAG = "main_expandable_diet";
    public static final String PREPARATION_TIME_EXPANDABLE_TAG = "main_expandable_preparation";
    public static final String INGREDIENTS_EXPANDABLE_TAG = "main_expandable_ingredients";
    public static final String CUISINE_EXPANDABLE_TAG = "main_expandable_cuisines";
    public static final String SORT_EXPANDABLE_TAG = "main_expandable_sort";
    /**
     * Seven section identifiers, in the same order as the seven tag arrays above: MEAL_TAGS,
     * DIFFICULTY_TAGS, DIET_TAGS, PREPERATION_TIME_TAGS, MAIN_INGEDIENTS_TAGS, CUISINE_TAGS and
     * SORTABLE_DB.
     */
    public static final String[] EXPANDABLE_TAGS = {CATEGORY_EXPANDABLE_TAG, DIFFICULTY_EXPANDABLE_TAG, DIET_EXPANDABLE_TAG, PREPARATION_TIME_EXPANDABLE_TAG, INGREDIENTS_EXPANDABLE_TAG, CUISINE_EXPANDABLE_TAG, SORT_EXPANDABLE_TAG};

    /**
     * Returns the label resource for one tag by exact, case-sensitive string match. An unknown
     * tag, including a single member of a cuisine group, falls through to -1. A null argument
     * throws NullPointerException, because switching on a null String does.
     */
    public static int getFilterStringRessource(String filter) {
        int resId = -1; // invalid resource id which will throw an exception when not overwritten
        switch (filter) {
            // Meal-time labels: "main" is shown with the category_meal_time_dinner text and
            // "beverages-and-smoothies" with category_meal_time_drink.
            case MEALTIME_STARTER:
                resId = R.string.category_meal_time_starter;
                break;
            case MEALTIME_DESSERT:
                resId = R.string.category_meal_time_dessert;
                break;
            case MEALTIME_MAIN:
                resId = R.string.category_meal_time_dinner;
                break;
            case MEALTIME_SNACK:
                resId = R.string.category_meal_time_snack;
                break;
            case MEALTIME_BREAKFAST:
                resId = R.string.category_meal_time_breakfast;
                break;
            case MEALTIME_BEVERAGES:
                resId = R.string.category_meal_time_drink;
                break;
            case DIFFICULT_EASY:
                resId = R.string.difficulty_easy;
                break;
            case DIFFICULT_MIDDLE:
                resId = R.string.difficulty_middle;
                break;
            case DIFFICULT_HARD:
                resId = R.string.difficulty_hard;
                break;
            // Diet labels come from two resource families: category_meal_ingredient_* for
            // vegetarian, vegan and gluten-free, and filter_item_* for the rest.
            case VEGETARIAN:
                resId = R.string.category_meal_ingredient_veggy;
                break;
            case VEGAN:
                resId = R.string.category_meal_ingredient_vegan;
                break;
            case SUGAR_FREE:
                resId = R.string.filter_item_sugar_free;
                break;
            case LACTOSE_FREE:
                resId = R.string.filter_item_lactose_free;
                break;
            case GLUTEN_FREE:
                resId = R.string.category_meal_ingredient_glutenfree;
                break;
            case ALCOHOL_FREE:
                resId = R.string.filter_item_alcohol_free;
                break;
            // Preparation labels use the preperation_* resources, whose names follow the tag
            // values.
            case PREPERATION_UNDER_20:
                resId = R.string.preperation_under_20;
                break;
            case PREPERATION_UNDER_30:
                resId = R.string.preperation_under_30;
                break;
            case PREPERATION_UNDER_60:
                resId = R.string.preperation_under_60;
                break;
            case INGREDIANT_BEEF:
                resId = R.string.category_meal_ingredient_beef;
                break;
            case INGREDIANT_VEGETABLS:
                resId = R.string.filter_ingredient_vegetables;
                break;
            case INGREDIANT_PASTA:
                resId = R.string.filter_ingredient_pasta;
                break;
            case INGREDIANT_POULTRY:
                resId = R.string.category_meal_ingredient_chicken;
                break;
            case INGREDIANT_PORK:
                resId = R.string.category_meal_ingredient_pig;
                break;
            case INGREDIANT_SEA_FOOD:
                resId = R.string.category_meal_ingredient_fish;
                break;
            // Each single cuisine tag maps to a filter_cuisine_* resource named after it.
            case CUISINE_CHINESE:
                resId = R.string.filter_cuisine_chinese;
                break;
            case CUISINE_ITALIAN:
                resId = R.string.filter_cuisine_italian;
                break;
            case CUISINE_INDIAN:
                resId = R.string.filter_cuisine_indian;
                break;
            case CUISINE_SPANISH_AND_PORTOGESE:
                resId = R.string.filter_cuisine_spanish_and_portuguese;
                break;
            case CUISINE_AMERICAN:
                resId = R.string.filter_cuisine_american;
                break;
            case CUISINE_MIDDLE_EASTERN:
                resId = R.string.filter_cuisine_middle_eastern;
                break;
            // Matches only the full group string "chinese,thai,vietnamese,japanese,korean"; a
            // reordered or shortened list returns -1.
            case CUISINE_ASIAN:
                resId = R.string.filter_cuisine_asian;
                break;
            case CUISINE_EUROPEAN:
                resId = R.string.filter_cuisine_european;
                break;
            case CUISINE_FRENCH:
                resId = R.string.filter_cuisine_french;
                break;
            // Sort labels; the order of these cases does not matter because each tag is distinct.
            case SORT_RATIONG:
                resId = R.string.filter_sorting_rating;
                break;
            case SORT_KCAL:
                resId = R.string.filter_sorting_cal;
                break;
            case SORT_PREP_TIME:
                resId = R.string.filter_sorting_prep_time;
                break;
            case SORT_DATE:
                resId = R.string.filter_sorting_date;
                break;
            case SORT_LIKE_COUNT:
                resId = R.string.filter_sorting_like_count;
                break;
            case SORT_COMMENT_COUNT:
                resId = R.string.filter_sorting_comment_count;
                break;
        }

        // At most one case assigns resId, so the result is either that resource or the initial -1.
        return resId;
    }
}
