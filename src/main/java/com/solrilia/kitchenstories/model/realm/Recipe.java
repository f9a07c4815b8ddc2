/*
 * Stores recipes in Realm and brings the stored set into line with a freshly parsed list of
 * recipes. Incoming objects pass through upsertFrom. It either copies a new recipe into Realm with
 * from, or overwrites the stored row with the same uid field by field with setValues; both paths
 * lowercase the search text. Given the same list, clearNonActualRecipes deletes every stored
 * recipe whose uid is absent, together with that recipe's UserSetting and ShoppingItem rows. The
 * writing methods need an open Realm write transaction, and getIngredientsAsList decodes the JSON
 * ingredients text on demand.
 */
package com.solrilia.kitchenstories.model.realm;

import com.solrilia.kitchenstories.model.Ingredient;
import com.solrilia.kitchenstories.model.realm.gson.GsonCustomFactory;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.EventBus;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.Ignore;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public class Recipe extends RealmObject {

    public static final String MEDIUM = "medium";
    public static final String EASY = "easy";
    public static final String DIFFICULT = "difficult";
    private String title;
    /**
     * Lowercased with the default locale whenever it is written through from or setValues.
     */
    private String searchField;
    private int ingredientsCalories;
    private int ingredientsCarbohydrate;
    private int ingredientsFat;
    private int ingredientsProtein;
    private int servingsCount;
    private String uid;
    private String packageUid;
    private int packageOrder;
    private int timePreparation;
    private int timeBaking;
    /**
     * Unlike the preparation and baking times, the resting time is held as text rather than a
     * number.
     */
    private String timeResting;
    private String authorName;
    private String authorTestimonial;
    @Deprecated private String authorVita;
    @Deprecated private String authorRestaurant;
    private String authorImage;
    @Deprecated private String authorSignatureImage;
    private String wineTipName;
    private String wineTipYear;
    private String wineTipType;
    private String wineTipDescription;
    @Deprecated private boolean isFree;
    private String difficulty;
    private String videoLink;
    private int sort;
    private String recipeImage;
    private int recipeImageHeight;
    @Deprecated private String recipeSmallImage;
    /**
     * setValues does not copy this flag, so an upsert over an existing row keeps its stored value.
     */
    private boolean isFavorite;
    private int numInCookbooks;
    private int numLikes;
    private String mealTags;
    private String ingredientTags;
    private String utensils;
    private String howToVideos;
    private String steps;
    /**
     * Holds JSON text that getIngredientsAsList decodes into Ingredient objects.
     */
    private String ingredients;
    private long craftElementId;
    private String recipeUrl;
    private String recipeShortUrl;

    /**
     * Realm does not store this field; it only caches the decoded ingredients for the life of this
     * Java instance.
     */
    @Ignore
    private List<Ingredient> ingredientsAsList;

    /**
     * Copies the given recipe into the Realm with copyToRealm and returns the managed copy. The
     * search text of that copy is then lowercased, so "Apple Pie" becomes "apple pie". The
     * lowercasing is applied to the returned copy, not to the argument, and a null search field
     * stays null. This must run inside a Realm write transaction.
     */
    public static Recipe from(Realm realm, Recipe recipeJsonFields) {
        Recipe recipeObject = realm.copyToRealm(recipeJsonFields);
        String searchField = recipeObject.getSearchField();
        if (searchField != null) {
            recipeObject.setSearchField(searchField.toLowerCase(Locale.getDefault()));
        }
        return recipeObject;
    }

    /**
     * Overwrites the stored fields of an existing managed recipe with the incoming values,
     * including the deprecated ones. The one exception is isFavorite, which keeps its current
     * value. The incoming search field must be non-null here, because it is lowercased directly.
     */
    private static void setValues(Recipe recipeObject, Recipe recipeJsonFields) {
        recipeObject.setTitle(recipeJsonFields.getTitle());
        recipeObject.setSearchField(recipeJsonFields.getSearchField().toLowerCase(Locale.getDefault()));
        recipeObject.setIngredientsCalories(recipeJsonFields.getIngredientsCalories());
        recipeObject.setIngredientsCarbohydrate(recipeJsonFields.getIngredientsCarbohydrate());
        recipeObject.setIngredientsFat(recipeJsonFields.getIngredientsFat());
        recipeObject.setIngredientsProtein(recipeJsonFields.getIngredientsProtein());
        recipeObject.setServingsCount(recipeJsonFields.getServingsCount());
        recipeObject.setUid(recipeJsonFields.getUid());
        recipeObject.setPackageUid(recipeJsonFields.getPackageUid());
        recipeObject.setPackageOrder(recipeJsonFields.getPackageOrder());
        recipeObject.setTimePreparation(recipeJsonFields.getTimePreparation());
        recipeObject.setTimeBaking(recipeJsonFields.getTimeBaking());
        recipeObject.setTimeResting(recipeJsonFields.getTimeResting());
        recipeObject.setAuthorImage(recipeJsonFields.getAuthorImage());
        recipeObject.setAuthorName(recipeJsonFields.getAuthorName());
        recipeObject.setAuthorRestaurant(recipeJsonFields.getAuthorRestaurant());
        recipeObject.setAuthorSignatureImage(recipeJsonFields.getAuthorSignatureImage());
        recipeObject.setAuthorTestimonial(recipeJsonFields.getAuthorTestimonial());
        recipeObject.setAuthorVita(recipeJsonFields.getAuthorVita());
        recipeObject.setWineTipType(recipeJsonFields.getWineTipType());
        recipeObject.setWineTipYear(recipeJsonFields.getWineTipYear());
        recipeObject.setWineTipDescription(recipeJsonFields.getWineTipDescription());
        recipeObject.setWineTipName(recipeJsonFields.getWineTipName());
        recipeObject.setFree(recipeJsonFields.isFree());
        recipeObject.setDifficulty(recipeJsonFields.getDifficulty());
        recipeObject.setVideoLink(recipeJsonFields.getVideoLink());
        recipeObject.setSort(recipeJsonFields.getSort());
        recipeObject.setRecipeImage(recipeJsonFields.getRecipeImage());
        recipeObject.setRecipeImageHeight(recipeJsonFields.getRecipeImageHeight());
        recipeObject.setRecipeSmallImage(recipeJsonFields.getRecipeSmallImage());
        recipeObject.setMealTags(recipeJsonFields.getMealTags());
        recipeObject.setUtensils(recipeJsonFields.getUtensils());
        recipeObject.setIngredientTags(recipeJsonFields.getIngredientTags());
        recipeObject.setIngredients(recipeJsonFields.getIngredients());
        recipeObject.setHowToVideos(recipeJsonFields.getHowToVideos());
        recipeObject.setSteps(recipeJsonFields.getSteps());
        recipeObject.setCraftElementId(recipeJsonFields.getCraftElementId());
        recipeObject.setRecipeUrl(recipeJsonFields.getRecipeUrl());
        recipeObject.setRecipeShortUrl(recipeJsonFields.getRecipeShortUrl());
        recipeObject.setNumLikes(recipeJsonFields.getNumLikes());
        recipeObject.setNumInCookbooks(recipeJsonFields.getNumInCookbooks());
    }

    /**
     * Finds the first stored recipe whose uid equals the incoming one. With no match it inserts a
     * copy through from; otherwise it updates that row in place through setValues. In both cases
     * the returned object is the managed row, never the argument. If several stored rows share the
     * uid, only the first one found is updated.
     */
    public static Recipe upsertFrom(Realm realm, Recipe recipeJsonFields) {
        String recipeUid = recipeJsonFields.getUid();
        Recipe recipeObject = realm.where(Recipe.class)
                                   .equalTo("uid", recipeUid)
                                   .findFirst();
        if (recipeObject == null) {
            recipeObject = Recipe.from(realm, recipeJsonFields);
        } else {
            setValues(recipeObject, recipeJsonFields);
        }

        return recipeObject;
    }

    /**
     * Deletes each stored recipe whose uid appears in none of categoryRecipes, so an empty list
     * removes every stored recipe. Matching is a nested scan: the number of comparisons is the
     * stored count times the incoming count. Every entry of categoryRecipes needs a non-null uid,
     * because equals is called on it. This must run inside a Realm write transaction.
     */
    public static void clearNonActualRecipes(EventBus bus, Realm realm, List<Recipe> categoryRecipes) {
        RealmResults<Recipe> recipes = realm.where(Recipe.class).findAll();
        List<Recipe> recipesBuffer = new ArrayList<>();

        // This first pass only collects the recipes to drop. Deleting waits until the scan is
        // over, so the loop over the query results never sees rows removed beneath it.
        for (int i = 0; i < recipes.size(); i++) {
            Recipe sourceRecipe = recipes.get(i);
            boolean isRefreshed = false;
            // Stops at the first incoming recipe with the same uid. For example, stored uids a, b
            // and c checked against incoming a and c leave only b in the buffer.
            for (int j = 0; j < categoryRecipes.size(); j++) {
                Recipe recipeJsonFields = categoryRecipes.get(j);
                if (recipeJsonFields.getUid().equals(sourceRecipe.getUid())) {
                    isRefreshed = true;
                    break;
                }
            }
            if (!isRefreshed) {
                recipesBuffer.add(sourceRecipe);
                Timber.i("Update process removes recipe with uid: %s", sourceRecipe.getUid());
            }
        }

        // For each dropped recipe, the UserSetting rows with its uid and the ShoppingItem rows
        // with that recipeUid are cleared first. The uid is read for both queries before the
        // recipe is removed, since a removed Realm object can no longer be read.
        for (int i = 0; i < recipesBuffer.size(); i++) {
            Recipe recipe = recipesBuffer.get(i);
            RealmResults<UserSetting> userSettings = realm.where(UserSetting.class).equalTo("uid", recipe.getUid()).findAll();
            userSettings.clear();

            RealmResults<ShoppingItem> shoppingItems = realm.where(ShoppingItem.class).equalTo("recipeUid", recipe.getUid()).findAll();
            shoppingItems.clear();
            // Deletes the recipe row itself; the recipe object must not be read after this call.
            recipe.removeFromRealm();
        }
    }

    /**
     * Returns the Realm held in the realm field that the given recipe inherits from RealmObject.
     */
    public static Realm getRealmFrom(Recipe recipeObject) {
        return recipeObject.realm;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIngredientsCalories() {
        return ingredientsCalories;
    }

    public void setIngredientsCalories(int ingredientsCalories) {
        this.ingredientsCalories = ingredientsCalories;
    }

    public int getIngredientsCarbohydrate() {
        return ingredientsCarbohydrate;
    }

    public void setIngredientsCarbohydrate(int ingredientsCarbohydrate) {
        this.ingredientsCarbohydrate = ingredientsCarbohydrate;
    }

    public int getIngredientsFat() {
        return ingredientsFat;
    }

    public void setIngredientsFat(int ingredientsFat) {
        this.ingredientsFat = ingredientsFat;
    }

    public int getIngredientsProtein() {
        return ingredientsProtein;
    }

    public void setIngredientsProtein(int ingredientsProtein) {
        this.ingredientsProtein = ingredientsProtein;
    }

    public int getServingsCount() {
        return servingsCount;
    }

    public void setServingsCount(int servingsCount) {
        this.servingsCount = servingsCount;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPackageUid() {
        return packageUid;
    }

    public void setPackageUid(String packageUid) {
        this.packageUid = packageUid;
    }

    public int getPackageOrder() {
        return packageOrder;
    }

    public void setPackageOrder(int packageOrder) {
        this.packageOrder = packageOrder;
    }

    public int getTimePreparation() {
        return timePreparation;
    }

    public void setTimePreparation(int timePreparation) {
        this.timePreparation = timePreparation;
    }

    public int getTimeBaking() {
        return timeBaking;
    }

    public void setTimeBaking(int timeBaking) {
        this.timeBaking = timeBaking;
    }

    public String getTimeResting() {
        return timeResting;
    }

    public void setTimeResting(String timeResting) {
        this.timeResting = timeResting;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getAuthorTestimonial() {
        return authorTestimonial;
    }

    public void setAuthorTestimonial(String authorTestimonial) {
        this.authorTestimonial = authorTestimonial;
    }

    public String getAuthorVita() {
        return authorVita;
    }

    public void setAuthorVita(String authorVita) {
        this.authorVita = authorVita;
    }

    public String getAuthorRestaurant() {
        return authorRestaurant;
    }

    public void setAuthorRestaurant(String authorRestaurant) {
        this.authorRestaurant = authorRestaurant;
    }

    public String getAuthorImage() {
        return authorImage;
    }

    public void setAuthorImage(String authorImage) {
        this.authorImage = authorImage;
    }

    public String getAuthorSignatureImage() {
        return authorSignatureImage;
    }

    public void setAuthorSignatureImage(String authorSignatureImage) {
        this.authorSignatureImage = authorSignatureImage;
    }

    public String getWineTipName() {
        return wineTipName;
    }

    public void setWineTipName(String wineTipName) {
        this.wineTipName = wineTipName;
    }

    public String getWineTipYear() {
        return wineTipYear;
    }

    public void setWineTipYear(String wineTipYear) {
        this.wineTipYear = wineTipYear;
    }

    public String getWineTipType() {
        return wineTipType;
    }

    public void setWineTipType(String wineTipType) {
        this.wineTipType = wineTipType;
    }

    public String getWineTipDescription() {
        return wineTipDescription;
    }

    public void setWineTipDescription(String wineTipDescription) {
        this.wineTipDescription = wineTipDescription;
    }

    public boolean isFree() {
        return isFree;
    }

    public void setFree(boolean free) {
        isFree = free;
    }

    public String getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(String difficulty) {
        this.difficulty = difficulty;
    }

    public String getVideoLink() {
        return videoLink;
    }

    public void setVideoLink(String videoLink) {
        this.videoLink = videoLink;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getRecipeImage() {
        return recipeImage;
    }

    public void setRecipeImage(String recipeImage) {
        this.recipeImage = recipeImage;
    }

    public int getRecipeImageHeight() {
        return recipeImageHeight;
    }

    public void setRecipeImageHeight(int recipeImageHeight) {
        this.recipeImageHeight = recipeImageHeight;
    }

    @Deprecated
    public String getRecipeSmallImage() {
        return recipeSmallImage;
    }

    @Deprecated
    public void setRecipeSmallImage(String recipeSmallImage) {
        this.recipeSmallImage = recipeSmallImage;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public int getNumInCookbooks() {
        return numInCookbooks;
    }

    public void setNumInCookbooks(int numInCookbooks) {
        this.numInCookbooks = numInCookbooks;
    }

    public int getNumLikes() {
        return numLikes;
    }

    public void setNumLikes(int numLikes) {
        this.numLikes = numLikes;
    }

    public String getSearchField() {
        return searchField;
    }

    /**
     * Stores the text exactly as given; lowercasing happens only in from and setValues.
     */
    public void setSearchField(String searchField) {
        this.searchField = searchField;
    }

    public String getMealTags() {
        return mealTags;
    }

    public void setMealTags(String mealTags) {
        this.mealTags = mealTags;
    }

    public String getIngredientTags() {
        return ingredientTags;
    }

    public void setIngredientTags(String ingredientTags) {
        this.ingredientTags = ingredientTags;
    }

    public String getUtensils() {
        return utensils;
    }

    public void setUtensils(String utensils) {
        this.utensils = utensils;
    }

    public String getHowToVideos() {
        return howToVideos;
    }

    public void setHowToVideos(String howToVideos) {
        this.howToVideos = howToVideos;
    }

    public String getSteps() {
        return steps;
    }

    public void setSteps(String steps) {
        this.steps = steps;
    }

    public String getIngredients() {
        return ingredients;
    }

    public void setIngredients(String ingredients) {
        this.ingredients = ingredients;
    }

    public long getCraftElementId() {
        return craftElementId;
    }

    public void setCraftElementId(long craftElementId) {
        this.craftElementId = craftElementId;
    }

    public String getRecipeUrl() {
        return recipeUrl;
    }

    public void setRecipeUrl(String recipeUrl) {
        this.recipeUrl = recipeUrl;
    }

    public String getRecipeShortUrl() {
        return recipeShortUrl;
    }

    public void setRecipeShortUrl(String recipeShortUrl) {
        this.recipeShortUrl = recipeShortUrl;
    }

    /**
     * Decodes the ingredients JSON once with the custom Gson and caches the list in the ignored
     * field, so later calls return the same list object. The anonymous TypeToken subclass keeps
     * the generic type List<Ingredient> past erasure, which tells Gson the element type. If the
     * ingredients text is null, Gson returns null, nothing is cached, and each later call decodes
     * again.
     */
    public List<Ingredient> getIngredientsAsList() {
        if (ingredientsAsList == null) {
            Gson customGson = GsonCustomFactory.getCustomGson();
            Type listType = new TypeToken<List<Ingredient>>() {
            }.getType();
            this.ingredientsAsList = customGson.fromJson(getIngredients(), listType);
        }
        return ingredientsAsList;
    }


}
