/*
 * Builds the RecipeHowToVideo entries nested in a recipe's howToVideos array, reading category,
 * previewImage, title and link as strings through RealmHelper.toSafeString. The keys match
 * HowToVideoDeserializer's, but the result is a separate type, so the two must be kept in step by
 * hand.
 */
package com.solrilia.kitchenstories.model.realm.gson.deserializer;

import com.solrilia.kitchenstories.model.realm.RecipeHowToVideo;
import com.solrilia.kitchenstories.model.realm.util.RealmHelper;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class RecipeHowToVideoDeserializer implements JsonDeserializer<RecipeHowToVideo> {
    @Override
    public RecipeHowToVideo deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        RecipeHowToVideo object = new RecipeHowToVideo();
        // Non-object elements fail this cast, and absent keys reach toSafeString as null.
        JsonObject jsonObject = (JsonObject) json;

        object.setCategory(RealmHelper.toSafeString(jsonObject.get("category")));
        object.setPreviewImage(RealmHelper.toSafeString(jsonObject.get("previewImage")));
        object.setTitle(RealmHelper.toSafeString(jsonObject.get("title")));
        object.setLink(RealmHelper.toSafeString(jsonObject.get("link")));

        return object;
    }
}
