/*
 * Keeps shopping lists, favorites and search results in the app's Realm database and turns the
 * stored objects into the list and recipe models the screens use. Every method fetches the shared
 * instance from KitchenStoriesApp.getRealmInstance() and wraps each write in a begin/commit
 * transaction pair. A shopping list is one ShoppingItem per recipe uid, holding one
 * IngredientToBuyItem per ingredient. toListItem is the single place that turns a stored list back
 * into a model; the load methods all go through it. Create and delete throw ServiceException when
 * the list already exists or is missing.
 */
package com.solrilia.kitchenstories.service.persistence;

import com.solrilia.kitchenstories.KitchenStoriesApp;
import com.solrilia.kitchenstories.model.Ingredient;
import com.solrilia.kitchenstories.model.RecipeLikeAndCookbookCount;
import com.solrilia.kitchenstories.model.UnifiedRecipe;
import com.solrilia.kitchenstories.model.feed.recipe.FeedIngredient;
import com.solrilia.kitchenstories.model.feed.recipe.Recipe;
import com.solrilia.kitchenstories.model.realm.HowToVideo;
import com.solrilia.kitchenstories.model.realm.IngredientToBuyItem;
import com.solrilia.kitchenstories.model.realm.RecipePackage;
import com.solrilia.kitchenstories.model.realm.ShoppingItem;
import com.solrilia.kitchenstories.model.realm.UserSetting;
import com.solrilia.kitchenstories.model.shopping.IngredientShoppingList;
import com.solrilia.kitchenstories.model.shopping.MiniUnifiedShoppingList;
import com.solrilia.kitchenstories.model.shopping.UnifiedShoppingList;
import com.solrilia.kitchenstories.service.api.RecipeCache;
import com.solrilia.kitchenstories.service.api.ServiceException;
import com.solrilia.kitchenstories.common.util.FieldHelper;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class RealmServiceImpl implements RealmService {

    /**
     * Supplies like and cookbook counts that getRecipe merges into mapped recipes; no other method
     * reads it.
     */
    private final RecipeCache mCache;
    /**
     * Read by loadShoppingList and loadShoppingListsFull to choose metric units when building
     * ingredients.
     */
    private final KitchenPreferences mPreferences;

    public RealmServiceImpl(RecipeCache cache, KitchenPreferences preferences) {
        mCache = cache;
        mPreferences = preferences;
    }

    @Override
    public void createShoppingListItem(Recipe recipe, int currentInputServingsCount) throws
                                                                                     ServiceException {
        Realm realm = KitchenStoriesApp.getRealmInstance();
        // The recipe uid is the list's identity, so a second list for the same recipe fails with
        // code 1 before any transaction starts.
        if (realm.where(ShoppingItem.class).equalTo("recipeUid", recipe.craft_id).count() != 0) {
            Timber.w("Already Exists. Can't perform CreateShoppingItemOperation");
            throw new ServiceException(1);
        }
        realm.beginTransaction();
        ShoppingItem newShoppingItem = realm.createObject(ShoppingItem.class);
        newShoppingItem.setRecipeUid(recipe.craft_id);
        newShoppingItem.setIsSocialRecipe(false);
        // Links the stored recipe with the same uid; if none is stored, findFirst gives null and
        // toListItem later treats the list as social.
        newShoppingItem.setRecipe(
                realm.where(com.solrilia.kitchenstories.model.realm.Recipe.class).equalTo("uid",
                        recipe.craft_id
                ).findFirst());
        // A servings count of zero or less is stored as 1.
        if (currentInputServingsCount > 0) {
            newShoppingItem.setServingsCount(currentInputServingsCount);
        } else {
            newShoppingItem.setServingsCount(1);
        }
        List<FeedIngredient> ingredientsAsList = recipe.ingredients;
        // Only the ingredient position is stored, not its text. For a non-social list, toListItem
        // later finds the ingredient by this index in the stored recipe's ingredient list, so the
        // two lists must keep the same order.
        for (int i = 0; i < ingredientsAsList.size(); i++) {
            IngredientToBuyItem toBuy = realm.createObject(IngredientToBuyItem.class);
            toBuy.setIndex(i);
            newShoppingItem.getIngredients().add(toBuy);
        }
        realm.commitTransaction();
        Timber.i("shopping list for recipe created: %s", recipe.title);
    }

    @Override
    public void createShoppingListItem(
            UnifiedRecipe recipe, int currentInputServingsCount
    ) throws ServiceException {
        Realm realm = KitchenStoriesApp.getRealmInstance();
        if (realm.where(ShoppingItem.class).equalTo("recipeUid", recipe.getUid())
                 .count() != 0) {
            Timber.w("Already Exists. Can't perform CreateShoppingItemOperation");
            throw new ServiceException(1);
        }

        realm.beginTransaction();
        ShoppingItem newShoppingItem = realm.createObject(ShoppingItem.class);
        newShoppingItem.setRecipeUid(recipe.getUid());
        // Social recipes carry no stored recipe link, so their title, image, servings and
        // ingredient text are copied onto the item. Other recipes are linked by uid like the
        // feed-recipe overload.
        newShoppingItem.setIsSocialRecipe(recipe.isSocialRecipe());

        if (recipe.isSocialRecipe()) {
            copySocialRecipeValues(newShoppingItem, recipe);
        } else {
            newShoppingItem.setRecipe(
                    realm.where(com.solrilia.kitchenstories.model.realm.Recipe.class).equalTo(
                            "uid", recipe.getUid()).findFirst());
        }

        if (currentInputServingsCount > 0) {
            newShoppingItem.setServingsCount(currentInputServingsCount);
        } else {
            newShoppingItem.setServingsCount(1);
        }
        List<Ingredient> ingredientsAsList = recipe.getIngredients();

        for (int i = 0; i < ingredientsAsList.size(); i++) {
            IngredientToBuyItem toBuy = realm.createObject(IngredientToBuyItem.class);
            toBuy.setIndex(i);
            // Only social ingredients get name, amount and unit copied; for other recipes the
            // index alone points back into the linked recipe.
            if (recipe.isSocialRecipe()) {
                Ingredient ingredient = ingredientsAsList.get(i);
                toBuy.setSocialName(ingredient.getName());
                toBuy.setSocialAmount(ingredient.getAmount());
                toBuy.setSocialUnit(ingredient.getUnit());
            }
            newShoppingItem.getIngredients().add(toBuy);
        }
        realm.commitTransaction();
        Timber.i("shopping list for recipe created: %s", recipe.getTitle());
    }

    /**
     * Runs inside the caller's open transaction, because it writes to a managed object.
     */
    private void copySocialRecipeValues(ShoppingItem newShoppingItem, UnifiedRecipe recipe) {
        newShoppingItem.setSocialRecipeTitle(recipe.getTitle());

        // An empty image is not written, so the field keeps its default. Recipe servings of 0 or
        // less become 1, so toListItem always has a positive base count for social lists.
        if (!FieldHelper.isEmpty(recipe.getRecipeImage())) {
            newShoppingItem.setSocialRecipeImage(recipe.getRecipeImage());
        }

        int servingsCount = recipe.getServingsCount();
        if (servingsCount <= 0) {
            servingsCount = 1;
        }
        newShoppingItem.setSocialRecipeServingsCount(servingsCount);

        newShoppingItem.setSocialRecipeDefaultImage(recipe.getDefaultImage());
    }

    @Override
    public UnifiedRecipe getRecipe(String recipeId) {
        Realm realm = KitchenStoriesApp.getRealmInstance();
        com.solrilia.kitchenstories.model.realm.Recipe realmRecipe = realm.where(
                com.solrilia.kitchenstories.model.realm.Recipe.class).equalTo("uid", recipeId).findFirst();
        // A uid not stored locally gives null, and the cache is then not consulted.
        UnifiedRecipe recipe =
                realmRecipe == null ? null :
                        UnifiedRecipe.map(realmRecipe);
        if (recipe != null) {
            RecipeLikeAndCookbookCount likeAndCookbookCount =
                    mCache.getLikeAndCookbookCount(recipe.getUid());
            // Counts are overwritten only when the cache has an entry for the uid; otherwise the
            // mapped values stand.
            if (likeAndCookbookCount != null) {
                recipe.setCookbookCount(likeAndCookbookCount.getCookbookCount());
                recipe.setLikeCount(likeAndCookbookCount.getLikeCount());
            }
        }
        return recipe;
    }

    @Override
    public RecipePackage getRecipePackage(String packageId) {
        Realm realm = KitchenStoriesApp.getRealmInstance();
        return realm.where(RecipePackage.class).equalTo("uid", packageId).findFirst();
    }

    @Override
    public ArrayList<MiniUnifiedShoppingList> loadShoppingLists() {
        RealmResults<ShoppingItem> realmResults = getShoppingItemsInternal();
        int size = realmResults.size();

        // an aggregated list is only created when there is more than one shopping list
        boolean isCreateAggregatedList = size > 1;

        // final result container
        ArrayList<MiniUnifiedShoppingList> parsedResults = new ArrayList<>(
                isCreateAggregatedList ? size + 1 : size
        );

        MiniUnifiedShoppingList aggregated = null;

        if (isCreateAggregatedList) {
            aggregated = new MiniUnifiedShoppingList(size);
            // add at first position
            parsedResults.add(aggregated);
        }

        ShoppingItem shoppingItem;
        for (int i = 0; i < size; i++) {
            shoppingItem = realmResults.get(i);
            // toListItem is called twice per item, once for the list's own entry and once for the
            // aggregate's images.
            parsedResults.add(new MiniUnifiedShoppingList(toListItem(shoppingItem, false)));

            if (aggregated != null) {
                aggregated.increaseCounter();
                aggregated.addImageUrls(toListItem(shoppingItem, false));
            }
        }

        return parsedResults;
    }

    /** A stored list in the form the shopping models take: its recipe's title, image and servings, each ingredient to buy scaled to the list's servings. */
    public static com.solrilia.kitchenstories.model.sqlite.ShoppingItem toListItem(ShoppingItem item, boolean isMetric) {
        com.solrilia.kitchenstories.model.sqlite.ShoppingItem list = new com.solrilia.kitchenstories.model.sqlite.ShoppingItem();
        com.solrilia.kitchenstories.model.realm.Recipe recipe = item.getRecipe();
        // A list marked social, or one whose linked recipe is gone, is read from the copied social
        // fields. isSocialRecipe below still reports the stored flag, so the two can differ.
        boolean social = item.isSocialRecipe() || recipe == null;
        int recipeServings = social ? item.getSocialRecipeServingsCount() : recipe.getServingsCount();
        list.recipeUid = item.getRecipeUid();
        list.recipeTitle = social ? item.getSocialRecipeTitle() : recipe.getTitle();
        list.recipeImageUrl = social ? item.getSocialRecipeImage() : recipe.getRecipeImage();
        list.servingsCount = item.getServingsCount();
        list.recipeServingsCount = recipeServings;
        // Only social lists carry a default image value; linked recipes get 0.
        list.recipeDefaultImage = social ? item.getSocialRecipeDefaultImage() : 0;
        list.isSocialRecipe = item.isSocialRecipe();
        list.ingredients = new ArrayList<>();
        for (IngredientToBuyItem toBuy : item.getIngredients()) {
            // The recipe's servings are floored at 1 before being passed with the list's own
            // servings. For example, a recipe for 4 on a list for 2 passes 4 and 2. Non-social
            // ingredients also get the recipe ingredient at the stored index, plus the unit
            // choice.
            IngredientShoppingList ingredient = social
                    ? new IngredientShoppingList(list.recipeUid, toBuy, Math.max(recipeServings, 1), item.getServingsCount())
                    : new IngredientShoppingList(list.recipeUid, toBuy, recipe.getIngredientsAsList().get(toBuy.getIndex()), isMetric, Math.max(recipeServings, 1), item.getServingsCount());
            list.ingredients.add(ingredient);
        }
        return list;
    }

    /**
     * Returns every stored list in the order the query yields; both bulk loaders use it.
     */
    private RealmResults<ShoppingItem> getShoppingItemsInternal() {
        Realm realm = KitchenStoriesApp.getRealmInstance();
        return realm.where(ShoppingItem.class).findAll();
    }

    @Override
    public List<UnifiedRecipe> getLocalUserFavorites() {
        Realm realm = KitchenStoriesApp.getRealmInstance();
        RealmResults<com.solrilia.kitchenstories.model.realm.Recipe> result = realm.where(
                com.solrilia.kitchenstories.model.realm.Recipe.class).equalTo(
                "isFavorite", true).findAll();
        // Recipes that UnifiedRecipe.map turns into null are dropped, so the result can be shorter
        // than the query.
        List<UnifiedRecipe> unifiedResults = new ArrayList<>(result.size());
        for (int i = 0; i < result.size(); i++) {
            UnifiedRecipe recipe = UnifiedRecipe.map(result.get(i));
            if (recipe != null) {
                unifiedResults.add(recipe);
            }
        }
        return unifiedResults;
    }

    @Override
    public void clearLocalUserFavorites() {
        Realm realm = KitchenStoriesApp.getRealmInstance();
        RealmResults<com.solrilia.kitchenstories.model.realm.Recipe> result = realm.where(
                com.solrilia.kitchenstories.model.realm.Recipe.class).equalTo(
                "isFavorite", true).findAll();

        // Uids are collected first because each transaction below sets isFavorite to false. That
        // changes which recipes match the query, and the loop must not depend on its results while
        // that happens.
        List<String> idList = new ArrayList<>(result.size());
        for (int i = 0; i < result.size(); i++) {
            idList.add(result.get(i).getUid());
        }

        for (int i = 0; i < idList.size(); i++) {
            // Collects the "favorite" user settings for this uid, which clear() removes inside the
            // same transaction that unsets the recipe's flag.
            RealmResults<UserSetting> all =
                    realm.where(UserSetting.class).equalTo("type", "favorite").equalTo(
                            "uid", idList.get(i)
                    ).findAll();

            com.solrilia.kitchenstories.model.realm.Recipe recipe =
                    realm.where(
                            com.solrilia.kitchenstories.model.realm.Recipe.class).equalTo(
                            "uid", idList.get(i)
                    ).findFirst();
            // If the recipe has vanished since the uids were collected, its settings are left in
            // place and only an error is logged.
            if (recipe == null) {
                Timber.e("No recipe for uid: cancel UpdateFavoriteStatus operation");
            } else {
                // Each recipe gets its own transaction, so recipes handled before a failure stay
                // cleared.
                realm.beginTransaction();
                all.clear();
                recipe.setFavorite(false);
                realm.commitTransaction();
                Timber.i("Operation executed: %s", this.getClass().getSimpleName());
            }
        }
    }

    @Override
    public void deleteShoppingList(String uid) throws ServiceException {
        Realm realm = KitchenStoriesApp.getRealmInstance();
        ShoppingItem item =
                realm.where(ShoppingItem.class).equalTo("recipeUid", uid).findFirst();
        // A missing list fails with code 2, and nothing is written.
        if (item == null) {
            Timber.w("No shopping item. Can't perform DeleteShoppingItemOperation");
            throw new ServiceException(2);
        }

        realm.beginTransaction();
        RealmList<IngredientToBuyItem> ingredients = item.getIngredients();
        // Each ingredient object is deleted before its parent, in the same transaction. Walking
        // backward keeps the indices still to visit valid even if deleting shrinks the list.
        for (int i = ingredients.size() - 1; i >= 0; i--) {
            ingredients.get(i).removeFromRealm();
        }
        item.getIngredients().clear();
        item.removeFromRealm();
        realm.commitTransaction();
        Timber.i("Operation executed: DeleteShoppingList");
    }

    @Override
    public void updateIngredientsBoughtState(
            IngredientShoppingList ingredient, boolean isBought
    ) throws ServiceException {
        Realm realm = KitchenStoriesApp.getRealmInstance();

        // An aggregated ingredient stands for the same ingredient across several lists, so each of
        // its member entries is resolved and updated.
        boolean isAggregated =
                ingredient instanceof IngredientShoppingList.IngredientShoppingListAggregated;
        ArrayList<IngredientToBuyItem> items;

        // All lookups happen before the transaction opens. Entries that resolve to null are
        // skipped, and the rest are updated in one commit.
        if (isAggregated) {
            IngredientShoppingList.IngredientShoppingListAggregated aggregated =
                    (IngredientShoppingList.IngredientShoppingListAggregated) ingredient;
            ArrayList<IngredientShoppingList> aggregatedItems = aggregated.getItems();
            int size = aggregatedItems.size();
            items = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                items.add(getIngredientToBuyItem(aggregatedItems.get(i), realm));
            }
        } else {
            items = new ArrayList<>(1);
            items.add(getIngredientToBuyItem(ingredient, realm));
        }

        realm.beginTransaction();
        int size = items.size();
        IngredientToBuyItem ingredientToBuyItem;
        for (int i = 0; i < size; i++) {
            ingredientToBuyItem = items.get(i);
            if (ingredientToBuyItem != null) {
                ingredientToBuyItem.setBought(isBought);
            }
        }
        realm.commitTransaction();
    }

    /**
     * Finds the list by the ingredient's recipe id, then takes the entry at its stored index. It
     * returns null and logs a warning when no list exists for that id.
     */
    private IngredientToBuyItem getIngredientToBuyItem(
            IngredientShoppingList ingredient, Realm realm
    ) throws ServiceException {
        // find the shopping item by its recipe uid
        ShoppingItem item =
                realm.where(ShoppingItem.class).equalTo(
                        "recipeUid", ingredient.getRecipeId()
                ).findFirst();
        IngredientToBuyItem ingredientToBuyItem;
        if (item == null) {
            ingredientToBuyItem = null;
            Timber.w(
                    "No such item %s", ingredient);
        } else {
            ingredientToBuyItem =
                    item.getIngredients().get(ingredient.getIndex());
            if (ingredientToBuyItem == null) {
                Timber.w("Ingredient index out of bounds");
            }
        }
        return ingredientToBuyItem;
    }

    @Override
    public UnifiedShoppingList loadShoppingList(String uid) {
        Realm realm = KitchenStoriesApp.getRealmInstance();
        ShoppingItem item =
                realm.where(ShoppingItem.class).equalTo("recipeUid", uid).findFirst();
        // Returns null when no list exists for the uid; otherwise units follow the user's metric
        // preference.
        return item == null ? null : new UnifiedShoppingList(toListItem(item, mPreferences.isUnitMetric()));
    }

    @Override
    public ArrayList<UnifiedShoppingList> loadShoppingListsFull() {
        RealmResults<ShoppingItem> realmResults = getShoppingItemsInternal();
        int size = realmResults.size();
        ArrayList<UnifiedShoppingList> result = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            ShoppingItem shoppingItem = realmResults.get(i);
            if (shoppingItem != null) {
                result.add(
                        new UnifiedShoppingList(toListItem(shoppingItem, mPreferences.isUnitMetric())));
            }
        }
        return result;
    }

    @Override
    public boolean hasRecipeByCraftId(long craftId) {
        Realm realm = KitchenStoriesApp.getRealmInstance();
        // Matches on the craftElementId field, not the string uid used by the other recipe
        // lookups.
        return realm.where(com.solrilia.kitchenstories.model.realm.Recipe.class).equalTo(
                "craftElementId", craftId
        ).findFirst() != null;
    }

    @Override
    public RealmResults<com.solrilia.kitchenstories.model.realm.Recipe> getRecipesSearchAnswer(
            String term
    ) {
        // Returns live Realm results tied to the shared instance, not a copied list.
        return getRecipesSearchAnswerInternal(term);
    }

    private RealmResults<com.solrilia.kitchenstories.model.realm.Recipe>
    getRecipesSearchAnswerInternal(
            String term
    ) {
        Realm realm = KitchenStoriesApp.getRealmInstance();
        // The false argument makes this a case-insensitive substring match on the recipe's
        // searchField.
        return realm.where(com.solrilia.kitchenstories.model.realm.Recipe.class).contains(
                "searchField",
                term, false
        ).findAll();
    }

    @Override
    public RealmResults<HowToVideo> getHowToVideosSearchAnswer(String term) {
        return getHowToVideosSearchAnswerInternal(term);
    }

    private RealmResults<HowToVideo> getHowToVideosSearchAnswerInternal(String term) {
        Realm realm = KitchenStoriesApp.getRealmInstance();
        // Matches the term anywhere in the video title, ignoring case.
        return realm.where(HowToVideo.class).contains("title", term, false).findAll();
    }
}
