/*
 * Property names and tag values for filtering by meal tags, ingredient tags, preparation time and
 * calories, plus arrays and lists built from those tags.
 */
package com.solrilia.kitchenstories.model.realm;

import java.util.Arrays;
import java.util.List;

public interface FilterConstants {

    String PROPERTY_MEAL_TAG = "mealTags";
    String PROPERTY_PACKAGE_UID = "packageUid";
    String PROPERTY_INGREDIENT_TAG = "ingredientTags";
    String PROPERTY_INGREDIENTS_CALORIES = "ingredientsCalories";
    String PROPERTY_TIME_PREPARATION = "timePreparation";

    String LACTOSE_FREE = "lactose-free";
    String GLUTEN_FREE = "gluten-free";

    String POULTRY = "poultry";
    String BEEF = "beef";
    String PORK = "pork";
    String SEAFOOD = "seafood";
    String VEGETARIAN = "vegetarian";
    String VEGAN = "vegan";
    String STARTER = "starter";
    String DESSERT = "dessert";
    String MAIN = "main";
    String SNACK = "snack";

    String[] MEAL_TAGS = new String[]{STARTER, DESSERT, MAIN, SNACK};
    String[] INGREDIENT_TAGS = new String[]{POULTRY, BEEF, PORK, SEAFOOD, VEGETARIAN, VEGAN};

    /**
     * Arrays.asList wraps MEAL_TAGS without copying it, so the list has a fixed size and shows any
     * change made to that array's elements.
     */
    List<String> TRACKING_LIST_MEAL_TAGS = Arrays.asList(MEAL_TAGS);
    /**
     * Unlike INGREDIENT_TAGS, this list also includes the lactose-free and gluten-free values.
     */
    List<String> TRACKING_LIST_INGREDIENT_TAGS = Arrays.asList(POULTRY, BEEF, PORK, SEAFOOD, VEGETARIAN, VEGAN, LACTOSE_FREE, GLUTEN_FREE);
    int DEFAULT_MAX_PREPARATION_TIME = 300;
    int DEFAULT_MAX_CALORIES = 1200;
}
