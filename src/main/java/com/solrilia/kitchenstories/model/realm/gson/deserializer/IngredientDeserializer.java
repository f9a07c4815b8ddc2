/*
 * Reads one ingredient and keeps two measurement sets side by side: unit and amount hold one set,
 * usUnit and usAmount hold the US set, and both amounts are parsed as doubles. Gson calls it for
 * each element of an ingredients array, in both RecipeDeserializer and RecipeStepDeserializer.
 */
package com.solrilia.kitchenstories.model.realm.gson.deserializer;

import com.solrilia.kitchenstories.model.Ingredient;
import com.solrilia.kitchenstories.model.realm.util.RealmHelper;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class IngredientDeserializer implements JsonDeserializer<Ingredient> {
    @Override
    public Ingredient deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        Ingredient object = new Ingredient();
        JsonObject jsonObject = (JsonObject) json;

        object.setName(RealmHelper.toSafeString(jsonObject.get("name")));
        object.setUsUnit(RealmHelper.toSafeString(jsonObject.get("usUnit")));
        object.setUnit(RealmHelper.toSafeString(jsonObject.get("unit")));
        // Amounts go through toSafeDouble, so fractional quantities such as 0.5 are kept.
        object.setAmount(RealmHelper.toSafeDouble(jsonObject.get("amount")));
        object.setUsAmount(RealmHelper.toSafeDouble(jsonObject.get("usAmount")));


        return object;
    }
}
