package com.solrilia.kitchenstories.model.ultron;

import com.google.gson.Gson;
import com.solrilia.kitchenstories.service.impl.MoshiSerializer;

/**
 * The oldest screens' server models (model.ultron, read by Gson) handed to the services and screens
 * of the next generation (ultron.model, read by Moshi): both hold the same server JSON, so the item is
 * written out as that JSON and read back into the other class.
 */
public final class UltronModels {
    private UltronModels() {
    }

    /** Null stays null. */
    public static <T> T toUltronModel(Object item, Class<T> type) {
        return item == null ? null : new MoshiSerializer().fromJson(new Gson().toJson(item), type);
    }

    /** The other way: an ultron.model item into its model.ultron class. Null stays null. */
    public static <T> T fromUltronModel(Object item, Class<T> type) {
        return item == null ? null : new Gson().fromJson(new MoshiSerializer().toJson(item), type);
    }

    /**
     * The oldest screens' recipe as the server recipe the next generation's services take (sharing, the
     * shopping list): its id, title, cover, servings and ingredients.
     */
    public static com.solrilia.kitchenstories.ultron.model.recipe.Recipe toUltronRecipe(com.solrilia.kitchenstories.model.UnifiedRecipe recipe) {
        java.util.Map<String, Object> json = new java.util.HashMap<>();
        json.put("id", recipe.getUid());
        json.put("title", recipe.getTitle());
        json.put("cell_image", java.util.Collections.singletonMap("url", recipe.getRecipeImage() == null ? "" : recipe.getRecipeImage()));
        json.put("servings", recipe.getServingsCount());
        java.util.List<Object> ingredients = new java.util.ArrayList<>();
        for (com.solrilia.kitchenstories.model.Ingredient ingredient : recipe.getIngredients()) {
            java.util.Map<String, Object> item = new java.util.HashMap<>();
            item.put("name", ingredient.getName());
            item.put("unit", ingredient.getUnit());
            item.put("amount", ingredient.getAmount());
            item.put("us_unit", ingredient.getUsUnit());
            item.put("us_amount", ingredient.getUsAmount());
            ingredients.add(item);
        }
        json.put("ingredients", ingredients);
        return toUltronModel(json, com.solrilia.kitchenstories.ultron.model.recipe.Recipe.class);
    }
}
