/*
 * Builds a HowToVideo from a JSON object by copying four string keys through
 * RealmHelper.toSafeString. RecipeHowToVideoDeserializer reads the same four keys into a separate
 * type, so any change to the key set must be made in both.
 */
package com.solrilia.kitchenstories.model.realm.gson.deserializer;

import com.solrilia.kitchenstories.model.realm.HowToVideo;
import com.solrilia.kitchenstories.model.realm.util.RealmHelper;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class HowToVideoDeserializer implements JsonDeserializer<HowToVideo> {
    @Override
    public HowToVideo deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        HowToVideo object = new HowToVideo();
        // Non-object input fails this cast, and absent keys reach toSafeString as null.
        JsonObject jsonObject = (JsonObject) json;

        object.setCategory(RealmHelper.toSafeString(jsonObject.get("category")));
        object.setPreviewImage(RealmHelper.toSafeString(jsonObject.get("previewImage")));
        object.setTitle(RealmHelper.toSafeString(jsonObject.get("title")));
        object.setLink(RealmHelper.toSafeString(jsonObject.get("link")));

        return object;
    }
}
