/*
 * Keeps in-memory copies of recipes, cookbooks, likes, recommendations and counters so screens can
 * read them without reloading, and patches every copy when the user likes, saves, moves, edits or
 * deletes something. Most stores are LruCaches keyed by user, cookbook or recipe id, and several
 * of them can hold the same UnifiedRecipe or UnifiedCookbook instance. Mutations therefore walk
 * every store and edit the cached objects in place. Like counts depend on call order: the current
 * user's liked-id list must be updated before a counter change is applied, because the counter
 * helpers compare against that list.
 */
package com.solrilia.kitchenstories.service.impl;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.LruCache;

import com.solrilia.kitchenstories.model.RecipeLikeAndCookbookCount;
import com.solrilia.kitchenstories.model.UnifiedCookbook;
import com.solrilia.kitchenstories.model.UnifiedRecipe;
import com.solrilia.kitchenstories.model.parse.KSRecipe;
import com.solrilia.kitchenstories.model.parse.KSUser;
import com.solrilia.kitchenstories.service.api.RecipeCache;
import com.solrilia.kitchenstories.common.util.FieldHelper;
import com.solrilia.kitchenstories.util.TimeExpiringArrayMap;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class RecipeCacheImpl implements RecipeCache {

    /**
     * Equals 5,400,000 ms and sets the lifetime given to the recommendation map.
     */
    public static final int RECOMMENDATION_EXPIRATION_MILLIS = 90 * 60 * 1000; // 90 minutes

    /**
     * Holds the pages of the following feed appended so far; it is null until the first put and
     * after clearFollowingUserRecipes.
     */
    private List<UnifiedRecipe> mFollowingUserRecipesCache;
    private boolean mFollowingRecipesCacheLoadedCompletely = false;
    private int mFollowingRecipesCachedPagesCount = 0;
    /**
     * With LruCache's default per-entry size of 1, each capacity below is a count of entries, so
     * this keeps the 10 most recently used cookbooks.
     */
    private final LruCache<String, UnifiedCookbook> mCookbookDetailCache = new LruCache<>(10);
    private final LruCache<String, List<UnifiedRecipe>> mCookbookRecipesCache = new LruCache<>(10);
    private final LruCache<String, List<UnifiedCookbook>> mCookbooksOfUserCache = new LruCache<>(10);
    private final LruCache<String, List<UnifiedRecipe>> mUserGeneratedRecipesCache = new LruCache<>(10);
    private final LruCache<String, UnifiedRecipe> mRecipeDetailCache = new LruCache<>(25);
    /**
     * Maps a user object id to that user's liked recipe uids; isLikedByCurrentUser reads it, and
     * the like-counter helpers use it to decide whether a count applies.
     */
    private final HashMap<String, List<String>> mCurrentUserLikesIds = new HashMap<>(1);
    private final LruCache<String, List<UnifiedRecipe>> mUserRecipeLikes = new LruCache<>(3);
    /**
     * Keyed by country/language string; read through getFinestRecipes.
     */
    private final TimeExpiringArrayMap<String, List<UnifiedRecipe>> mLoadedRecommendation = new TimeExpiringArrayMap<>(RecipeCacheImpl.RECOMMENDATION_EXPIRATION_MILLIS);
    /**
     * Filled by initRecipeLikeAndCookbookCount and edited in place by the counter setters.
     */
    private final HashMap<String, RecipeLikeAndCookbookCount> mLikeAndCookbookCounts = new HashMap<>(); // craftUid => RecipeLikeAndCookbookCount

    @Override
    public void addUserLike(KSUser currentUser, List<UnifiedRecipe> likeList) {
        // Stores the caller's list itself, so later additions and removals in this class change
        // that same list.
        mUserRecipeLikes.put(currentUser.getObjectId(), likeList);
    }

    @Override
    public UnifiedCookbook getCookbook(String cookbookId) {
        return mCookbookDetailCache.get(cookbookId);
    }

    @Override
    public List<UnifiedRecipe> getCookbookRecipes(String cookbookId) {
        return mCookbookRecipesCache.get(cookbookId);
    }

    @Override
    public List<UnifiedCookbook> getCookbooksOfUser(KSUser user) {
        return mCookbooksOfUserCache.get(user.getObjectId());
    }

    @Override
    public List<UnifiedRecipe> getLikesOfUser(KSUser user) {
        return mUserRecipeLikes.get(user.getObjectId());
    }

    @Override
    public boolean hasLikesOfUser(KSUser user) {
        return mUserRecipeLikes.get(user.getObjectId()) != null;
    }

    @Override
    public boolean isLikedByCurrentUser(String ksUserId, String objectId) {
        List<String> craftUids = mCurrentUserLikesIds.get(ksUserId);
        // Returns false when no id list has been stored for the user, so an unknown user never
        // counts as having liked anything.
        return craftUids != null && craftUids.indexOf(objectId) >= 0;
    }

    @Override
    public void setRecipeLikeCount(KSUser ksUser, String objectId, boolean liked, int likeCount, boolean isUserGeneratedRecipe) {
        updateLikeCounter(ksUser, objectId, liked, likeCount, isUserGeneratedRecipe);
    }

    @Override
    public void setCookbookCountOfRecipe(String objectId, int cookbookCount) {
        // LruCache.snapshot copies only the map, so the lists inside are the cached ones and their
        // recipes are edited in place.
        updateCookbookCounter(mCookbookRecipesCache.snapshot(), objectId, cookbookCount);
        updateCookbookCounter(mUserGeneratedRecipesCache.snapshot(), objectId, cookbookCount);
        updateCookbookCounter(mUserRecipeLikes.snapshot(), objectId, cookbookCount);
        updateCookbookCounter(mLoadedRecommendation, objectId, cookbookCount);
        UnifiedRecipe recipe = mRecipeDetailCache.get(objectId);
        // Clamped at zero, so a count of 0 minus 1 is stored as 0.
        if (recipe != null) recipe.setCookbookCount(Math.max(0, cookbookCount));
        // The count object is only updated when initRecipeLikeAndCookbookCount created one for
        // this id; it is stored as given and reinserted under the same key.
        RecipeLikeAndCookbookCount likeCount = getLikeAndCookbookCount(objectId);
        if (likeCount != null) {
            likeCount.setCookbookCount(cookbookCount);
            mLikeAndCookbookCounts.remove(objectId);
            mLikeAndCookbookCounts.put(objectId, likeCount);
        }
    }

    @Override
    public void setRecipesInCookbookCount(String cookbookId, int recipeCount) {
        setRecipesInCookbookCount(cookbookId, recipeCount, true);
    }

    /**
     * With absoluteCount the value replaces the count; otherwise it is a delta added to the first
     * match's count. The same cookbook can sit in several users' lists, so the new value is
     * computed once and reused: a count of 4 with delta +1 becomes 5 in every list, not 5 then 6.
     */
    private void setRecipesInCookbookCount(String cookbookId, int recipeCount,  boolean absoluteCount) {
        int newRecipeCount = -1;
        // Walks the keys of a copy, but reads each list back from the live cache, which also marks
        // it as recently used.
        Map<String, List<UnifiedCookbook>> copyOfMap = mCookbooksOfUserCache.snapshot();
        for (String userId : copyOfMap.keySet()) {
            List<UnifiedCookbook> copyrList = mCookbooksOfUserCache.get(userId);
            // Only cookbooks whose object id matches are changed; a null list for a key would make
            // this loop throw.
            for (UnifiedCookbook cookbook : copyrList) {
                if (cookbookId.equals(cookbook.getObjectId())) {
                    if(absoluteCount){
                        cookbook.setRecipeCount(Math.max(0, recipeCount));
                    }else {
                        if(newRecipeCount < 0) {
                            newRecipeCount = cookbook.getRecipeCount() + recipeCount;
                        }
                        cookbook.setRecipeCount(Math.max(0, newRecipeCount));
                    }
                }
            }
        }
    }

    @Override
    public void addRecipeToCookbook(UnifiedRecipe recipe, String destinationCookbook, String currentUserId) {
        // When the destination's recipe list is not cached nothing is inserted, but the counters
        // below still change.
        List<UnifiedRecipe> recipes = mCookbookRecipesCache.get(destinationCookbook);
        boolean foundRecipe = false;
        if (recipes != null) {
            for (UnifiedRecipe currentRecipe : recipes) {
                if (recipe.getUid().equals(currentRecipe.getUid())) {
                    foundRecipe = true;
                    break;
                }
            }
            // New recipes go to the front, and the uid check keeps the list free of duplicates.
            if (!foundRecipe) recipes.add(0, recipe);
        }
        // Reads the count from the passed object; if it is a cached instance the call above
        // updates it too, e.g. count 2 becomes 3 here.
        setCookbookCountOfRecipe(recipe.getUid(), recipe.getCookbookCount() + 1);
        // Relative update: adds one to the destination cookbook's recipe count in every user's
        // cookbook list.
        setRecipesInCookbookCount(destinationCookbook, 1, false);
        UnifiedCookbook destinationCookbookObject = mCookbookDetailCache.get(destinationCookbook);
        if (destinationCookbookObject != null) {
            // Cookbooks keep a list of recipes in getRecipePictures; the recipe is prepended
            // there, once, both in the detail cache and in the current user's cookbook list, since
            // these can be separate objects.
            if (!hasRecipe(recipe.getUid(), destinationCookbookObject.getRecipePictures())) {
                destinationCookbookObject.getRecipePictures().add(0, recipe);
            }
        }
        List<UnifiedCookbook> cookbookList = mCookbooksOfUserCache.get(currentUserId);
        if (cookbookList != null) {
            for(UnifiedCookbook uc:cookbookList) {
                if(TextUtils.equals(uc.getObjectId(), destinationCookbook)){
                    if(!hasRecipe(recipe.getUid(), uc.getRecipePictures())){
                        uc.getRecipePictures().add(0, recipe);
                    }
                }
            }
        }
    }

    /**
     * Compares with TextUtils.equals, so a null uid matches only a null uid; an empty list gives
     * false.
     */
    private boolean hasRecipe(String objectId, List<UnifiedRecipe> recipePictures) {
        for(UnifiedRecipe ur: recipePictures){
            if(TextUtils.equals(objectId, ur.getUid())){
                return true;
            }
        }
        return false;
    }

    @Override
    public void removeRecipeFromCookbook(UnifiedRecipe recipe, String sourceCookbook, String currentUserId) {
        List<UnifiedRecipe> recipes = mCookbookRecipesCache.get(sourceCookbook);
        if (recipes != null) {
            removeRecipeFromList(recipe.getUid(), recipes);
        }
        // Mirrors addRecipeToCookbook: the passed count minus one, clamped at zero downstream, and
        // one recipe less in the source cookbook.
        setCookbookCountOfRecipe(recipe.getUid(), recipe.getCookbookCount() - 1);
        setRecipesInCookbookCount(sourceCookbook, -1, false);

        // When the current user's own recipe leaves its home cookbook, that author's whole
        // user-generated list is dropped instead of edited.
        if (recipe != null && recipe.getAuthor() != null && recipe.getAuthor().isCurrent()) {
            if (TextUtils.equals(recipe.getCookbookId(), sourceCookbook)) {
                mUserGeneratedRecipesCache.remove(recipe.getAuthor().getObjectId());
            }
        }
        UnifiedCookbook sourceCookbookDetails = mCookbookDetailCache.get(sourceCookbook);
        if (sourceCookbookDetails != null) {
            removeRecipeFromList(recipe.getUid(), sourceCookbookDetails.getRecipePictures());
        }
        List<UnifiedCookbook> cookbookList = mCookbooksOfUserCache.get(currentUserId);
        if(cookbookList != null) {
            for (UnifiedCookbook uc : cookbookList) {
                if (TextUtils.equals(uc.getObjectId(), sourceCookbook)) {
                    removeRecipeFromList(recipe.getUid(), uc.getRecipePictures());
                }
            }
        }
    }

    @Override
    public void moveRecipeToCookbook(UnifiedRecipe recipe, String sourceCookbook, String destinationCookbook, String destinationCookbookTitle, String currentUserId) {
        // Reassigning the home cookbook first matters: updateRecipe stores this object as the
        // detail entry and prepends it to the destination's cached list, and the removal below
        // then sees a different cookbook id and keeps the user-generated list.
        if (sourceCookbook.equals(recipe.getCookbookId())) {
            recipe.setCookbookId(destinationCookbook);
            recipe.setCookbookTitle(destinationCookbookTitle);
            updateRecipe(recipe);
        }
        // Remove runs before add. When recipe is the detail-cache instance, as after updateRecipe,
        // a cookbook count of 3 drops to 2 and is raised back to 3, and the uid check in add
        // avoids a second copy in the destination list.
        removeRecipeFromCookbook(recipe, sourceCookbook, currentUserId);
        addRecipeToCookbook(recipe, destinationCookbook, currentUserId);
    }

    @Override
    public void clearFollowingUserRecipes() {
        // Resets all three following-feed fields together so the next put starts a new list at
        // zero pages.
        mFollowingUserRecipesCache = null;
        mFollowingRecipesCacheLoadedCompletely = false;
        mFollowingRecipesCachedPagesCount = 0;
    }

    @Override
    public void addToCurrentUserLikes(KSUser ksUser, UnifiedRecipe unifiedRecipe) {
        if (mUserRecipeLikes != null && mCurrentUserLikesIds != null && unifiedRecipe != null) {
            List<UnifiedRecipe> unifiedRecipes = mUserRecipeLikes.get(ksUser.getObjectId());
            if (unifiedRecipes != null) {
                boolean exists = false;
                for (UnifiedRecipe currentRecipe : unifiedRecipes) {
                    if (unifiedRecipe != null && unifiedRecipe.getUid().equals(currentRecipe.getUid())) {
                        exists = true;
                        break;
                    }
                }
                // Appended at the end only if no recipe with the same uid is already in the liked
                // list.
                if (!exists) unifiedRecipes.add(unifiedRecipe);
            }
            List<String> list = mCurrentUserLikesIds.get(ksUser.getObjectId());
            if (list != null) {
                int indexOf = list.indexOf(unifiedRecipe.getUid());
                if (indexOf < 0) {
                    // The id must be in the list before updateLikeCounter runs; that helper only
                    // writes the count where the stored like state equals liked=true.
                    list.add(unifiedRecipe.getUid());
                }
            }
            // Passes the recipe's current like count plus one, e.g. 7 becomes 8 in every cached
            // copy.
            updateLikeCounter(ksUser, unifiedRecipe.getUid(), true, unifiedRecipe.getLikeCount() + 1, unifiedRecipe.isSocialRecipe());
        }
    }

    @Override
    public void removeFromCurrentUserLikes(KSUser ksUser, UnifiedRecipe unifiedRecipe) {
        if (mUserRecipeLikes != null && mCurrentUserLikesIds != null) {
            List<String> list = mCurrentUserLikesIds.get(ksUser.getObjectId());
            if (list != null) {
                // Removing the id first makes the stored state read as not liked, matching
                // liked=false below so the decremented count is applied.
                list.remove(unifiedRecipe.getUid());
            }
            updateLikeCounter(ksUser, unifiedRecipe.getUid(), false, unifiedRecipe.getLikeCount() - 1, unifiedRecipe.isSocialRecipe());
            List<UnifiedRecipe> unifiedRecipes = mUserRecipeLikes.get(ksUser.getObjectId());
            if (unifiedRecipes != null) {
                removeRecipeFromList(unifiedRecipe.getUid(), unifiedRecipes);
            }
        }
    }

    @Override
    public boolean setCurrentUserLikes(KSUser ksUser, List<String> craftIds) {
        boolean updated = false;
        List<String> oldLikes = mCurrentUserLikesIds.get(ksUser.getObjectId());
        // Change detection is order-sensitive: the same ids in another order count as an update.
        // The caller's list is then stored as it is, not copied, and later like/unlike calls
        // modify it.
        if (oldLikes == null || oldLikes.size() != craftIds.size()) {
            updated = true;
        } else {
            for (int i = 0; i < oldLikes.size(); i++) {
                if (!TextUtils.equals(oldLikes.get(i), craftIds.get(i))) {
                    updated = true;
                    break;
                }
            }
        }
        if (updated) mCurrentUserLikesIds.put(ksUser.getObjectId(), craftIds);
        return updated;
    }

    @Override
    public List<UnifiedRecipe> getFinestRecipes(String countryLang) {
        return mLoadedRecommendation.get(countryLang);
    }

    @Override
    public List<UnifiedRecipe> getUserGeneratedRecipes(KSUser user) {
        return mUserGeneratedRecipesCache.get(user.getObjectId());
    }

    @Override
    public List<UnifiedRecipe> getFollowingUserRecipes() {
        // Returns the shared list itself, or null when nothing has been put since creation or the
        // last clear.
        return mFollowingUserRecipesCache;
    }

    @Override
    public UnifiedRecipe getRecipe(String objectId) {
        return mRecipeDetailCache.get(objectId);
    }

    @Override
    public void putCookbook(UnifiedCookbook cookbook) {
        mCookbookDetailCache.put(cookbook.getObjectId(), cookbook);
    }

    @Override
    public void putCookbookRecipes(String objectId, List<UnifiedRecipe> recipeList) {
        mCookbookRecipesCache.put(objectId, recipeList);
    }

    @Override
    public void putCookbooksOfUser(KSUser user, List<UnifiedCookbook> cookbookList) {
        mCookbooksOfUserCache.put(user.getObjectId(), cookbookList);
    }

    @Override
    public void putFinestRecipes(String countryLang, List<UnifiedRecipe> recipes) {
        mLoadedRecommendation.put(countryLang, recipes);
    }

    @Override
    public void putUserGeneratedRecipes(KSUser ksUser, List<UnifiedRecipe> recipes) {
        mUserGeneratedRecipesCache.put(ksUser.getObjectId(), recipes);
    }

    @Override
    public void putFollowingUserRecipes(List<UnifiedRecipe> followingRecipes, boolean cacheLoadedCompletely, int pagesCount) {
        // The first page's list becomes the cache, and later pages are appended into that same
        // list; pagesCount replaces the stored value rather than adding to it.
        if (mFollowingUserRecipesCache == null) {
            mFollowingUserRecipesCache = followingRecipes;
        } else {
            mFollowingUserRecipesCache.addAll(followingRecipes);
        }
        mFollowingRecipesCacheLoadedCompletely = cacheLoadedCompletely;
        mFollowingRecipesCachedPagesCount = pagesCount;

    }

    @Override
    public boolean isFollowingRecipesLoadedCompletely() {
        return mFollowingRecipesCacheLoadedCompletely;
    }

    @Override
    public int getFollowingRecipesCachedPagesCount() {
        return mFollowingRecipesCachedPagesCount;
    }

    @Override
    public void putRecipe(UnifiedRecipe recipe) {
        // Keyed by uid, the same key that setCookbookCountOfRecipe and updateLikeCounter look up.
        mRecipeDetailCache.put(recipe.getUid(), recipe);
    }

    @Override
    public void removeCookbook(UnifiedCookbook cookbook) {
        mCookbookDetailCache.remove(cookbook.getObjectId());
        mCookbookRecipesCache.remove(cookbook.getObjectId());
        // Needs the cookbook's owner; the cookbook is removed from that owner's cached list by id,
        // first match only.
        List<UnifiedCookbook> userCookbooks = mCookbooksOfUserCache.get(cookbook.getOwner().getObjectId());
        if (userCookbooks == null || userCookbooks.size() < 1) {
            // Returning here also skips dropping the owner's user-generated recipes below, so that
            // only happens when the owner's cookbook list is cached and non-empty.
            return;
        } else {
            for (int i = 0; i < userCookbooks.size(); i++) {
                if (cookbook.getObjectId().equals(userCookbooks.get(i).getObjectId())) {
                    userCookbooks.remove(i);
                    break;
                }
            }
        }
        mUserGeneratedRecipesCache.remove(cookbook.getOwner().getObjectId());
    }

    @Override
    public void updateCookbook(UnifiedCookbook updatedCookbook) {
        // Passes the cached detail for the same id, which is null when nothing is cached, before
        // the new object replaces it.
        updatedCookbook.copyFromOriginIfNeeded(
                mCookbookDetailCache.get(updatedCookbook.getObjectId()));

        putCookbook(updatedCookbook);
        List<UnifiedCookbook> userCookbooks = mCookbooksOfUserCache.get(updatedCookbook.getOwner().getObjectId());
        if (userCookbooks != null) {
            boolean updated = false;
            for (int i = 0; i < userCookbooks.size(); i++) {
                if (updatedCookbook.getObjectId().equals(userCookbooks.get(i).getObjectId())) {
                    userCookbooks.remove(i);
                    // Keeps the cookbook at its old position; a cookbook not yet in the owner's
                    // cached list is prepended, and nothing happens when that list is not cached.
                    userCookbooks.add(i, updatedCookbook);
                    updated = true;
                    break;
                }
            }
            if (!updated) {
                userCookbooks.add(0, updatedCookbook);
            }
        }
    }

    @Override
    public void updateRecipe(UnifiedRecipe updatedRecipe) {
        mRecipeDetailCache.put(updatedRecipe.getUid(), updatedRecipe);
        // Needs a non-null author; the author's user-generated list and the home cookbook's list
        // get the new object.
        List<UnifiedRecipe> recipesUserGenerated = mUserGeneratedRecipesCache.get(updatedRecipe.getAuthor().getObjectId());
        updateRecipeInList(updatedRecipe, recipesUserGenerated);

        // Recipes with an id that FieldHelper treats as empty belong to no cookbook, so no
        // cookbook list is touched.
        if (!FieldHelper.isEmpty(updatedRecipe.getCookbookId())) {
            List<UnifiedRecipe> recipesInCollection = mCookbookRecipesCache.get(updatedRecipe.getCookbookId());
            updateRecipeInList(updatedRecipe, recipesInCollection);
        }
    }

    /**
     * Replaces the entry with the same uid at its index, or prepends the recipe when absent; a
     * null list is ignored.
     */
    private void updateRecipeInList(UnifiedRecipe updatedRecipe, List<UnifiedRecipe> recipes) {
        if (recipes != null) {
            boolean updated = false;
            for (int i = 0; i < recipes.size(); i++) {
                if (updatedRecipe.getUid().equals(recipes.get(i).getUid())) {
                    recipes.remove(i);
                    recipes.add(i, updatedRecipe);
                    updated = true;
                    break;
                }
            }
            if (!updated) {
                recipes.add(0, updatedRecipe);
            }
        }
    }

    @Override
    public void removeRecipe(UnifiedRecipe recipe) {
        mRecipeDetailCache.remove(recipe.getUid());
        // Only the recipe's home cookbook list is checked; copies in other cookbooks, liked lists
        // and recommendations stay.
        if (recipe.getCookbookId() != null) {
            List<UnifiedRecipe> unifiedRecipes = mCookbookRecipesCache.get(recipe.getCookbookId());
            if (unifiedRecipes != null) {
                removeRecipeFromList(recipe.getUid(), unifiedRecipes);
            }
        }
        List<UnifiedRecipe> recipes = mUserGeneratedRecipesCache.get(recipe.getAuthor().getObjectId());
        if (recipes != null) {
            removeRecipeFromList(recipe.getUid(), recipes);
        }
    }

    @Override
    public void removeDeletedRecipeLike(@NonNull String deletedRecipeObjectId) {
        int likedRecipesSize = mUserRecipeLikes.size();
        // Keys are copied first because each get below reorders the live LruCache; the array stays
        // fixed during the loop.
        String[] likedRecipesCacheKeys = mUserRecipeLikes.snapshot().keySet().toArray(new String[likedRecipesSize]);

        for (int i = 0; i < likedRecipesSize; i++) {
            List<UnifiedRecipe> unifiedRecipeList = mUserRecipeLikes.get(likedRecipesCacheKeys[i]);

            if (unifiedRecipeList != null && unifiedRecipeList.size() > 0) {
                for (UnifiedRecipe unifiedRecipe : unifiedRecipeList) {
                    // Matches on the deleted-wrapper id, not the uid.
                    if (deletedRecipeObjectId.equals(unifiedRecipe.getDeletedRecipeWrapperId())) {
                        unifiedRecipeList.remove(unifiedRecipe);
                        // Returning right after remove means the for-each iterator never advances
                        // over the changed list, and only the first match across all liked lists
                        // is removed.
                        return; // removed, do not iterate over other items
                    }
                }
            }
        }
    }

    @Override
    public void removeDeletedCookbookRecipe(@NonNull String deletedRecipeObjectId, String sourceCookbookId) {
        int cookbookRecipeSize = mCookbookRecipesCache.size();
        String[] cookbookRecipeCacheKeys = mCookbookRecipesCache.snapshot().keySet()
                .toArray(new String[cookbookRecipeSize]);

        for (int i = 0; i < cookbookRecipeSize; i++) {
            List<UnifiedRecipe> unifiedRecipeList = mCookbookRecipesCache.get(cookbookRecipeCacheKeys[i]);

            if (unifiedRecipeList != null && unifiedRecipeList.size() > 0) {
                for (UnifiedRecipe unifiedRecipe : unifiedRecipeList) {
                    // Same single-match search as removeDeletedRecipeLike, but over cookbook
                    // recipe lists.
                    if (deletedRecipeObjectId.equals(unifiedRecipe.getDeletedRecipeWrapperId())) {
                        unifiedRecipeList.remove(unifiedRecipe);
                        // Decrements the cookbook named by sourceCookbookId, whichever cached list
                        // held the match.
                        setRecipesInCookbookCount(sourceCookbookId, -1, false);
                        return; // removed, do not iterate over other items
                    }
                }
            }
        }
    }

    /**
     * Removes only the first recipe with the given uid; breaking right away avoids skipping the
     * element that shifts into index i.
     */
    private void removeRecipeFromList(String recipeToDelete, List<UnifiedRecipe> recipes) {
        for (int i = 0; i < recipes.size(); i++) {
            UnifiedRecipe recipeFromCollection = recipes.get(i);
            if (recipeToDelete.equals(recipeFromCollection.getUid())) {
                recipes.remove(i);
                break;
            }
        }
    }

    @Override
    public void initRecipeLikeAndCookbookCount(List<KSRecipe> recipes) {
        // Replaces all counters; if two recipes share a craft uid, the later one wins.
        mLikeAndCookbookCounts.clear();
        for (KSRecipe recipe : recipes) {
            mLikeAndCookbookCounts.put(recipe.getCraftUid(), RecipeLikeAndCookbookCount.map(recipe));
        }
    }

    @Override
    public RecipeLikeAndCookbookCount getLikeAndCookbookCount(String objectId) {
        // Returns null both for unknown ids and for ids stored with a null value.
        return mLikeAndCookbookCounts.containsKey(objectId) ? mLikeAndCookbookCounts.get(objectId) : null;
    }

    @Override
    public void clearCacheData() {
        // Leaves the following feed, the liked-id lists and the like/cookbook counters as they
        // are.
        mCookbookDetailCache.evictAll();
        mCookbookRecipesCache.evictAll();
        mUserGeneratedRecipesCache.evictAll();
        mUserRecipeLikes.evictAll();
        mLoadedRecommendation.clear();
        mRecipeDetailCache.evictAll();
        mCookbooksOfUserCache.evictAll();
    }

    /**
     * Writes the count only when the stored like state for this recipe equals liked; a null recipe
     * is ignored.
     */
    private void updateLikeCounter(KSUser ksUser, UnifiedRecipe unifiedRecipe, boolean liked, int likeCount) {
        if (unifiedRecipe != null) {
            boolean currentLike = isLikedByCurrentUser(ksUser.getObjectId(), unifiedRecipe.getUid());
            if (currentLike == liked) {
                unifiedRecipe.setLikeCount(Math.max(0, likeCount));
            }
        }
    }

    /**
     * Applies the same rule to every recipe list and the detail entry. The separate counter object
     * is updated for any recipe that is not user-generated, without the like-state check and
     * without clamping.
     */
    private void updateLikeCounter(KSUser ksUser, String objectId, boolean liked, int likeCount, boolean isUserGeneratedRecipe) {
        updateLikeCounter(ksUser, mCookbookRecipesCache.snapshot(), objectId, liked, likeCount);
        updateLikeCounter(ksUser, mUserGeneratedRecipesCache.snapshot(), objectId, liked, likeCount);
        updateLikeCounter(ksUser, mUserRecipeLikes.snapshot(), objectId, liked, likeCount);
        updateLikeCounter(ksUser, mLoadedRecommendation, objectId, liked, likeCount);
        updateLikeCounter(ksUser, mRecipeDetailCache.get(objectId), liked, likeCount);
        if (!isUserGeneratedRecipe) {
            RecipeLikeAndCookbookCount likeCounter = getLikeAndCookbookCount(objectId);
            if (likeCounter != null) {
                likeCounter.setLikeCount(likeCount);
                mLikeAndCookbookCounts.remove(objectId);
                mLikeAndCookbookCounts.put(objectId, likeCounter);
            }
        }
    }

    /**
     * Used both with LruCache snapshots and with the recommendation map itself; copying the keys
     * into an array avoids holding a key-set iterator while get is called.
     */
    private void updateLikeCounter(KSUser ksUser, Map<String, List<UnifiedRecipe>> stringListMap, String objectId, boolean liked, int likeCount) {
        if (stringListMap == null || stringListMap.size() <= 0) return;

        int mapSize = stringListMap.size();
        String[] cacheKeys = stringListMap.keySet().toArray(new String[mapSize]);
        for (int i = 0; i < mapSize; i++) {
            List<UnifiedRecipe> unifiedRecipeList = stringListMap.get(cacheKeys[i]);
            if (unifiedRecipeList == null || unifiedRecipeList.size() <= 0) continue;
            int listSize = unifiedRecipeList.size();
            for (int j = 0; j < listSize; j++) {
                UnifiedRecipe unifiedRecipe = unifiedRecipeList.get(j);
                if (unifiedRecipe != null) {
                    if (!objectId.equals(unifiedRecipe.getUid())) continue;
                    // Example: with the user's id list still missing, isLikedByCurrentUser is
                    // false, so a liked=true update is skipped while a liked=false one is written.
                    boolean currentLike = isLikedByCurrentUser(ksUser.getObjectId(), objectId);
                    if (currentLike == liked) {
                        unifiedRecipe.setLikeCount(Math.max(0, likeCount));
                    }
                }

            }
        }
    }

    /**
     * Same walk as the map-based updateLikeCounter, without a like-state check: each recipe with
     * the uid gets the count, clamped at zero.
     */
    private void updateCookbookCounter(Map<String, List<UnifiedRecipe>> stringListMap, String objectId, int count) {
        if (stringListMap == null || stringListMap.size() <= 0) return;

        int mapSize = stringListMap.size();
        String[] cacheKeys = stringListMap.keySet().toArray(new String[mapSize]);
        for (int i = 0; i < mapSize; i++) {
            List<UnifiedRecipe> unifiedRecipeList = stringListMap.get(cacheKeys[i]);
            if (unifiedRecipeList == null || unifiedRecipeList.size() <= 0) continue;
            int listSize = unifiedRecipeList.size();
            for (int j = 0; j < listSize; j++) {
                UnifiedRecipe unifiedRecipe = unifiedRecipeList.get(j);
                if (unifiedRecipe == null || !objectId.equals(unifiedRecipe.getUid())) continue;

                unifiedRecipe.setCookbookCount(Math.max(0, count));
            }
        }
    }
}
