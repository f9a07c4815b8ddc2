/*
 * Builds and caches one Gson instance in which each of the eight model types is read by its own
 * JsonDeserializer instead of by Gson's field reflection. Callers fetch it through getCustomGson.
 * Gson hands an element to the registered class whenever it meets one of these types anywhere in a
 * parsed tree, including as a list element or inside another deserializer's context.deserialize
 * call. The instance also writes nulls when serializing.
 */
package com.solrilia.kitchenstories.model.realm.gson;

import com.solrilia.kitchenstories.model.Ingredient;
import com.solrilia.kitchenstories.model.RecipeStep;
import com.solrilia.kitchenstories.model.realm.Globals;
import com.solrilia.kitchenstories.model.realm.HowToVideo;
import com.solrilia.kitchenstories.model.realm.KitchenEssential;
import com.solrilia.kitchenstories.model.realm.Recipe;
import com.solrilia.kitchenstories.model.realm.RecipeHowToVideo;
import com.solrilia.kitchenstories.model.realm.RecipePackage;
import com.solrilia.kitchenstories.model.realm.gson.deserializer.GlobalsDeserializer;
import com.solrilia.kitchenstories.model.realm.gson.deserializer.HowToVideoDeserializer;
import com.solrilia.kitchenstories.model.realm.gson.deserializer.IngredientDeserializer;
import com.solrilia.kitchenstories.model.realm.gson.deserializer.KitchenEssentialDeserializer;
import com.solrilia.kitchenstories.model.realm.gson.deserializer.RecipeDeserializer;
import com.solrilia.kitchenstories.model.realm.gson.deserializer.RecipeHowToVideoDeserializer;
import com.solrilia.kitchenstories.model.realm.gson.deserializer.RecipePackageDeserializer;
import com.solrilia.kitchenstories.model.realm.gson.deserializer.RecipeStepDeserializer;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class GsonCustomFactory {

    /**
     * Created on the first getCustomGson call and returned unchanged afterwards, so a new
     * registration only takes effect if it is added inside the null branch.
     */
    private static Gson sInstance;

    public static Gson getCustomGson() {
        if (sInstance == null) {
            GsonBuilder builder = new GsonBuilder();
            builder.registerTypeAdapter(Globals.class, new GlobalsDeserializer());
            builder.registerTypeAdapter(HowToVideo.class, new HowToVideoDeserializer());
            builder.registerTypeAdapter(Ingredient.class, new IngredientDeserializer());
            builder.registerTypeAdapter(KitchenEssential.class, new KitchenEssentialDeserializer());
            builder.registerTypeAdapter(Recipe.class, new RecipeDeserializer());
            builder.registerTypeAdapter(RecipeHowToVideo.class, new RecipeHowToVideoDeserializer());
            builder.registerTypeAdapter(RecipePackage.class, new RecipePackageDeserializer());
            builder.registerTypeAdapter(RecipeStep.class, new RecipeStepDeserializer());
            // Makes toJson on this instance emit fields whose value is null instead of dropping
            // them.
            builder.serializeNulls();
            sInstance = builder.create();
        }
        return sInstance;
    }

}
