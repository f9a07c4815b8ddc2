/*
 * Converts one package JSON object into a RecipePackage, copying five string keys through
 * RealmHelper.toSafeString, among them a uid and two badge image values, gray and white.
 */
package com.solrilia.kitchenstories.model.realm.gson.deserializer;

import com.solrilia.kitchenstories.model.realm.RecipePackage;
import com.solrilia.kitchenstories.model.realm.util.RealmHelper;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class RecipePackageDeserializer implements JsonDeserializer<RecipePackage> {
    @Override
    public RecipePackage deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Here the cast comes before the model is created, the reverse of the other deserializers.
        // Either order works because nothing is read before the cast. Non-object input throws
        // ClassCastException.
        JsonObject jsonObject = (JsonObject) json;
        RecipePackage object = new RecipePackage();

        object.setTitle(RealmHelper.toSafeString(jsonObject.get("title")));
        object.setDesc(RealmHelper.toSafeString(jsonObject.get("desc")));
        object.setGrayBadgeImage(RealmHelper.toSafeString(jsonObject.get("grayBadgeImage")));
        object.setUid(RealmHelper.toSafeString(jsonObject.get("uid")));
        object.setWhiteBadgeImage(RealmHelper.toSafeString(jsonObject.get("whiteBadgeImage")));

        return object;
    }
}
