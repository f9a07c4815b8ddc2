package com.solrilia.kitchenstories.model.parse;

import android.graphics.Bitmap;
import android.support.annotation.Nullable;

import com.parse.FindCallback;
import com.parse.GetCallback;
import com.parse.ParseClassName;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ProgressCallback;
import com.parse.SaveCallback;
import com.solrilia.kitchenstories.event.CookbookRecipesLoadedEvent;

import de.greenrobot.event.EventBus;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Maps to the Parse class Cookbook; each accessor reads or writes one column under a fixed key.
 */
@ParseClassName("Cookbook")
public class KSCookbook extends ParseObject {

    public String getTitle() {
        return getString("title");
    }

    public void setTitle(String title) {
        put("title", title);
    }

    public String getDescription() {
        return getString("description");
    }

    public void setDescription(String description) {
        put("description", description);
    }

    public KSUser getOwner() {
        return (KSUser) getParseUser("owner");
    }

    public void setOwner(KSUser owner) {
        put("owner", owner);
    }

    /**
     * getBoolean returns false when the key is absent, so an unset cookbook reads as not private.
     */
    public boolean isPrivateCookbook() {
        return getBoolean("isPrivate");
    }

    public void setIsPrivateCookbook(boolean isPrivateCookbook){
        put("isPrivate", isPrivateCookbook);
    }

    /**
     * Returns the picture of this cookbook as a {@link com.parse.ParseFile}.
     *
     * @return {@code null} if there is no such key, or if it can't be interpreted as a {@link com.parse.ParseFile}. Otherwise, the {@link com.parse.ParseFile} value for the key.
     */
    @Nullable
    public ParseFile getPicture() {
        return getParseFile("picture");
    }

    /**
     * Returns the URL of the picture of this cookbook.
     *
     * @return {@code null} if there is no such key, otherwise the URL of the picture file.
     */
    @Nullable
    public String getPictureUrl() {
        String url = null;
        // Checks for the key first so an absent picture yields null instead of a call on a missing
        // file.
        if (has("picture")) {
            ParseFile image = getParseFile("picture");
            url = image.getUrl();
        }
        return url;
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

    public void removePicture(){
        // Only removes when the key exists, so no removal is queued for an absent picture.
        if(has("picture"))
            remove("picture");
    }

    /**
     * Returns null when the key is absent, not an empty list. Elements that are not KSRecipe are
     * skipped, so the result can be shorter than the stored list.
     */
    public List<KSRecipe> getPictureRecipes() {
        List<KSRecipe> returnList = null;
        if(has("pictureRecipes")) {
            List<Object> recipesList = getList("pictureRecipes");
            returnList = new ArrayList<>(recipesList.size());
            for (Object t: recipesList)
                if( t instanceof  KSRecipe )
                    returnList.add((KSRecipe)t);
        }

        return returnList;
    }

    public String getCoverImageCraftUID(){
        // Null when the key is absent.
        return has("coverImageCraftUID")? getString("coverImageCraftUID"):null;
    }

    public void setCoverImageCraftUID(String craftId){
        put("coverImageCraftUID", craftId);
    }

    public void removeCoverImageCraftUID() {
        if( has("coverImageCraftUID"))
            remove("coverImageCraftUID");
    }


    /**
     * Returns the number of recipes in this cookbook.
     * @return recipe count for this cookbook
     */
    public int getRecipeCount() {
        // Falls back to 0 when the key is absent.
        int recipeCount = 0;
        if (has("recipeCount"))
            recipeCount = getInt("recipeCount");
        return recipeCount;
    }

    /** The standard cover picked instead of an own picture (0: the first). */
    public int getDefaultCoverPictureId() {
        return getInt("defaultCoverPictureId");
    }

    public void setDefaultCoverPictureId(int defaultCoverPictureId) {
        put("defaultCoverPictureId", defaultCoverPictureId);
    }

    /**
     * Uploads the image as this cookbook's picture and sets it once uploaded (the cookbook itself is not saved);
     * saveCallback gets the upload's result.
     */
    public void uploadAndAddImage(Bitmap image, final SaveCallback saveCallback, ProgressCallback progressCallback) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        final ParseFile file = new ParseFile("cookbook.jpg", stream.toByteArray());
        file.saveInBackground(new SaveCallback() {
            @Override
            public void done(ParseException e) {
                if (e == null) {
                    setPicture(file);
                }
                saveCallback.done(e);
            }
        }, progressCallback);
    }

    /**
     * Loads this cookbook (it may be only an id) and the recipes in it, with their owners and cookbook, and posts
     * them on the bus as a CookbookRecipesLoadedEvent, or a FailedSocialRecipesLoadedEvent when the recipes cannot be
     * loaded.
     */
    public void getRecipes(final EventBus bus) {
        fetchIfNeededInBackground(new GetCallback<KSCookbook>() {
            @Override
            public void done(KSCookbook cookbook, ParseException e) {
                ParseQuery.getQuery(KSRecipe.class).whereEqualTo("cookbook", KSCookbook.this).include("owner").include("cookbook")
                        .findInBackground(new FindCallback<KSRecipe>() {
                            @Override
                            public void done(List<KSRecipe> recipes, ParseException e) {
                                if (e == null) {
                                    bus.post(new CookbookRecipesLoadedEvent(KSCookbook.this, recipes));
                                } else {
                                    bus.post(new CookbookRecipesLoadedEvent.FailedSocialRecipesLoadedEvent(getObjectId()));
                                }
                            }
                        });
            }
        });
    }
}
