/*
 * Declares a store of recipes and cookbooks keyed by string id, plus the data built around them:
 * per-user likes, cookbooks and user-generated recipes, recipes per cookbook, like and cookbook
 * counts per recipe, a paged list of recipes from followed users, and finest recipes per locale
 * string. Unlike the service interfaces here it does not extend CustomService, and
 * ContentUpdateServiceImpl hands it to every ContentUpdater it creates.
 */
package com.solrilia.kitchenstories.service.api;

import com.solrilia.kitchenstories.model.RecipeLikeAndCookbookCount;
import com.solrilia.kitchenstories.model.UnifiedCookbook;
import com.solrilia.kitchenstories.model.UnifiedRecipe;
import com.solrilia.kitchenstories.model.parse.KSRecipe;
import com.solrilia.kitchenstories.model.parse.KSUser;

import java.util.List;

public interface RecipeCache {

    /**
     * A move is a single call carrying both the source and the destination cookbook and user ids,
     * alongside the separate add and remove calls.
     */
    void moveRecipeToCookbook(UnifiedRecipe recipe, String srcCookbookId,
                              String srcUserId, String destCookbookId, String destUserId);

    void addRecipeToCookbook(UnifiedRecipe recipe, String destCookbookId, String destUserId);

    void removeRecipeFromCookbook(UnifiedRecipe recipe, String cookbookId, String userId);

    void updateRecipe(UnifiedRecipe recipe);

    void removeRecipe(UnifiedRecipe recipe);

    void putRecipe(UnifiedRecipe recipe);

    void updateCookbook(UnifiedCookbook cookbook);

    void removeCookbook(UnifiedCookbook cookbook);

    void putCookbook(UnifiedCookbook cookbook);

    UnifiedRecipe getRecipe(String id);

    boolean hasLikesOfUser(KSUser currentUser);

    UnifiedCookbook getCookbook(String id);

    int getFollowingRecipesCachedPagesCount();

    boolean isLikedByCurrentUser(String recipeId, String userId);

    void addUserLike(KSUser currentUser, List<UnifiedRecipe> list);

    void clearCacheData();

    void clearFollowingUserRecipes();

    void initRecipeLikeAndCookbookCount(List<KSRecipe> list);

    void setRecipeLikeCount(KSUser currentUser, String id, boolean liked, int likeCount, boolean callUi);

    void addToCurrentUserLikes(KSUser currentUser, UnifiedRecipe recipe);

    void removeFromCurrentUserLikes(KSUser currentUser, UnifiedRecipe recipe);

    RecipeLikeAndCookbookCount getLikeAndCookbookCount(String id);

    List<UnifiedCookbook> getCookbooksOfUser(KSUser currentUser);

    List<UnifiedRecipe> getCookbookRecipes(String id);

    List<UnifiedRecipe> getUserGeneratedRecipes(KSUser currentUser);

    void setCookbookCountOfRecipe(String id, int count);

    void setRecipesInCookbookCount(String id, int count);

    boolean setCurrentUserLikes(KSUser currentUser, List<String> ids);

    boolean isFollowingRecipesLoadedCompletely();

    /**
     * Takes one page of following-user recipes at a time, together with its page number and
     * whether it is the last page.
     */
    void putFollowingUserRecipes(List<UnifiedRecipe> list, boolean isLast, int page);

    List<UnifiedRecipe> getFollowingUserRecipes();

    List<UnifiedRecipe> getLikesOfUser(KSUser currentUser);

    void putCookbooksOfUser(KSUser currentUser, List<UnifiedCookbook> list);

    void putCookbookRecipes(String cookbookId, List<UnifiedRecipe> list);

    /**
     * Finest recipes are keyed by a plain locale string rather than a Locale object.
     */
    List<UnifiedRecipe> getFinestRecipes(String locale);

    void putFinestRecipes(String locale, List<UnifiedRecipe> recipes);

    void putUserGeneratedRecipes(KSUser currentUser, List<UnifiedRecipe> recipes);

    /**
     * Both removeDeleted methods take only ids, not recipe or cookbook objects.
     */
    void removeDeletedRecipeLike(String recipeId);

    void removeDeletedCookbookRecipe(String cookbookId, String recipeId);
}
