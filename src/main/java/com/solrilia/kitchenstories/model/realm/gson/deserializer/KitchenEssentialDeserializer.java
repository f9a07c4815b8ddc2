/*
 * Converts a kitchen essential JSON object into a KitchenEssential by copying six string keys,
 * among them a partner name and link. Each key goes through RealmHelper.toSafeString, so no field
 * is bound by reflection.
 */
package com.solrilia.kitchenstories.model.realm.gson.deserializer;

import com.solrilia.kitchenstories.model.realm.KitchenEssential;
import com.solrilia.kitchenstories.model.realm.util.RealmHelper;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class KitchenEssentialDeserializer implements JsonDeserializer<KitchenEssential> {
    @Override
    public KitchenEssential deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        KitchenEssential object = new KitchenEssential();
        // The element must be a JSON object or this cast throws, and absent keys reach
        // toSafeString as null.
        JsonObject jsonObject = (JsonObject) json;


        object.setTitle(RealmHelper.toSafeString(jsonObject.get("title")));
        object.setDesc(RealmHelper.toSafeString(jsonObject.get("desc")));
        object.setImage(RealmHelper.toSafeString(jsonObject.get("image")));
        object.setPartnerLink(RealmHelper.toSafeString(jsonObject.get("partnerLink")));
        object.setPartnerName(RealmHelper.toSafeString(jsonObject.get("partnerName")));
        // type is read as a plain string, and nothing here limits it to known values.
        object.setType(RealmHelper.toSafeString(jsonObject.get("type")));

        return object;
    }
}
