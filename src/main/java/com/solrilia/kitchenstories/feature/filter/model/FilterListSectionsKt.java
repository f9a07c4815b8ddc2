/*
 * Defines the fixed content of the filter list: for each section, a header and an ordered array of
 * items, exposed through static getters. It also provides sectionOf, which maps any item or header
 * back to its section. Each header is built with the section whose items it precedes, so sectionOf
 * gives the same answer for a header and for the items under it. The getters hand out the shared
 * arrays themselves, so the order within each array is the order callers receive.
 */
package com.solrilia.kitchenstories.feature.filter.model;

import com.solrilia.kitchenstories.feature.filter.R;

import kotlin.jvm.internal.Intrinsics;

public final class FilterListSectionsKt {
    /**
     * Each header pairs a string resource with its section. The remaining two arguments are false
     * and null for every header in this class.
     */
    private static final FilterListItemHeader sortHeader =
            new FilterListItemHeader(R.string.e, FilterListSection.SORT_OPTIONS, false, null);

    /**
     * Full sort list of seven options; callers receive them in exactly this array order.
     */
    private static final FilterListItemSort[] sortItems =
            {FilterListItemSort.RELEVANCE, FilterListItemSort.LIKES, FilterListItemSort.RATING,
                    FilterListItemSort.COMMENTS, FilterListItemSort.CALORIES,
                    FilterListItemSort.PREPARATION_TIME,
                    FilterListItemSort.PUBLISHING_DATE};

    /**
     * A four-option subset of sortItems that leaves out rating, calories and preparation time and
     * keeps the same relative order.
     */
    private static final FilterListItemSort[] featuredSortItems =
            {FilterListItemSort.RELEVANCE, FilterListItemSort.LIKES, FilterListItemSort.COMMENTS,
                    FilterListItemSort.PUBLISHING_DATE};

    /**
     * Each section below repeats the pattern of a header followed by its item array. Each header's
     * section matches the item enum that follows it.
     */
    private static final FilterListItemHeader categoryHeader =
            new FilterListItemHeader(R.string.V, FilterListSection.CATEGORIES, false, null);

    /**
     * Six categories, from starter through drinks.
     */
    private static final FilterListItemCategory[] categoryItems =
            {FilterListItemCategory.FILTER_ITEM_STARTER, FilterListItemCategory.FILTER_ITEM_MAIN,
                    FilterListItemCategory.FILTER_ITEM_DESSERT,
                    FilterListItemCategory.FILTER_ITEM_SNACK,
                    FilterListItemCategory.FILTER_ITEM_BREAKFAST,
                    FilterListItemCategory.FILTER_ITEM_DRINKS};

    private static final FilterListItemHeader dietHeader =
            new FilterListItemHeader(R.string.X, FilterListSection.DIETS, false, null);

    private static final FilterListItemDiet[] dietItems =
            {FilterListItemDiet.FILTER_ITEM_MEATLESS, FilterListItemDiet.FILTER_ITEM_VEGETARIAN,
                    FilterListItemDiet.FILTER_ITEM_VEGAN,
                    FilterListItemDiet.FILTER_ITEM_GLUTEN_FREE,
                    FilterListItemDiet.FILTER_ITEM_SUGAR_FREE,
                    FilterListItemDiet.FILTER_ITEM_ALCOHOL_FREE};

    private static final FilterListItemHeader cuisineHeader =
            new FilterListItemHeader(R.string.W, FilterListSection.CUISINES, false, null);

    private static final FilterListItemCuisine[] cuisineItems =
            {FilterListItemCuisine.FILTER_ITEM_CHINESE,
                    FilterListItemCuisine.FILTER_ITEM_ITALIAN,
                    FilterListItemCuisine.FILTER_ITEM_EUROPEAN,
                    FilterListItemCuisine.FILTER_ITEM_ASIAN,
                    FilterListItemCuisine.FILTER_ITEM_AMERICAN,
                    FilterListItemCuisine.FILTER_ITEM_SPANISH_AND_PORTUGUESE,
                    FilterListItemCuisine.FILTER_ITEM_INDIAN,
                    FilterListItemCuisine.FILTER_ITEM_MIDDLE_EASTERN};

    private static final FilterListItemHeader ingredientHeader =
            new FilterListItemHeader(R.string.Y, FilterListSection.INGREDIENTS, false, null);

    private static final FilterListItemIngredient[] ingredientItems =
            {FilterListItemIngredient.FILTER_ITEM_VEGETABLES,
                    FilterListItemIngredient.FILTER_ITEM_CHICKEN,
                    FilterListItemIngredient.FILTER_ITEM_PASTA,
                    FilterListItemIngredient.FILTER_ITEM_BEEF,
                    FilterListItemIngredient.FILTER_ITEM_SEAFOOD,
                    FilterListItemIngredient.FILTER_ITEM_PORK,
                    FilterListItemIngredient.FILTER_ITEM_FRUIT,
                    FilterListItemIngredient.FILTER_ITEM_CHEESE};

    private static final FilterListItemHeader occasionHeader =
            new FilterListItemHeader(R.string.Z, FilterListSection.OCCASIONS, false, null);

    /**
     * Thirteen occasions, the longest item array in this class.
     */
    private static final FilterListItemOccasion[] occasionItems =
            {FilterListItemOccasion.FILTER_ITEM_WEEKNIGHT_DINNER,
                    FilterListItemOccasion.FILTER_ITEM_PREPARE_AHEAD,
                    FilterListItemOccasion.FILTER_ITEM_CROWD_PLEASER,
                    FilterListItemOccasion.FILTER_ITEM_ON_THE_GO,
                    FilterListItemOccasion.FILTER_ITEM_COMFORT_FOOD,
                    FilterListItemOccasion.FILTER_ITEM_KID_FRIENDLY,
                    FilterListItemOccasion.FILTER_ITEM_FINGER_FOOD,
                    FilterListItemOccasion.FILTER_ITEM_BARBECUE,
                    FilterListItemOccasion.FILTER_ITEM_CHRISTMAS,
                    FilterListItemOccasion.FILTER_ITEM_EASTER,
                    FilterListItemOccasion.FILTER_ITEM_VALENTINES_DAY,
                    FilterListItemOccasion.FILTER_ITEM_HALLOWEEN,
                    FilterListItemOccasion.FILTER_ITEM_OCTOBER_FEST};

    private static final FilterListItemHeader applianceHeader =
            new FilterListItemHeader(R.string.U, FilterListSection.APPLIANCES, false, null);

    /**
     * Only one appliance item, so this section holds a single entry.
     */
    private static final FilterListItemAppliances[] applianceItems =
            {FilterListItemAppliances.FILTER_ITEM_BOSCH_COOKIT};

    private static final FilterListItemHeader contentTypeHeader =
            new FilterListItemHeader(R.string.a0, FilterListSection.CONTENT_TYPE, false, null);

    /**
     * Three content types, for the last constant of FilterListSection.
     */
    private static final FilterListItemContentType[] contentTypeItems =
            {FilterListItemContentType.FILTER_ITEM_TYPE_RECIPES,
                    FilterListItemContentType.FILTER_ITEM_TYPE_HOW_TOS,
                    FilterListItemContentType.FILTER_ITEM_TYPE_STORIES};

    /**
     * Returns the shared array instance, not a copy, so writing into it changes what every later
     * caller gets; the same holds for each array getter below.
     */
    public static final FilterListItemAppliances[] getApplianceItems() {
        return applianceItems;
    }

    public static final FilterListItemHeader getApplianceHeader() {
        return applianceHeader;
    }

    public static final FilterListItemCategory[] getCategoryItems() {
        return categoryItems;
    }

    public static final FilterListItemHeader getCategoryHeader() {
        return categoryHeader;
    }

    public static final FilterListItemContentType[] getContentTypeItems() {
        return contentTypeItems;
    }

    public static final FilterListItemHeader getContentTypeHeader() {
        return contentTypeHeader;
    }

    public static final FilterListItemCuisine[] getCuisineItems() {
        return cuisineItems;
    }

    public static final FilterListItemHeader getCuisineHeader() {
        return cuisineHeader;
    }

    public static final FilterListItemDiet[] getDietItems() {
        return dietItems;
    }

    public static final FilterListItemHeader getDietHeader() {
        return dietHeader;
    }

    public static final FilterListItemIngredient[] getIngredientItems() {
        return ingredientItems;
    }

    public static final FilterListItemHeader getIngredientHeader() {
        return ingredientHeader;
    }

    public static final FilterListItemOccasion[] getOccasionItems() {
        return occasionItems;
    }

    public static final FilterListItemHeader getOccasionHeader() {
        return occasionHeader;
    }

    /**
     * An alternative to getSortItems with only four options; the caller decides which list
     * applies.
     */
    public static final FilterListItemSort[] getFeaturedSortItems() {
        return featuredSortItems;
    }

    public static final FilterListItemSort[] getSortItems() {
        return sortItems;
    }

    public static final FilterListItemHeader getSortHeader() {
        return sortHeader;
    }

    /**
     * Resolves the section of a filter list item from its runtime type. A header is the one case
     * that carries its section as data instead.
     */
    public static final FilterListSection sectionOf(FilterListItem filterListItem) {
        // The "<this>" name marks the item as the receiver of a Kotlin extension function; a null
        // item throws here.
        Intrinsics.checkNotNullParameter(filterListItem, "<this>");
        FilterListSection section;
        // Each branch maps one item enum to its section, in the same order as the
        // FilterListSection constants.
        if (filterListItem instanceof FilterListItemSort) {
            section = FilterListSection.SORT_OPTIONS;
        } else if (filterListItem instanceof FilterListItemCategory) {
            section = FilterListSection.CATEGORIES;
        } else if (filterListItem instanceof FilterListItemDiet) {
            section = FilterListSection.DIETS;
        } else if (filterListItem instanceof FilterListItemCuisine) {
            section = FilterListSection.CUISINES;
        } else if (filterListItem instanceof FilterListItemIngredient) {
            section = FilterListSection.INGREDIENTS;
        } else if (filterListItem instanceof FilterListItemOccasion) {
            section = FilterListSection.OCCASIONS;
        } else if (filterListItem instanceof FilterListItemAppliances) {
            section = FilterListSection.APPLIANCES;
        } else if (filterListItem instanceof FilterListItemContentType) {
            section = FilterListSection.CONTENT_TYPE;
        } else if (filterListItem instanceof FilterListItemHeader) {
            section = ((FilterListItemHeader) filterListItem).getFilterListSection();
        } else {
            throw new IllegalArgumentException(
                    Intrinsics.stringPlus("Invalid type: ", filterListItem.getClass().getName()));
        }
        return section;
    }
}
