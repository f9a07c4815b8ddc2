/*
 * Gives the shape of the server's top-level reply. Gson fills it by reflection, matching field
 * names to JSON keys, while each element of the nested lists goes through the deserializer
 * registered for its type.
 */
package com.solrilia.kitchenstories.model.realm.gson;

import com.solrilia.kitchenstories.model.realm.Globals;
import com.solrilia.kitchenstories.model.realm.HowToVideo;
import com.solrilia.kitchenstories.model.realm.KitchenEssential;
import com.solrilia.kitchenstories.model.realm.Recipe;
import com.solrilia.kitchenstories.model.realm.RecipePackage;

import java.util.List;

public class KitchenStoriesServerResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * Holds the payload under the data key. Each field, like data itself, stays null when its key
     * is absent from the JSON, so callers must check before iterating.
     */
    public static class Data {

        private Globals globals;
        private List<Recipe> recipes;
        private List<HowToVideo> howToVideos;
        private List<KitchenEssential> kitchenEssentials;
        private List<RecipePackage> packages;

        public Globals getGlobals() {
            return globals;
        }

        public List<Recipe> getRecipes() {
            return recipes;
        }

        public List<HowToVideo> getHowToVideos() {
            return howToVideos;
        }

        public List<KitchenEssential> getKitchenEssentials() {
            return kitchenEssentials;
        }

        public List<RecipePackage> getPackages() {
            return packages;
        }
    }

}
