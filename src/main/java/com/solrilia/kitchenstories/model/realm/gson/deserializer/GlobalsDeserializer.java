/*
 * Maps the server's globals object onto a Globals model, reading each key through RealmHelper
 * converters instead of letting Gson bind fields.
 */
package com.solrilia.kitchenstories.model.realm.gson.deserializer;

import com.solrilia.kitchenstories.model.realm.Globals;
import com.solrilia.kitchenstories.model.realm.util.RealmHelper;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class GlobalsDeserializer implements JsonDeserializer<Globals> {

    @Override
    public Globals deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        Globals globals = new Globals();
        // Expects a JSON object, since any other element type fails this cast with
        // ClassCastException. get returns null for absent keys, and that null is what the
        // RealmHelper call receives.
        JsonObject jsonObject = (JsonObject) json;

        globals.setCookbooksRequiredAppBuild(RealmHelper.toSafeInt(jsonObject.get("cookbooksRequiredAppBuild")));
        globals.setServerMaintenanceMessage(RealmHelper.toSafeString(jsonObject.get("serverMaintenanceMessage")));
        globals.setServerMaintenanceMode(RealmHelper.toSafeString(jsonObject.get("serverMaintenanceMode")));
        globals.setServerMaintenanceTitle(RealmHelper.toSafeString(jsonObject.get("serverMaintenanceTitle")));
        // The JSON keys differ from the setter names: imageScales feeds the buckets setter and
        // imageSizes the sizes setter, both through toSafeObjectString.
        globals.setBackendBucketsAvailable(RealmHelper.toSafeObjectString(jsonObject.get("imageScales")));
        globals.setBackendSizesAvailable(RealmHelper.toSafeObjectString(jsonObject.get("imageSizes")));


        return globals;
    }

}
