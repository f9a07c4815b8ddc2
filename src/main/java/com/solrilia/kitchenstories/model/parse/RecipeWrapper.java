/*
 * Flattens either a Parse KSRecipe or a Realm Recipe into one immutable set of display fields,
 * plus a video URL that only the Realm constructor sets. Equality and hashing use uid, title,
 * subtitle, thumbnail and the source flag, and leave videoUrl out.
 */
package com.solrilia.kitchenstories.model.parse;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.solrilia.kitchenstories.model.realm.Recipe;
import com.solrilia.kitchenstories.model.realm.RecipePackage;

import io.realm.Realm;

/**
 * Wraps either a local Realm recipe or a Parse ugc recipe so both can be displayed the same way.
 */
public class RecipeWrapper {
    private final String uid;
    private final String thumbnailPicture;
    private final String title;
    private final String subtitle;
    private final boolean isUgcRecipe;
    @Nullable
    private String videoUrl;

    /**
     * The subtitle is the cookbook's title, or an empty string when the recipe has no cookbook;
     * videoUrl stays null.
     */
    public RecipeWrapper(@NonNull KSRecipe ugcRecipe) {
        this.uid = ugcRecipe.getObjectId();
        this.thumbnailPicture = ugcRecipe.getPictureUrl();
        this.title = ugcRecipe.getTitle();
        KSCookbook cookbook = ugcRecipe.getCookbook();
        this.subtitle = (cookbook == null ? "" : cookbook.getTitle());
        this.isUgcRecipe = true;
    }

    /**
     * The subtitle comes from a Realm query for the RecipePackage whose uid equals the recipe's
     * package uid. It falls back to an empty string when no package is found.
     */
    public RecipeWrapper(@NonNull Recipe recipe) {
        this.uid = recipe.getUid();
        this.thumbnailPicture = recipe.getRecipeImage();
        this.title = recipe.getTitle();
        Realm realm = Recipe.getRealmFrom(recipe);
        RecipePackage pack = realm.where(RecipePackage.class)
                .equalTo("uid", recipe.getPackageUid())
                .findFirst();
        this.subtitle = (pack == null ? "" : pack.getTitle());
        this.isUgcRecipe = false;
        this.videoUrl = recipe.getVideoLink();
    }

    public String getUid() {
        return uid;
    }

    public String getThumbnailPictureUrl() {
        return thumbnailPicture;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public boolean isUgcRecipe() {
        return isUgcRecipe;
    }


    @Override
    public boolean equals(Object o) {
        // Every compared field is dereferenced, so uid, title, subtitle and thumbnail must be
        // non-null. A KSRecipe and a Realm Recipe with identical fields still differ through
        // isUgcRecipe.
        return o instanceof RecipeWrapper && (this == o || uid.equals(((RecipeWrapper) o).getUid()) && title.equals(((RecipeWrapper) o).title) && subtitle.equals(((RecipeWrapper) o).subtitle) && thumbnailPicture.equals(((RecipeWrapper) o).thumbnailPicture) && isUgcRecipe == ((RecipeWrapper) o).isUgcRecipe);

    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal wrappers share a hash. For example, the first
        // step gives 31*17+1 = 528 for a ugc recipe and 527 for a local one.
        int result = 17;
        result = 31 * result + (isUgcRecipe ? 1 : 0);
        result = 31 * result + title.hashCode();
        result = 31 * result + subtitle.hashCode();
        result = 31 * result + thumbnailPicture.hashCode();
        result = 31 * result + uid.hashCode();
        return result;
    }

    @Nullable
    public String getVideoUrl() {
        return videoUrl;
    }
}
