/*
 * Turns one recipe JSON object into a Recipe. Scalar keys are converted one by one through
 * RealmHelper. Array keys are first parsed into Java lists through the Gson context, which routes
 * each element to the deserializer registered in GsonCustomFactory. Each list then passes through
 * RealmHelper.toJsonListStringFrom, so the Recipe receives the converted form rather than the list
 * objects. The setters do not depend on one another, so their order matters only in that each list
 * is parsed before it is set.
 */
package com.solrilia.kitchenstories.model.realm.gson.deserializer;

import com.solrilia.kitchenstories.model.Ingredient;
import com.solrilia.kitchenstories.model.RecipeStep;
import com.solrilia.kitchenstories.model.realm.Recipe;
import com.solrilia.kitchenstories.model.realm.RecipeHowToVideo;
import com.solrilia.kitchenstories.model.realm.util.RealmHelper;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Locale;

public class RecipeDeserializer implements JsonDeserializer<Recipe> {

    @Override
    public Recipe deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        Recipe recipe = new Recipe();
        // Non-object input fails this cast with ClassCastException. Any absent key yields null
        // from get, and that null is what the RealmHelper converters receive.
        JsonObject jsonObject = (JsonObject) json;

        recipe.setTitle(RealmHelper.toSafeString(jsonObject.get("title")));
        recipe.setSearchField(RealmHelper.toSafeString(jsonObject.get("title")).toLowerCase(Locale.getDefault()));
        recipe.setIngredientsCalories(RealmHelper.toSafeInt(jsonObject.get("ingredientsCalories")));
        recipe.setIngredientsCarbohydrate(RealmHelper.toSafeInt(jsonObject.get("ingredientsCarbohydrate")));
        recipe.setIngredientsFat(RealmHelper.toSafeInt(jsonObject.get("ingredientsFat")));
        recipe.setIngredientsProtein(RealmHelper.toSafeInt(jsonObject.get("ingredientsProtein")));
        recipe.setServingsCount(RealmHelper.toSafeInt(jsonObject.get("servingsCount")));
        recipe.setUid(RealmHelper.toSafeString(jsonObject.get("uid")));
        recipe.setPackageUid(RealmHelper.toSafeString(jsonObject.get("packageUid")));
        recipe.setPackageOrder(RealmHelper.toSafeInt(jsonObject.get("packageOrder")));
        recipe.setTimePreparation(RealmHelper.toSafeInt(jsonObject.get("timePreparation")));
        recipe.setTimeBaking(RealmHelper.toSafeInt(jsonObject.get("timeBaking")));
        // timeResting is kept as a string, while the preparation and baking times above are ints.
        recipe.setTimeResting(RealmHelper.toSafeString(jsonObject.get("timeResting")));
        recipe.setAuthorImage(RealmHelper.toSafeString(jsonObject.get("authorImage")));
        recipe.setAuthorName(RealmHelper.toSafeString(jsonObject.get("authorName")));
        recipe.setAuthorRestaurant(RealmHelper.toSafeString(jsonObject.get("authorRestaurant")));
        recipe.setAuthorSignatureImage(RealmHelper.toSafeString(jsonObject.get("authorSignatureImage")));
        recipe.setAuthorTestimonial(RealmHelper.toSafeString(jsonObject.get("authorTestimonial")));
        recipe.setAuthorVita(RealmHelper.toSafeString(jsonObject.get("authorVita")));
        recipe.setWineTipType(RealmHelper.toSafeString(jsonObject.get("wineTipType")));
        recipe.setWineTipYear(RealmHelper.toSafeString(jsonObject.get("wineTipYear")));
        recipe.setWineTipDescription(RealmHelper.toSafeString(jsonObject.get("wineTipDescription")));
        recipe.setWineTipName(RealmHelper.toSafeString(jsonObject.get("wineTipName")));
        recipe.setDifficulty(RealmHelper.toSafeString(jsonObject.get("difficulty")));
        recipe.setVideoLink(RealmHelper.toSafeString(jsonObject.get("videoLink")));
        recipe.setSort(RealmHelper.toSafeInt(jsonObject.get("sort")));
        recipe.setRecipeImage(RealmHelper.toSafeString(jsonObject.get("recipeImage")));
        recipe.setRecipeImageHeight(RealmHelper.toSafeInt(jsonObject.get("recipeImageHeight")));
        recipe.setRecipeSmallImage(RealmHelper.toSafeString(jsonObject.get("recipeSmallImage")));

        // The anonymous subclass captures List<String>, so the context can recover the element
        // type at runtime despite erasure.
        TypeToken<List<String>> listOfString = new TypeToken<List<String>>() {
        };
        // The JSON key is mealTags, which the local name only spells differently. When a key is
        // absent the context returns null, and unlike in RecipeStepDeserializer there is no
        // empty-list fallback, so null reaches toJsonListStringFrom.
        List<String> mealsTags = context.deserialize(jsonObject.get("mealTags"), listOfString.getType());
        List<String> utensils = context.deserialize(jsonObject.get("utensils"), listOfString.getType());
        List<String> ingredientTags = context.deserialize(jsonObject.get("ingredientTags"), listOfString.getType());

        recipe.setMealTags(RealmHelper.toJsonListStringFrom(mealsTags));
        recipe.setUtensils(RealmHelper.toJsonListStringFrom(utensils));
        recipe.setIngredientTags(RealmHelper.toJsonListStringFrom(ingredientTags));


        TypeToken<List<RecipeHowToVideo>> listOfRecipeHowTo = new TypeToken<List<RecipeHowToVideo>>() {
        };
        TypeToken<List<Ingredient>> listOfIngredient = new TypeToken<List<Ingredient>>() {
        };
        TypeToken<List<RecipeStep>> listOfSteps = new TypeToken<List<RecipeStep>>() {
        };
        // Each element is read by the matching registered deserializer. howToVideos entries go to
        // RecipeHowToVideoDeserializer, not HowToVideoDeserializer; ingredients go to
        // IngredientDeserializer; steps go to RecipeStepDeserializer, which in turn parses each
        // step's own ingredients.
        List<RecipeHowToVideo> howToVideos = context.deserialize(jsonObject.get("howToVideos"), listOfRecipeHowTo.getType());
        List<Ingredient> ingredients = context.deserialize(jsonObject.get("ingredients"), listOfIngredient.getType());
        List<RecipeStep> steps = context.deserialize(jsonObject.get("steps"), listOfSteps.getType());

        recipe.setIngredients(RealmHelper.toJsonListStringFrom(ingredients));
        recipe.setSteps(RealmHelper.toJsonListStringFrom(steps));
        recipe.setHowToVideos(RealmHelper.toJsonListStringFrom(howToVideos));

        recipe.setRecipeUrl(RealmHelper.toSafeString(jsonObject.get("recipeUrl")));
        recipe.setCraftElementId(RealmHelper.toSafeInt(jsonObject.get("craftElementId")));
        recipe.setRecipeShortUrl(RealmHelper.toSafeString(jsonObject.get("recipeShortUrl")));

        return recipe;
    }
}
