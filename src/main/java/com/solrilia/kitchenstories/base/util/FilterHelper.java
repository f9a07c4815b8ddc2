/*
 * Maps filter tag strings to string resource ids for their display labels. The public arrays group
 * the known tags by filter section: meal, difficulty, diet, preparation time, main ingredient,
 * cuisine and sort order. getFilterStringRessource translates one tag at a time by exact string
 * match. Every entry of the value arrays and of SORTABLE_DB has a case in that switch. The section
 * keys in EXPANDABLE_TAGS have none.
 */
package com.solrilia.kitchenstories.base.util;

import com.solrilia.kitchenstories.R;

public class FilterHelper {

  /**
   * Seven section keys, listed in the same order as the value arrays declared below; having no
   * switch case, each of them resolves to -1.
   */
  public static final String[] EXPANDABLE_TAGS = new String[]{
      "main_expandable_category",
      "main_expandable_difficulty",
      "main_expandable_diet",
      "main_expandable_preparation",
      "main_expandable_ingredients",
      "main_expandable_cuisines",
      "main_expandable_sort"};
  public static final String[] MEAL_TAGS = new String[]{"starter", "dessert", "main", "snack", "breakfast", "beverages-and-smoothies"};
  public static final String[] DIFFICULTY_TAGS = new String[]{"easy", "medium", "hard"};
  public static final String[] DIET_TAGS = new String[]{"vegetarian", "vegan", "refined-sugar-free", "lactose-free", "gluten-free", "alcohol-free"};
  public static final String[] PREPERATION_TIME_TAGS = new String[]{"under_20", "under_30", "under_60"};
  public static final String[] MAIN_INGEDIENTS_TAGS = new String[]{"beef", "vegetables", "pasta", "poultry", "pork", "seafood"};
  /**
   * The seventh and eighth entries are comma-joined lists that act as single tags and map to the
   * Asian and European labels. The trailing comma after "french" adds no element, so the array
   * holds nine tags.
   */
  public static final String[] CUISINE_TAGS = new String[]{"chinese", "italian", "indian", "spanish-and-portuguese", "american", "middle-eastern",
      "chinese,thai,vietnamese,japanese,korean", "italian,spanish-and-portuguese,french,german,greek,nordic,british", "french",};
  /**
   * Sort keys start with an underscore, unlike the value tags; the trailing comma adds no element,
   * leaving six keys.
   */
  public static final String[] SORTABLE_DB = new String[]{"_sortby_rating", "_sortby_published_at", "_sortby_preptime", "_sortby_cal", "_sortby_like_count",
      "_sortby_comment_count",};

  /**
   * A null filter throws NullPointerException, because a switch on a String calls hashCode on it.
   */
  public static int getFilterStringRessource(String filter) {
    // Returned unchanged for any string without a case, so callers must treat -1 as having no
    // label.
    int filterRessource = -1;
    switch (filter) {
      // meal tags
      case "starter":
        filterRessource = R.string.category_meal_time_starter;
        break;
      case "dessert":
        filterRessource = R.string.category_meal_time_dessert;
        break;
      // The "main" meal tag shows the dinner label rather than a string named after main.
      case "main":
        filterRessource = R.string.category_meal_time_dinner;
        break;
      case "snack":
        filterRessource = R.string.category_meal_time_snack;
        break;
      case "breakfast":
        filterRessource = R.string.category_meal_time_breakfast;
        break;
      case "beverages-and-smoothies":
        filterRessource = R.string.category_meal_time_drink;
        break;

      // difficulty tags
      case "easy":
        filterRessource = R.string.difficulty_easy;
        break;
      case "medium":
        filterRessource = R.string.difficulty_middle;
        break;
      case "hard":
        filterRessource = R.string.difficulty_hard;
        break;

      // diet tags
      case "vegetarian":
        filterRessource = R.string.category_meal_ingredient_veggy;
        break;
      case "vegan":
        filterRessource = R.string.category_meal_ingredient_vegan;
        break;
      case "refined-sugar-free":
        filterRessource = R.string.filter_item_sugar_free;
        break;
      case "lactose-free":
        filterRessource = R.string.filter_item_lactose_free;
        break;
      case "gluten-free":
        filterRessource = R.string.category_meal_ingredient_glutenfree;
        break;
      case "alcohol-free":
        filterRessource = R.string.filter_item_alcohol_free;
        break;

      // preparation tags
      case "under_20":
        filterRessource = R.string.preperation_under_20;
        break;
      case "under_30":
        filterRessource = R.string.preperation_under_30;
        break;
      case "under_60":
        filterRessource = R.string.preperation_under_60;
        break;

      // ingredients tags
      case "beef":
        filterRessource = R.string.category_meal_ingredient_beef;
        break;
      case "vegetables":
        filterRessource = R.string.filter_ingredient_vegetables;
        break;
      case "pasta":
        filterRessource = R.string.filter_ingredient_pasta;
        break;
      case "poultry":
        filterRessource = R.string.category_meal_ingredient_chicken;
        break;
      case "pork":
        filterRessource = R.string.category_meal_ingredient_pig;
        break;
      case "seafood":
        filterRessource = R.string.category_meal_ingredient_fish;
        break;

      // cuisine tags
      case "chinese":
        filterRessource = R.string.filter_cuisine_chinese;
        break;
      case "italian":
        filterRessource = R.string.filter_cuisine_italian;
        break;
      case "indian":
        filterRessource = R.string.filter_cuisine_indian;
        break;
      case "spanish-and-portuguese":
        filterRessource = R.string.filter_cuisine_spanish_and_portuguese;
        break;
      case "american":
        filterRessource = R.string.filter_cuisine_american;
        break;
      case "middle-eastern":
        filterRessource = R.string.filter_cuisine_middle_eastern;
        break;
      // Matches only this exact order and spelling. The same cuisines in another order, with
      // spaces, or a single member such as "thai" find no case and return -1.
      case "chinese,thai,vietnamese,japanese,korean":
        filterRessource = R.string.filter_cuisine_asian;
        break;
      case "italian,spanish-and-portuguese,french,german,greek,nordic,british":
        filterRessource = R.string.filter_cuisine_european;
        break;
      case "french":
        filterRessource = R.string.filter_cuisine_french;
        break;

      // sorted by tag
      case "_sortby_rating":
        filterRessource = R.string.filter_sorting_rating;
        break;
      case "_sortby_cal":
        filterRessource = R.string.filter_sorting_cal;
        break;
      case "_sortby_published_at":
        filterRessource = R.string.filter_sorting_date;
        break;
      case "_sortby_preptime":
        filterRessource = R.string.filter_sorting_prep_time;
        break;
      case "_sortby_like_count":
        filterRessource = R.string.filter_sorting_like_count;
        break;
      case "_sortby_comment_count":
        filterRessource = R.string.filter_sorting_comment_count;
        break;
    }
    return filterRessource;
  }
}
