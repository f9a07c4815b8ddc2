/*
 * Declares the app's recipe and cookbook operations: saving recipes and cookbooks with optional
 * images, and loading recipes, cookbooks, likes, user-generated, following-user and finest
 * recipes. It also covers changing the current user's likes, publishing, saving, moving and
 * deleting recipes in cookbooks, handling local favourites, and acknowledging deleted likes and
 * cookbook recipes. Most load methods return void, and only a few boolean and int queries answer
 * directly.
 */
package com.solrilia.kitchenstories.service.api;

import android.graphics.Bitmap;

import com.solrilia.kitchenstories.model.UnifiedCookbook;
import com.solrilia.kitchenstories.model.UnifiedRecipe;
import com.solrilia.kitchenstories.model.feed.base.MiniRecipe;
import com.solrilia.kitchenstories.model.parse.KSUser;
import com.solrilia.kitchenstories.service.base.CustomService;

import java.util.List;

public interface RecipeService extends CustomService {
    void saveParseImage(String storeKey, Bitmap bitmap);

    /**
     * The overload further down takes the same arguments plus a forcePublic flag.
     */
    void saveRecipeWithPicture(UnifiedRecipe recipe, int lastSelectedImageIndex, Bitmap currentImageAdd);

    void saveRecipe(UnifiedRecipe recipe);

    /**
     * Looks recipes up by a numeric craft id, unlike the string ids used elsewhere.
     */
    boolean hasRecipeByCraftId(long cookbookRecipeId);

    /**
     * Takes the ids as one String, not as a list.
     */
    void loadRecipes(String ids);

    void loadRecipe(String recipeId, boolean waitForDownload);

    void loadCookbooksOfUser(KSUser currentUser);

    void saveCookbook(UnifiedCookbook cookbook);

    void loadUserLikes(KSUser currentUser);

    boolean isLikedByCurrentUser(KSUser currentUser, String id);

    void loadUserGeneratedRecipes(KSUser currentUser);

    int loadFollowingRecipesCachedPagesCount();

    void loadFollowingUserRecipes(KSUser currentUser, int skip, int limit);

    boolean isFollowingRecipesLoadedCompletely();

    void addToCurrentUserLikes(KSUser currentUser, UnifiedRecipe recipe);

    void removeFromCurrentUserLikes(KSUser currentUser, UnifiedRecipe recipe);

    /**
     * Like changes accept either a full UnifiedRecipe or a feed MiniRecipe.
     */
    void addToCurrentUserLikes(KSUser currentUser, MiniRecipe miniRecipe);

    void removeFromCurrentUserLikes(KSUser currentUser, MiniRecipe current);

    void updateCachedLikes(KSUser currentUser);

    void loadExpandedCraftData();

    boolean hasLocalFavoriteData();

    void publishRecipeToCookbook(UnifiedRecipe recipe, String cookbookId, String cookbookLocale);

    void saveRecipeToCookbook(UnifiedRecipe recipe, String cookbookId, String cookbookLocale);

    void deleteRecipeFromCookbook(UnifiedRecipe recipe, String cookbookId, String cookbookLocale);

    void moveRecipeToCookbook(UnifiedRecipe recipe,
        String srcCookbookId, String srcUserId,
        String destCookbookId, String destUserId);

    void deleteRecipe(UnifiedRecipe recipe);

    void deleteCookbook(UnifiedCookbook cookbook);

    void loadFinestRecipes();

    void saveRecipeWithPicture(UnifiedRecipe recipe, int lastSelectedImageIndex, Bitmap currentImageAdd, boolean forcePublic);

    /**
     * Besides the image index and bitmap, takes the recipes to drop from local favourites when the
     * cookbook is saved.
     */
    void saveCookbookWithPicture(UnifiedCookbook cookbook,
        int lastSelectedImageIndex, Bitmap currentImageAdd,
        List<UnifiedRecipe> recipesToBeRemovedFromLocalFavorites);

    void clearLocalFavoriteRecipes();

    void checkAndUploadLocalFavoritesData();

    void acknowledgeDeletedRecipeLike(String recipeId);

    void acknowledgeDeletedCookbookRecipe(String cookbookId, String recipeId);

    void clearCacheData();
}
