/*
 * Declares the operations on recipes, cookbooks, likes, user follows and user profile data, keyed
 * by model objects or string ids. Nearly all methods return void, so their results are not handed
 * back through the call. getFollowing, getFollower and updateCachedFollowingUsers are the
 * exceptions and return a value directly.
 */
package com.solrilia.kitchenstories.service.network;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.solrilia.kitchenstories.event.UserFollowerLoadedEvent;
import com.solrilia.kitchenstories.model.UnifiedCookbook;
import com.solrilia.kitchenstories.model.UnifiedRecipe;
import com.solrilia.kitchenstories.model.parse.KSCookbook;
import com.solrilia.kitchenstories.model.parse.KSRecipe;
import com.solrilia.kitchenstories.model.parse.KSUser;

import java.util.List;
import java.util.Set;

public interface ParseService {

    void getRecipes(String skip);

    void getRecipe(String recipeId);

    void getCookbook(String cookbookId);

    void saveRecipe(KSRecipe recipe);

    void getFinestRecipes(String skip);

    void saveLike(KSUser user, String recipeId, boolean isAdd);

    void unsaveLike(KSUser user, String recipeId, boolean isAdd);

    void deleteRecipe(UnifiedRecipe recipe);

    void getUserLikes(KSUser user);

    void updateCachedLikes(KSUser user);

    void deleteCookbook(UnifiedCookbook cookbook);

    void saveCookbook(KSCookbook cookbook);

    void getCookbooksOfUser(@NonNull KSUser user);

    void acknowledgeDeletedCookbookRecipe(String cookbookRecipeIdToDelete);

    void acknowledgeDeletedRecipeLike(String recipeLikeIdToDelete);

    void loadExpandedCraftData();

    void saveCookbookWithPicture(KSCookbook cookbook, int quality, Bitmap picture);

    void uploadLocalFavoritesData(List<UnifiedRecipe> recipesToUpload);

    void saveRecipeToCookbook(UnifiedRecipe rec, String recipeId, String cookbookObjectId);

    void removeFromCookbook(UnifiedRecipe rec, String recipeId, String fromCookbookObjectId);

    /**
     * Takes both a source and a target cookbook id, while saveRecipeToCookbook and
     * removeFromCookbook take one.
     */
    void moveToCookbook(UnifiedRecipe rec, String recipeId, String fromCookbookObjectId, String toCookbookObjectId);

    void saveRecipeWithPicture(KSRecipe recipe, int quality, Bitmap pictureOfRecipe, boolean isSendingLocalFavorites);

    void saveUserFollow(KSUser user, String userToFollowId);

    void deleteUserFollow(KSUser user, String userToUnfollowId);

    /**
     * skip and limit page through the follow relation of the given user id. The outcome comes back
     * as a UserFollowerLoadedEvent value instead of void.
     */
    UserFollowerLoadedEvent getFollowing(String userIdToSearchFrom, int skip, int limit);

    UserFollowerLoadedEvent getFollower(String userIdToSearchFrom, int skip, int limit);

    void getUserGeneratedRecipes(KSUser user);

    void getFollowingUserRecipes(KSUser user, int skip, int limit);

    /**
     * Returns a Set, so duplicate entries collapse.
     */
    Set<String> updateCachedFollowingUsers(KSUser user);

    void getUserData(String facebookID);

    void uploadImage(String userId, Bitmap profileImageBitmap);
}
