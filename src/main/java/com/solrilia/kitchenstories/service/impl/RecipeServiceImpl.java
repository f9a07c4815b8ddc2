/*
 * Serves recipe, cookbook and like requests by first checking a shared RecipeCache. On a miss it
 * hands the request to ParseService, or to RealmService for locally stored recipes. Results go out
 * as EventBus events, not return values. On a cache hit this class posts the loaded event itself;
 * on a Parse miss it posts nothing. Write operations update the cache first and then forward the
 * change to ParseService, so later cache reads already reflect it. Some writes also post a counter
 * or deletion event.
 */
package com.solrilia.kitchenstories.service.impl;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.solrilia.kitchenstories.event.CachedRecipeCounterUpdatedEvent;
import com.solrilia.kitchenstories.event.CookbookRecipesLoadedEvent;
import com.solrilia.kitchenstories.event.FavoritesLoadedEvent;
import com.solrilia.kitchenstories.event.FinestStoriesLoadedEvent;
import com.solrilia.kitchenstories.event.FollowingUserRecipesLoadedEvent;
import com.solrilia.kitchenstories.event.RecipeDeletedEvent;
import com.solrilia.kitchenstories.event.RecipeLoadedEvent;
import com.solrilia.kitchenstories.event.UserRecipesLoadedEvent;
import com.solrilia.kitchenstories.event.UsersCookbooksLoadedEvent;
import java.util.Locale;
import com.solrilia.kitchenstories.model.UnifiedCookbook;
import com.solrilia.kitchenstories.model.UnifiedRecipe;
import com.solrilia.kitchenstories.model.feed.base.MiniRecipe;
import com.solrilia.kitchenstories.model.parse.KSCookbook;
import com.solrilia.kitchenstories.model.parse.KSUser;
import com.solrilia.kitchenstories.service.api.RecipeCache;
import com.solrilia.kitchenstories.service.api.RecipeService;
import com.solrilia.kitchenstories.service.network.ParseService;
import com.solrilia.kitchenstories.service.persistence.RealmService;
import com.solrilia.kitchenstories.common.util.FieldHelper;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences;

import de.greenrobot.event.EventBus;

import java.util.List;

import timber.log.Timber;

public class RecipeServiceImpl implements RecipeService {

    private final ParseService mParseService;
    private final RealmService mRealmService;
    private final EventBus mEventBus;
    /**
     * Read before any network request and changed before each write is forwarded; a null from its
     * getters means a miss.
     */
    private final RecipeCache mCache;
    private final KitchenPreferences mPreferences;

    public RecipeServiceImpl(KitchenPreferences preferences, EventBus eventBus,
                             ParseService parseService, RealmService realmService, RecipeCache recipeCache) {
        mPreferences = preferences;
        mEventBus = eventBus;
        mParseService = parseService;
        mRealmService = realmService;
        mCache = recipeCache;
    }

    @Override
    public void deleteCookbook(UnifiedCookbook cookbook) {
        mParseService.deleteCookbook(cookbook);
    }

    @Override
    public void loadCookbooksOfUser(final KSUser user) {
        // Only null counts as a miss, so a cached empty list is posted as a valid, empty result.
        final List<UnifiedCookbook> cachedCookbooks = mCache.getCookbooksOfUser(user);
        if (cachedCookbooks == null) {
            mParseService.getCookbooksOfUser(user);
        } else {
            mEventBus.post(new UsersCookbooksLoadedEvent(user, cachedCookbooks));
        }
    }

    @Override
    public void loadRecipe(final String recipeId, final boolean isSocialRecipe) {
        final UnifiedRecipe cachedRecipe = mCache.getRecipe(recipeId);
        // On a hit the recipe is posted without checking isSocialRecipe. On a miss, social recipes
        // are fetched from Parse and the rest are read from Realm.
        if (cachedRecipe == null) {
            if (isSocialRecipe) {
                mParseService.getRecipe(recipeId);
            } else {
                final UnifiedRecipe loadedRecipe = mRealmService.getRecipe(recipeId);
                if (loadedRecipe != null) {
                    mEventBus.post(new RecipeLoadedEvent(loadedRecipe));
                } else {
                    mEventBus.post(new RecipeLoadedEvent.FailedRecipeLoadedEvent());
                }
            }
        } else {
            mEventBus.post(new RecipeLoadedEvent(cachedRecipe));
        }
    }

    @Override
    public void loadRecipes(final String cookbookId) {
        final List<UnifiedRecipe> cachedRecipes = mCache.getCookbookRecipes(cookbookId);
        final UnifiedCookbook cachedCookbook = mCache.getCookbook(cookbookId);
        // The event carries both the recipes and their cookbook, so both must be cached. If either
        // is missing, the whole request goes to Parse.
        if (cachedRecipes != null && cachedCookbook != null) {
            mEventBus.post(new CookbookRecipesLoadedEvent(cachedRecipes, cachedCookbook));
        } else {
            mParseService.getRecipes(cookbookId);
        }
    }

    @Override
    public void loadFinestRecipes() {
        final Locale preferredLocale = this.mPreferences.getPreferredLocale();
        // Finest recipes are cached per language code, so locales such as de_DE and de_AT share
        // the "de" entry.
        final String language = preferredLocale.getLanguage();
        List<UnifiedRecipe> mLoadedRecommendation = this.mCache.getFinestRecipes(language);
        if (mLoadedRecommendation == null) {
            this.mParseService.getFinestRecipes(language);
        } else {
            mEventBus.post(new FinestStoriesLoadedEvent(mLoadedRecommendation));
        }
    }

    @Override
    public boolean hasRecipeByCraftId(long craftId) {
        return mRealmService.hasRecipeByCraftId(craftId);
    }

    @Override
    public void loadUserGeneratedRecipes(final KSUser user) {
        final List<UnifiedRecipe> cachedRecipes = mCache.getUserGeneratedRecipes(user);
        if (cachedRecipes == null) {
            this.mParseService.getUserGeneratedRecipes(user);
        } else {
            mEventBus.post(new UserRecipesLoadedEvent(cachedRecipes, user));
        }
    }

    @Override
    public void loadUserLikes(@NonNull KSUser user) {
        // Relies on the explicit presence check rather than a null list, so a cached empty likes
        // list still counts as a hit.
        if (mCache.hasLikesOfUser(user)) {
            mEventBus.post(new FavoritesLoadedEvent(mCache.getLikesOfUser(user), user.getObjectId()));
        } else {
            mParseService.getUserLikes(user);
        }
    }

    @Override
    public void loadFollowingUserRecipes(KSUser user, int numberOfElements, int pageNumber) {
        List<UnifiedRecipe> cachedRecipes = mCache.getFollowingUserRecipes();
        // A page is served from cache when its number is within the cached page count. With 2
        // pages cached, page 2 posts the whole cached list, not just page 2, while page 3 goes to
        // Parse. The cached list must also be non-null.
        if (pageNumber <= mCache.getFollowingRecipesCachedPagesCount() && cachedRecipes != null) {
            mEventBus.post(new FollowingUserRecipesLoadedEvent(cachedRecipes, user,
                    mCache.isFollowingRecipesLoadedCompletely(), false));
        } else {
            mParseService.getFollowingUserRecipes(user, numberOfElements, pageNumber);
        }
    }

    @Override
    public int loadFollowingRecipesCachedPagesCount() {
        return mCache.getFollowingRecipesCachedPagesCount();
    }

    @Override
    public boolean isFollowingRecipesLoadedCompletely() {
        return mCache.isFollowingRecipesLoadedCompletely();
    }

    @Override
    public void removeFromCurrentUserLikes(final KSUser user, final UnifiedRecipe recipe) {
        // The cache is updated before the remote call, so cache readers see the change at once.
        // The recipe object's flag is set last.
        mCache.removeFromCurrentUserLikes(user, recipe);
        mParseService.unsaveLike(user, recipe.getUid(), recipe.isSocialRecipe());
        recipe.setFavorite(false);
    }

    @Override
    public void removeFromCurrentUserLikes(final KSUser user, final MiniRecipe recipe) {
        // A MiniRecipe carries only craft_id, so the full recipe is resolved from Realm. If Realm
        // lacks it, a warning is logged and nothing changes, including the MiniRecipe's own flag.
        final UnifiedRecipe loadedRecipe = this.mRealmService.getRecipe(recipe.craft_id);
        if (loadedRecipe == null) {
            Timber.w("couldn't load recipe with following id: %s", recipe.craft_id);
            return;
        }
        mCache.removeFromCurrentUserLikes(user, loadedRecipe);
        mParseService.unsaveLike(user, loadedRecipe.getUid(), loadedRecipe.isSocialRecipe());
        loadedRecipe.setFavorite(false);
        // Both objects are updated so views backed by either one show the same state.
        recipe.isFavorite = false;
    }

    @Override
    public void addToCurrentUserLikes(final KSUser user, final UnifiedRecipe recipe) {
        mCache.addToCurrentUserLikes(user, recipe);
        mParseService.saveLike(user, recipe.getUid(), recipe.isSocialRecipe());
        recipe.setFavorite(true);
    }

    @Override
    public void addToCurrentUserLikes(final KSUser user, final MiniRecipe recipe) {
        // Same Realm resolution as the removal path; a missing recipe leaves the cache, Parse and
        // both flags untouched.
        final UnifiedRecipe loadedRecipe = this.mRealmService.getRecipe(recipe.craft_id);
        if (loadedRecipe == null) {
            Timber.w("couldn't load recipe with following id: %s", recipe.craft_id);
        } else {
            mCache.addToCurrentUserLikes(user, loadedRecipe);
            mParseService.saveLike(user, loadedRecipe.getUid(), loadedRecipe.isSocialRecipe());
            recipe.isFavorite = true;
            loadedRecipe.setFavorite(true);
        }
    }

    @Override
    public void saveCookbook(final UnifiedCookbook cookbook) {
        mParseService.saveCookbook(cookbook.getParseInstanceForSave());
    }

    @Override
    public void saveCookbookWithPicture(final UnifiedCookbook cookbook, final int selection, @Nullable final Bitmap pictureFile, final List<UnifiedRecipe> recipesWithOwnImage) {
        final KSCookbook parseCookbook = cookbook.getParseInstanceForSave();
        // Selection 0 means no recipe image was picked. Selection n picks recipesWithOwnImage[n -
        // 1], so selection 2 uses index 1.
        if (selection > 0) {
            final UnifiedRecipe unifiedRecipe = recipesWithOwnImage.get(selection - 1);
            // A social recipe's own image file becomes the cookbook picture and any craft cover
            // UID is cleared. If its image is empty, the cookbook cover is left as it was.
            if (unifiedRecipe.isSocialRecipe()) {
                if (!FieldHelper.isEmpty(unifiedRecipe.getRecipeImage())) {
                    parseCookbook.setPicture(unifiedRecipe.getRecipeImageFile());
                    parseCookbook.removeCoverImageCraftUID();
                }
            } else {
                // A non-social recipe is referenced by UID instead, and the stored picture is
                // removed so only one cover source remains.
                parseCookbook.setCoverImageCraftUID(unifiedRecipe.getUid());
                parseCookbook.removePicture();
            }
        }
        // The selection and bitmap are passed on unchanged, including selection 0 with a null
        // bitmap.
        mParseService.saveCookbookWithPicture(parseCookbook, selection, pictureFile);
    }

    @Override
    public void saveRecipe(final UnifiedRecipe recipe) {
        mCache.updateRecipe(recipe);
        mParseService.saveRecipe(recipe.getParseInstanceForSave());
    }

    @Override
    public void saveRecipeToCookbook(final UnifiedRecipe recipe, final String cookbookId, final String currentUserId) {
        // The cache is updated before the remote save; the event's true flag is the same one the
        // other cookbook edits post.
        mCache.addRecipeToCookbook(recipe, cookbookId, currentUserId);
        mParseService.saveRecipeToCookbook(recipe, cookbookId, currentUserId);
        mEventBus.post(new CachedRecipeCounterUpdatedEvent(true));
    }

    @Override
    public void deleteRecipeFromCookbook(final UnifiedRecipe recipe, final String cookbookId, final String currentUserId) {
        mCache.removeRecipeFromCookbook(recipe, cookbookId, currentUserId);
        mParseService.removeFromCookbook(recipe, cookbookId, currentUserId);
        mEventBus.post(new CachedRecipeCounterUpdatedEvent(true));
    }

    @Override
    public void moveRecipeToCookbook(final UnifiedRecipe recipe, final String fromCookbookId, final String toCookbookId, final String toCookbookTitle, final String currentUserId) {
        // Moving to the same cookbook does nothing. Otherwise a RecipeDeletedEvent is posted, as
        // the recipe leaves the source cookbook.
        if (!fromCookbookId.equals(toCookbookId)) {
            mCache.moveRecipeToCookbook(recipe, fromCookbookId, toCookbookId, toCookbookTitle, currentUserId);
            mParseService.moveToCookbook(recipe, fromCookbookId, toCookbookId, currentUserId);
            mEventBus.post(new RecipeDeletedEvent(recipe));
        }
    }

    @Override
    public void saveRecipeWithPicture(final UnifiedRecipe recipe, final int selection, final Bitmap pictureFile) {
        // Delegates with needsStickyEvent false.
        saveRecipeWithPicture(recipe, selection, pictureFile, false);
    }

    @Override
    public void saveRecipeWithPicture(final UnifiedRecipe recipe, final int selection, final Bitmap pictureFile, final boolean needsStickyEvent) {
        // Any non-positive default image, such as -1, is normalised to 0 and the recipe image is
        // cleared.
        if (recipe.getDefaultImage() <= 0) {
            recipe.setDefaultImage(0);
            recipe.setRecipeImage("");
        }
        // The cache is updated only when the recipe already has a uid; a recipe with no uid is
        // sent to Parse without touching the cache.
        if (!FieldHelper.isEmpty(recipe.getUid())) {
            this.mCache.updateRecipe(recipe);
        }
        mParseService.saveRecipeWithPicture(recipe.getParseInstanceForSave(), selection, pictureFile, needsStickyEvent);
    }

    @Override
    public void publishRecipeToCookbook(final UnifiedRecipe recipe, final String cookbookId, final String cookbookTitle) {
        // The cookbook fields are set before caching. saveRecipeToCookbook then updates the cache
        // again under the author's id and posts the counter event.
        recipe.setCookbookId(cookbookId);
        recipe.setCookbookTitle(cookbookTitle);
        mCache.updateRecipe(recipe);
        this.saveRecipeToCookbook(recipe, cookbookId, recipe.getAuthor().getObjectId());
    }

    @Override
    public void deleteRecipe(final UnifiedRecipe recipe) {
        // Only social recipes are deleted; any other recipe is silently ignored. The cache removal
        // and the deletion event come before the Parse call.
        if (recipe.isSocialRecipe()) {
            this.mCache.removeRecipe(recipe);
            this.mEventBus.post(new RecipeDeletedEvent(recipe));
            this.mParseService.deleteRecipe(recipe);
        }
    }

    @Override
    public void saveParseImage(final String recipeId, final Bitmap stepImage) {
        this.mParseService.uploadImage(recipeId, stepImage);
    }

    @Override
    public void updateCachedLikes(KSUser user) {
        // Only the current user's likes are refreshed from Parse. For anyone else a counter event
        // with false is posted and no network call is made.
        if (user.isCurrent()) {
            this.mParseService.updateCachedLikes(user);
        } else {
            mEventBus.post(new CachedRecipeCounterUpdatedEvent(false));
        }
    }

    @Override
    public void clearCacheData() {
        this.mCache.clearCacheData();
    }

    @Override
    public boolean isLikedByCurrentUser(KSUser user, String recipeId) {
        // A null user yields false without a cache lookup.
        return user != null && this.mCache.isLikedByCurrentUser(user.getObjectId(), recipeId);
    }

    @Override
    public void loadExpandedCraftData() {
        this.mParseService.loadExpandedCraftData();
    }

    @Override
    public void checkAndUploadLocalFavoritesData() {
        // Every local favorite in Realm is sent to Parse; clearing them is a separate call,
        // clearLocalFavoriteRecipes.
        List<UnifiedRecipe> list = this.mRealmService.getLocalUserFavorites();
        this.mParseService.uploadLocalFavoritesData(list);
    }

    @Override
    public boolean hasLocalFavoriteData() {
        // True when Realm holds at least one local favorite.
        return this.mRealmService.getLocalUserFavorites().size() > 0;
    }

    @Override
    public void clearLocalFavoriteRecipes() {
        this.mRealmService.clearLocalUserFavorites();
    }

    @Override
    public void acknowledgeDeletedCookbookRecipe(String deletedRecipeWrapperId, String fromCookbookId) {
        // Removes the deleted entry from the cache before acknowledging it remotely, as the like
        // variant below also does.
        mCache.removeDeletedCookbookRecipe(deletedRecipeWrapperId, fromCookbookId);
        this.mParseService.acknowledgeDeletedCookbookRecipe(deletedRecipeWrapperId);
    }

    @Override
    public void acknowledgeDeletedRecipeLike(String deletedRecipeWrapperId) {
        mCache.removeDeletedRecipeLike(deletedRecipeWrapperId);
        this.mParseService.acknowledgeDeletedRecipeLike(deletedRecipeWrapperId);
    }
}
