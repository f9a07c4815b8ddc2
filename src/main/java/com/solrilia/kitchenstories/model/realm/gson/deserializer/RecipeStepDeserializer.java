/*
 * Builds one recipe step from a JSON object. String keys pass through RealmHelper.toSafeString,
 * while the ingredients and utensils arrays are parsed through the Gson context and set on the
 * step as lists, not converted by RealmHelper. Each ingredient element is read by
 * IngredientDeserializer.
 */
package com.solrilia.kitchenstories.model.realm.gson.deserializer;

import com.solrilia.kitchenstories.model.Ingredient;
import com.solrilia.kitchenstories.model.RecipeStep;
import com.solrilia.kitchenstories.model.realm.util.RealmHelper;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class RecipeStepDeserializer implements JsonDeserializer<RecipeStep> {
    @Override
    public RecipeStep deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        RecipeStep object = new RecipeStep();
        JsonObject jsonObject = (JsonObject) json;

        object.setImage(RealmHelper.toSafeString(jsonObject.get("image")));
        object.setBubbleBack(RealmHelper.toSafeString(jsonObject.get("bubbleBack")));
        object.setBubbleFront(RealmHelper.toSafeString(jsonObject.get("bubbleFront")));
        object.setBubbleVideo(RealmHelper.toSafeString(jsonObject.get("bubbleVideo")));
        object.setDesc(RealmHelper.toSafeString(jsonObject.get("desc")));

        TypeToken<List<Ingredient>> listOfIngredient = new TypeToken<List<Ingredient>>() {
        };
        // A missing ingredients key makes the context return null. Replacing it with an empty
        // ArrayList means the value passed to setIngredients is never null, so code reading it
        // need not check.
        List<Ingredient> ingredients = context.deserialize(jsonObject.get("ingredients"), listOfIngredient.getType());
        if (ingredients == null) {
            ingredients = new ArrayList<>();
        }
        object.setIngredients(ingredients);

        TypeToken<List<String>> listOfString = new TypeToken<List<String>>() {
        };
        // Utensils get the same fallback, so an absent key gives an empty list rather than null.
        List<String> utensils = context.deserialize(jsonObject.get("utensils"), listOfString.getType());
        if (utensils == null) {
            utensils = new ArrayList<>();
        }
        object.setUtensils(utensils);

        return object;
    }
}
