/*
 * Declares the signed-in user's like and cookbook operations. Most are void loads and changes,
 * paired with getters and isLoading or hasMore checks that read the current state. Comment-like
 * toggles are the exception: their results come through their own Observable. The three default
 * methods adapt the older MiniRecipe model: isLikedRecipe checks by the recipe's id, and saveLike
 * and deleteLike convert the recipe with UltronModels.toUltronModel into an ultron Recipe and pass
 * it on.
 */
package com.solrilia.kitchenstories.service.api;

import com.solrilia.kitchenstories.base.model.ui.base.ResultUiModel;
import com.solrilia.kitchenstories.ultron.model.base.BaseFeedItem;
import com.solrilia.kitchenstories.ultron.model.upload.CookbookUploadData;
import com.solrilia.kitchenstories.ultron.model.user.Cookbook;
import io.reactivex.Observable;
import java.util.List;
import java.util.Set;

/**
 * The signed-in user's likes, cookbooks and the feed items in them, loaded from Ultron; results are posted on the event bus.
 */
public interface UserContentService {
    void loadLikes();

    void loadMoreLikes();

    boolean hasMoreLikes();

    boolean isLoadingLikes();

    List<BaseFeedItem> getLikes();

    Set<String> getAllLikeIdsSnapshot();

    void loadLikeIds();

    void logoutUser();

    void saveLike(BaseFeedItem feedItem);

    void saveLike(BaseFeedItem feedItem, int index);

    void deleteLike(BaseFeedItem feedItem);

    boolean isLikedItem(String id);

    // The oldest screens' like calls, on their recipes (model.ultron): the same likes, by the recipe.

    default boolean isLikedRecipe(com.solrilia.kitchenstories.model.ultron.base.MiniRecipe recipe) {
        // Reads the recipe's id field directly, so a null recipe throws a NullPointerException
        // here.
        return isLikedItem(recipe.id);
    }

    default void saveLike(com.solrilia.kitchenstories.model.ultron.base.MiniRecipe recipe) {
        // Converts to the ultron Recipe class first, so both models go through the same saveLike
        // path. deleteLike below does the same.
        saveLike(com.solrilia.kitchenstories.model.ultron.UltronModels.toUltronModel(recipe, com.solrilia.kitchenstories.ultron.model.recipe.Recipe.class));
    }

    default void deleteLike(com.solrilia.kitchenstories.model.ultron.base.MiniRecipe recipe) {
        deleteLike(com.solrilia.kitchenstories.model.ultron.UltronModels.toUltronModel(recipe, com.solrilia.kitchenstories.ultron.model.recipe.Recipe.class));
    }

    void loadCookbooksOfUser();

    boolean isLoadingCookbooks();

    List<Cookbook> getCookbookList();

    void saveCookbook(CookbookUploadData data);

    void removeCookbook(String cookbookId);

    void updateCookbook(Cookbook cookbook);

    void loadFeedItemsForCookbook(String cookbookId);

    void loadMoreFeedItemsForCookbook(String cookbookId);

    boolean hasMoreFeedItemsForCookbook(String cookbookId);

    boolean isLoadingFeedItemsForCookbook(String cookbookId);

    List<BaseFeedItem> getFeedItemsForCookbook(String cookbookId);

    void saveFeedItemToCookbook(BaseFeedItem feedItem, Cookbook cookbook);

    void deleteFeedItemFromCookbook(String feedItemId, String cookbookId);

    /**
     * Takes the source cookbook by id but the target as a whole Cookbook.
     */
    void moveFeedItemToCookbook(BaseFeedItem feedItem, String sourceCookbookId, Cookbook targetCookbook);

    /**
     * The result of a toggle comes back through this Observable of ResultUiModel<String>, not from
     * toggleCommentLike, which returns nothing.
     */
    Observable<ResultUiModel<String>> getToggleCommentLikeObservable();

    void toggleCommentLike(String itemId);
}
