/*
 * Fixed set of dish or meal type tags for a user recipe, each holding a server id, a slug and a
 * string resource for its label.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.tags;

import com.solrilia.kitchenstories.repository.common.R;

public enum UgcTagDishType implements UgcTagOption {
    STARTER("30bacc09-fb9c-4530-97c4-d6baefdd25bd", "starter", R.string.ugc_cooking_tag_meal_type_starter_title),
    MAIN("f622a099-d5c2-4db2-a689-e7f856db38a8", "main", R.string.ugc_cooking_tag_meal_type_main_title),
    DESSERT("add432c4-97ce-4562-b7e8-5b7495a4b0b9", "dessert", R.string.ugc_cooking_tag_meal_type_dessert_title),
    SNACK("e0cc0fb3-76ec-4b9c-8d29-b999f620fb2f", "snack", R.string.ugc_cooking_tag_meal_type_snack_title),
    BREAKFAST("9d531987-ae3e-43c4-bc06-7848ddbc825f", "breakfast", R.string.ugc_cooking_tag_meal_type_breakfast_title),
    BEVERAGES_AND_SMOOTHIES("7e7b2692-1a86-4883-9cd6-45625e434875", "beverages-and-smoothies", R.string.ugc_cooking_tag_meal_type_beverages_and_smoothies_title);

    /**
     * Key under which the constant is stored in the shared lookup map built from all three tag
     * enums.
     */
    private final String id;
    private final String slug;
    private final int title;
    private final String type;

    UgcTagDishType(String id, String slug, int title) {
        this.id = id;
        this.slug = slug;
        this.title = title;
        // The group value is the same for all dish types, so the constructor sets it here instead
        // of each constant passing it in.
        type = "meal";
    }

    @Override
    public int getTitle() {
        return title;
    }

    @Override
    public String getId() {
        return id;
    }
}
