package com.solrilia.kitchenstories.model.parse;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.parse.ParseClassName;
import com.parse.ParseFile;
import com.parse.ParseObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps to the Parse class Recipe. getInt returns 0 for an absent key, so pair each int getter with
 * its has method to tell 0 from unset.
 */
@ParseClassName("Recipe")
public class KSRecipe extends ParseObject {

    public KSRecipe() {
        // A default constructor
    }

    public boolean hasCookbook(){
        return has("cookbook");
    }

    public KSCookbook getCookbook() {
        return (KSCookbook) get("cookbook");
    }

    public int getDifficulty() {
        return getInt("difficulty");
    }

    public boolean hasDifficulty(){
        return has("difficulty");
    }

    public KSUser getOwner() {
        return (KSUser) get("owner");
    }

    public String getCraftUid(){
        return getString("craftUid");
    }

    public boolean hasCraftUid(){
        return has("craftUid");
    }

    public String getPictureUrl() {
        String url = null;
        if (has("picture")) {
            ParseFile image = getParseFile("picture");
            url = image.getUrl();
        }
        return url;
    }

    public int getServings() {
        return getInt("servings");
    }

    public boolean hasServings(){
        return has("servings");
    }

    /**
     * Always returns a new list, never null; edits to it reach the object only through setSteps.
     * Each stored element must be a HashMap or the cast throws ClassCastException.
     */
    @NonNull
    public List<KSRecipeStep> getSteps() {
        List<KSRecipeStep> returnList;
        List<Object> listOfHashMaps = getList("steps");

        if (listOfHashMaps == null) {
            returnList = new ArrayList<>();
        } else {
            returnList = new ArrayList<>();
            for (Object element : listOfHashMaps)
                returnList.add(new KSRecipeStep((HashMap) element));
        }

        return returnList;
    }

    public boolean hasSteps(){
        return has("steps");
    }

    /**
     * Same contract as getSteps: a new, never-null list, written back only through setIngredients.
     */
    public List<KSIngredient> getIngredients() {
        List<KSIngredient> returnList;
        List<Object> listOfHashMaps = getList("ingredients");

        if (listOfHashMaps == null) {
            returnList = new ArrayList<>();
        } else {
            returnList = new ArrayList<>();
            for (Object element : listOfHashMaps)
                returnList.add(new KSIngredient((HashMap) element));
        }

        return returnList;
    }

    public boolean hasIngredients(){
        return has("ingredients");
    }

    public String getTestimonial() {
        return getString("testimonial");
    }

    public boolean hasTestimonial(){
        return has("testimonial");
    }

    public int getTimeBaking() {
        return getInt("timeBaking");
    }

    public boolean hasTimeBaking(){
        return has("timeBaking");
    }

    /**
     * The key timePreperation is shared with hasTimePreparation and setTimePreparation; all three
     * must use the same spelling to hit the same column.
     */
    public int getTimePreparation() {
        return getInt("timePreperation");
    }

    public boolean hasTimePreparation(){
        return has("timePreperation");
    }

    public int getTimeResting() {
        return getInt("timeResting");
    }

    public boolean hasTimeResting(){
        return has("timeResting");
    }

    public String getTitle() {
        return getString("title");
    }

    /**
     * Utensils are one string here, unlike the list form in the feed Recipe.
     */
    public String getUtensils() {
        return getString("utensils");
    }

    public boolean hasUtensils(){
        return has("utensils");
    }

    public String getWinetip() {
        return getString("winetip");
    }

    public boolean hasWinetip(){
        return has("winetip");
    }

    public boolean isPrivate() {
        return getBoolean("isPrivate");
    }

    /**
     * Writes the recipe's own isPrivate column.
     */
    public void setIsPrivateCookbook(boolean isPrivateRecipe){
        put("isPrivate",isPrivateRecipe);
    }

    public boolean hasInCookbookCount(){
        return has("inCookbookCount");
    }

    public int getInCookbookCount(){
        return getInt("inCookbookCount");
    }

    public boolean hasLikeCount(){
        return has("likeCount");
    }

    public int getLikeCount(){
        return getInt("likeCount");
    }


    /**
     * Associates a {@link KSCookbook} with a given key.
     *
     * @param cookbook The cookbook to store.
     */
    public void setCookbook(KSCookbook cookbook) {
        put("cookbook", cookbook);
    }

    /**
     * Associates an {@code int} with a given key.
     *
     * @param difficulty The number to store.
     */
    public void setDifficulty(int difficulty) {
        put("difficulty", difficulty);
    }

    /**
     * Associates a {@link KSUser} with a given key.
     *
     * @param owner The owner to store.
     */
    public void setOwner(KSUser owner) {
        put("owner", owner);
    }

    /**
     * Returns the value associated with a key as ParseFile.
     *
     * @return {@code null} if there is no such key, or if it can't be interpreted as a ParseFile. Otherwise, the ParseFile value for the key.
     */
    @Nullable
    public ParseFile getPicture() {
        return getParseFile("picture");
    }

    /**
     * Associates an {@code int} with a given key.
     *
     * @param defaultImage The image id to store.
     */
    public void setDefaultImage(int defaultImage) {
        put("defaultImage", defaultImage);
    }

    public int getDefaultImage(){
        return getInt("defaultImage");
    }

    public boolean hasDefaultImage(){
        return has("defaultImage");
    }

    /**
     * Stores an already saved {@link ParseFile}.
     *
     * @param pictureFile The file to be stored in Parse
     * @throws IllegalArgumentException if the file is not saved yet
     */
    public void setPicture(@Nullable ParseFile pictureFile) {
        if (pictureFile != null && pictureFile.isDirty()) {
            throw new IllegalArgumentException("image is not saved");
        }
        put("picture", pictureFile);
    }

    /**
     * Associates an {@code int} with a given key.
     *
     * @param servings The number to store.
     */
    public void setServings(int servings) {
        put("servings", servings);
    }

    public void setSteps(@NonNull List<KSRecipeStep> steps) {
        setStepsInternal(steps);
    }

    /**
     * Works on a fresh copy and writes the whole list back. E.g. [a, b, c] with position 1 gives
     * [a, c] and true; position 3 returns false and writes nothing.
     */
    public boolean removeStep(int position) {
        boolean success = false;
        List<KSRecipeStep> steps = getSteps();

        if (position >= 0 && position < steps.size()) {
            steps.remove(position);
            setSteps(steps);
            success = true;
        }

        return success;
    }

    /**
     * Appends at the end, then rewrites the whole stored list.
     */
    public boolean addStep(KSRecipeStep step) {
        List<KSRecipeStep> steps = getSteps();
        boolean result = steps.add(step);
        setSteps(steps);
        return result;
    }

    public void setIngredients(@NonNull List<KSIngredient> ingredients) {
        setIngredientsInternal(ingredients);
    }

    /**
     * Same read-modify-write as removeStep; an out-of-range position leaves the stored list
     * untouched.
     */
    public boolean removeIngredient(int position) {
        boolean success = false;
        List<KSIngredient> ingredients = getIngredients();

        if (position >= 0 && ingredients.size() > position) {
            ingredients.remove(position);
            setIngredients(ingredients);
            success = true;
        }

        return success;
    }

    public boolean addIngredient(KSIngredient ingredient) {
        List<KSIngredient> ingredients = getIngredients();
        boolean result = ingredients.add(ingredient);
        setIngredients(ingredients);
        return result;
    }

    /**
     * Associates a string with a given key.
     *
     * @param testimonial The string to store.
     */
    public void setTestimonial(String testimonial) {
        put("testimonial", testimonial);
    }

    /**
     * Associates an {@code int} with a given key.
     *
     * @param timeBaking The number to store.
     */
    public void setTimeBaking(int timeBaking) {
        put("timeBaking", timeBaking);
    }

    /**
     * Associates an {@code int} with a given key.
     *
     * @param timePreparation The number to store.
     */
    public void setTimePreparation(int timePreparation) {
        put("timePreperation", timePreparation);
    }

    /**
     * Associates an {@code int} with a given key.
     *
     * @param timeResting The number to store.
     */
    public void setTimeResting(int timeResting) {
        put("timeResting", timeResting);
    }

    /**
     * Associates a string with a given key.
     *
     * @param title The string to store.
     */
    public void setTitle(String title) {
        put("title", title);
    }

    /**
     * Associates a string with a given key.
     *
     * @param utensils The string to store.
     */
    public void setUtensils(String utensils) {
        put("utensils", utensils);
    }

    /**
     * Associates a string with a given key.
     *
     * @param winetip The string to store.
     */
    public void setWinetip(String winetip) {
        put("winetip", winetip);
    }

    /**
     * When the key exists the stored list is cleared and refilled in place, then put again under
     * the key. The input list is only read, so callers may pass a list built by getSteps.
     */
    private void setStepsInternal(List<KSRecipeStep> steps) {
        List<HashMap> stepsHashMaps;
        if (has("steps")) {
            stepsHashMaps = getList("steps");
            stepsHashMaps.clear();
        } else {
            stepsHashMaps = new ArrayList<>();
        }

        for (KSRecipeStep i : steps)
            stepsHashMaps.add(i.toHashMap());

        put("steps", stepsHashMaps);
    }

    /**
     * Same in-place refill as setStepsInternal, using each ingredient's map form.
     */
    private void setIngredientsInternal(List<KSIngredient> ingredients) {
        List<HashMap> ingredientsHashMaps;

        if (has("ingredients")) {
            ingredientsHashMaps = getList("ingredients");
            ingredientsHashMaps.clear();
        } else {
            ingredientsHashMaps = new ArrayList<>();
        }

        for (KSIngredient i : ingredients)
            ingredientsHashMaps.add(i.toHashMap());

        put("ingredients", ingredientsHashMaps);
    }
}
