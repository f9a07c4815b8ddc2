/*
 * Serves shopping lists from a SQLite store and, when a RealmService is passed in, from a Realm
 * store as well. The repository-model methods return SQLite results directly: per-list entries
 * with a leading summary, single lists, and one combined list whose unchecked rows are merged by
 * IngredientKey. The older-screen methods convert those results with toOlderList and post them on
 * the injected bus. With a Realm store, deleteShoppingList, loadShoppingList,
 * loadAggregatedShoppingList and addShoppingListItem(UnifiedRecipe) instead answer from Realm on
 * the default de.greenrobot bus and return early. ServiceExceptions never escape: they are
 * swallowed, returned as false or posted as alreadyExists.
 */
package com.solrilia.kitchenstories.service.impl;

import com.solrilia.kitchenstories.base.event.ShoppingListEvent;
import com.solrilia.kitchenstories.common.util.FieldHelper;
import com.solrilia.kitchenstories.event.ShoppingListsLoadedEvent;
import com.solrilia.kitchenstories.model.shopping.IngredientShoppingList;
import com.solrilia.kitchenstories.model.sqlite.Ingredient;
import com.solrilia.kitchenstories.repository.common.event.ShoppingListDeletedEvent;
import com.solrilia.kitchenstories.repository.common.model.feeditem.Recipe;
import com.solrilia.kitchenstories.repository.common.model.shopping.IngredientShoppingListAggregated;
import com.solrilia.kitchenstories.repository.common.model.shopping.MiniUnifiedShoppingList;
import com.solrilia.kitchenstories.repository.common.model.shopping.UnifiedShoppingList;
import com.solrilia.kitchenstories.repository.common.model.sqlite.ShoppingItem;
import com.solrilia.kitchenstories.repository.common.model.sqlite.SqlIngredient;
import com.solrilia.kitchenstories.service.api.ServiceException;
import com.solrilia.kitchenstories.service.api.ShoppingListService;
import com.solrilia.kitchenstories.service.persistence.RealmService;
import com.solrilia.kitchenstories.service.persistence.SQLiteServiceApi;

import com.solrilia.kitchenstories.ultron.model.recipe.RecipeType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ShoppingListServiceImpl implements ShoppingListService {

    /**
     * Capacity hints only: with 4 saved lists, the ingredient list and map are created with room
     * for 20 entries; no limit is enforced.
     */
    private static final int AVG_INGREDIENT_PER_RECIPE = 5;
    private static final int AVG_RECIPE_TITLE_LENGTH = 20;

    /**
     * Bus of the org.greenrobot package, used on the SQLite paths; the Realm paths post on the
     * default bus of de.greenrobot.event instead.
     */
    private final EventBus eventBus;
    private final SQLiteServiceApi sqliteService;
    /** The oldest screens' store, handed in by their graph (module.AppModule); null in the others. */
    private final RealmService realmService;

    /**
     * The factory uses this constructor, so injected instances run without a Realm store.
     */
    public ShoppingListServiceImpl(EventBus eventBus, SQLiteServiceApi sqliteService) {
        this(eventBus, sqliteService, null);
    }

    public ShoppingListServiceImpl(EventBus eventBus, SQLiteServiceApi sqliteService, RealmService realmService) {
        this.eventBus = eventBus;
        this.sqliteService = sqliteService;
        this.realmService = realmService;
    }

    /**
     * Returns one entry per saved list in the store's order, and with more than one list puts a
     * summary entry for all of them first. Three lists give four entries, the summary holding
     * count 3 and the three image URLs; one list gives just that list, and none gives an empty
     * list.
     */
    @Override
    public List<MiniUnifiedShoppingList> getShoppingLists() {
        List<ShoppingItem> shoppingItems = sqliteService.getAllShoppingItems();
        int c = shoppingItems.size();
        boolean showSummary = c > 1;
        List<MiniUnifiedShoppingList> lists = new ArrayList<>(showSummary ? c + 1 : c);

        //for the shopping lists summary
        List<String> summaryImageUrls = new ArrayList<>(c);
        int summaryItemCount = 0;

        //add all saved shopping lists
        for (int i = 0; i < c; i++) {
            ShoppingItem shoppingItem = shoppingItems.get(i);
            lists.add(new MiniUnifiedShoppingList(shoppingItem));

            if (showSummary) {
                ++summaryItemCount;
                summaryImageUrls.add(shoppingItem.getRecipeImageUrl());
            }
        }
        if (showSummary) {
            lists.add(0, new MiniUnifiedShoppingList(summaryImageUrls, true, summaryItemCount, null, null));
        }

        return lists;
    }

    @Override
    public UnifiedShoppingList getShoppingList(String listId) {
        return sqliteService.getShoppingItem(listId);
    }

    /**
     * With a Realm store, only Realm is deleted from and the deleted event goes to the default
     * bus; otherwise SQLite is deleted from and ShoppingListDeletedEvent goes to the injected bus.
     * In both cases a ServiceException is swallowed and the event is still posted.
     */
    @Override
    public void deleteShoppingList(String listId) {
        if (realmService != null) {
            try {
                realmService.deleteShoppingList(listId);
            } catch (ServiceException e) {
                //ignore
            }
            de.greenrobot.event.EventBus.getDefault().post(com.solrilia.kitchenstories.event.ShoppingListEvent.deleted(listId));
            return;
        }
        try {
            sqliteService.deleteShoppingList(listId);
        } catch (ServiceException e) {
            //ignore
        }
        eventBus.post(new ShoppingListDeletedEvent(listId));
    }

    /**
     * A negative amount means the recipe's own servings, read with FieldHelper.toFloat; zero
     * passes through unchanged. Returns false only when the SQLite store throws ServiceException.
     */
    @Override
    public boolean addRecipe(Recipe recipe, float amount) {
        try {
            if (amount < 0) {
                amount = FieldHelper.toFloat(recipe.getServings().getAmount());
            }
            sqliteService.createShoppingListItem(recipe, amount);
            return true;
        } catch (ServiceException e) {
            //ignore
        }
        return false;
    }

    /**
     * Merges every saved list into one aggregated list: titles joined with a comma and a space,
     * one image URL per list, and each unchecked row grouped with the other unchecked rows whose
     * unit and quantity fields match. For lists Soup and Salad, each holding an unchecked row with
     * the same unit and quantity values, the result is titled Soup, Salad and holds one aggregate
     * of two rows. Checked rows are left out, and aggregates come out in HashMap order, not
     * reading order.
     */
    @Override
    public UnifiedShoppingList getUnifiedShoppingList() {
        List<ShoppingItem> shoppingItems = sqliteService.getAllShoppingItems();
        int c = shoppingItems.size();

        //for the shopping lists summary
        List<String> summaryImageUrls = new ArrayList<>(c);
        List summaryIngredienses = new ArrayList<>(c * AVG_INGREDIENT_PER_RECIPE);

        //hashmap to combine ingredients with the same key
        Map<IngredientKey, IngredientShoppingListAggregated> ingredientMap = new HashMap<>(c * AVG_INGREDIENT_PER_RECIPE);

        StringBuilder stringBuilder = new StringBuilder(c * AVG_RECIPE_TITLE_LENGTH);
        for (int i = 0; i < c; i++) {
            ShoppingItem shoppingItem = shoppingItems.get(i);
            List<SqlIngredient> sqlIngredients = shoppingItem.getIngredients();

            //create combined image url list
            summaryImageUrls.add(shoppingItem.getRecipeImageUrl());

            //create combined title
            if (stringBuilder.length() != 0) {
                stringBuilder.append(", ");
            }
            stringBuilder.append(shoppingItem.getRecipeTitle());

            //add ingredients to hashmap
            int inC = sqlIngredients.size();
            for (int j = 0; j < inC; j++) {
                SqlIngredient sqlIngredient = sqlIngredients.get(j);
                if (!sqlIngredient.checked) {
                    // The key's name slot takes the row's unit field and its unit slot takes
                    // quantity, following the column layout described at toOlderList.
                    IngredientKey ingredientKey = new IngredientKey(sqlIngredient.unit, sqlIngredient.quantity);

                    if (ingredientMap.get(ingredientKey) == null) {
                        // The first row with a key starts the aggregate, which also receives the
                        // list count c; later matches are added to it.
                        IngredientShoppingListAggregated list = new IngredientShoppingListAggregated(sqlIngredient, c);
                        ingredientMap.put(ingredientKey, list);
                    } else {
                        ingredientMap.get(ingredientKey).addIngredient(sqlIngredient);
                    }
                }
            }
        }

        //flatten hashmap
        summaryIngredienses.addAll(ingredientMap.values());

        //create combined list
        return new UnifiedShoppingList(
                stringBuilder.toString(), //title
                summaryIngredienses,
                true,
                summaryImageUrls,
                c, "", "", 1f, RecipeType.recipe);
    }

    /**
     * An aggregate is written back as each of its member rows, and a plain row is written once. A
     * ServiceException from any row is swallowed and leaves the rows after it unwritten.
     */
    @Override
    public void setIngredientChecked(SqlIngredient ingredient, boolean checked) {
        try {
            if (ingredient instanceof IngredientShoppingListAggregated) {
                for (SqlIngredient aggIngredient : ((IngredientShoppingListAggregated) ingredient).getIngredients()) {
                    sqliteService.updateIngredientBoughtState(aggIngredient, checked);
                }
            } else {
                sqliteService.updateIngredientBoughtState(ingredient, checked);
            }
        } catch (ServiceException e) {
            //ignore
        }
    }

    /**
     * With a Realm store, the Realm lists are posted as ShoppingListsLoadedEvent on the default
     * bus, and the SQLite lists are still converted and returned, including the summary entry when
     * there is one.
     */
    @Override
    public List<com.solrilia.kitchenstories.base.model.shopping.MiniUnifiedShoppingList> loadShoppingLists() {
        if (realmService != null) {
            de.greenrobot.event.EventBus.getDefault().post(new ShoppingListsLoadedEvent(realmService.loadShoppingLists()));
        }
        List<com.solrilia.kitchenstories.base.model.shopping.MiniUnifiedShoppingList> lists = new ArrayList<>();
        for (MiniUnifiedShoppingList list : getShoppingLists()) {
            lists.add(new com.solrilia.kitchenstories.base.model.shopping.MiniUnifiedShoppingList(list.getImageUrls(),
                    list.isAggregated(), list.getNumberOfRecipes(), list.getRecipeUid(), list.getTitle()));
        }
        return lists;
    }

    @Override
    public void loadAggregatedShoppingList() {
        if (realmService != null) {
            de.greenrobot.event.EventBus.getDefault().post(com.solrilia.kitchenstories.event.ShoppingListEvent.loaded(combinedRealmList()));
            return;
        }
        eventBus.post(ShoppingListEvent.loaded(toOlderList(getUnifiedShoppingList())));
    }

    /**
     * A null result from either store is posted as deleted with the requested uid instead of as
     * loaded.
     */
    @Override
    public void loadShoppingList(String recipeUid) {
        if (realmService != null) {
            com.solrilia.kitchenstories.model.shopping.UnifiedShoppingList list = realmService.loadShoppingList(recipeUid);
            de.greenrobot.event.EventBus.getDefault().post(list == null ? com.solrilia.kitchenstories.event.ShoppingListEvent.deleted(recipeUid)
                    : com.solrilia.kitchenstories.event.ShoppingListEvent.loaded(list));
            return;
        }
        UnifiedShoppingList list = getShoppingList(recipeUid);
        eventBus.post(list == null ? ShoppingListEvent.deleted(recipeUid) : ShoppingListEvent.loaded(toOlderList(list)));
    }

    /**
     * The older ingredient holds its row's recipe uid and index; on the combined list it stands for
     * the aggregate that starts with that row.
     */
    @Override
    public void updateIngredientBoughtState(Ingredient ingredient, boolean bought) {
        SqlIngredient row = new SqlIngredient(ingredient.recipeId, ingredient.index, ingredient.name, ingredient.unit);
        // Checks each aggregate of the combined list; on a match of sortOrder and name, the
        // aggregate replaces the row, so buying it marks every merged row. The loop does not stop
        // early, so the last match wins. Checked rows are absent from the combined list, so with
        // no match only the single row is written.
        for (SqlIngredient aggregate : getUnifiedShoppingList().getIngredients()) {
            if (aggregate.sortOrder == row.sortOrder && FieldHelper.equals(aggregate.name, row.name)) {
                row = aggregate;
            }
        }
        setIngredientChecked(row, bought);
    }

    /**
     * Realm only: passes the ingredient straight to the Realm store and swallows ServiceException.
     */
    @Override
    public void updateIngredientBoughtState(IngredientShoppingList ingredient, boolean bought) {
        try {
            realmService.updateIngredientsBoughtState(ingredient, bought);
        } catch (ServiceException e) {
            //ignore
        }
    }

    /**
     * Without a Realm store, this falls to the interface default, which converts the recipe with
     * UltronModels.toUltronRecipe and takes the SQLite overload below. With Realm, servings are
     * truncated to an int (2.7 becomes 2), and any ServiceException is reported as alreadyExists
     * with the recipe's uid.
     */
    @Override
    public void addShoppingListItem(com.solrilia.kitchenstories.model.UnifiedRecipe recipe, float servings) {
        if (realmService == null) {
            ShoppingListService.super.addShoppingListItem(recipe, servings);
            return;
        }
        try {
            realmService.createShoppingListItem(recipe, (int) servings);
            de.greenrobot.event.EventBus.getDefault().post(com.solrilia.kitchenstories.event.ShoppingListEvent.created(recipe.getUid()));
        } catch (ServiceException e) {
            de.greenrobot.event.EventBus.getDefault().post(com.solrilia.kitchenstories.event.ShoppingListEvent.alreadyExists(recipe.getUid()));
        }
    }

    /**
     * All lists of the Realm store in one: titles joined, each list's image, and the ingredients not yet bought
     * with equal name and unit combined.
     */
    private com.solrilia.kitchenstories.model.shopping.UnifiedShoppingList combinedRealmList() {
        List<com.solrilia.kitchenstories.model.shopping.UnifiedShoppingList> lists = realmService.loadShoppingListsFull();
        // Sized with the number of lists; each list then adds its image and default image in
        // order.
        com.solrilia.kitchenstories.model.shopping.UnifiedShoppingList combined = new com.solrilia.kitchenstories.model.shopping.UnifiedShoppingList(lists.size());
        // LinkedHashMap keeps aggregates in the order their first row was read, unlike the HashMap
        // in getUnifiedShoppingList.
        Map<IngredientKey, IngredientShoppingList.IngredientShoppingListAggregated> ingredientMap = new LinkedHashMap<>();
        StringBuilder titles = new StringBuilder();
        for (com.solrilia.kitchenstories.model.shopping.UnifiedShoppingList list : lists) {
            titles.append(titles.length() == 0 ? "" : ", ").append(list.getRecipeTitle());
            combined.addImage(list.getImageUrl(), list.getDefaultRecipeImage());
            for (Ingredient row : list.getIngredients()) {
                // Every row of a Realm list must be an IngredientShoppingList; any other
                // Ingredient makes this cast throw ClassCastException.
                IngredientShoppingList ingredient = (IngredientShoppingList) row;
                if (ingredient.isBought()) {
                    continue;
                }
                // Here the key is built from getName and getUnit in their own slots, and bought
                // rows were already skipped above.
                IngredientKey key = new IngredientKey(ingredient.getName(), ingredient.getUnit());
                if (ingredientMap.get(key) == null) {
                    ingredientMap.put(key, new IngredientShoppingList.IngredientShoppingListAggregated(ingredient, lists.size()));
                } else {
                    ingredientMap.get(key).addIngredient(ingredient);
                }
            }
        }
        combined.setTitle(titles.toString());
        combined.getIngredients().addAll(ingredientMap.values());
        return combined;
    }

    /**
     * Success posts created, and any ServiceException from the SQLite store is reported as
     * alreadyExists with the recipe id; both go to the injected bus.
     */
    @Override
    public void addShoppingListItem(com.solrilia.kitchenstories.ultron.model.recipe.Recipe recipe, float servings) {
        try {
            sqliteService.createShoppingListItem(recipe, servings);
            eventBus.post(ShoppingListEvent.created(recipe.getId()));
        } catch (ServiceException e) {
            eventBus.post(ShoppingListEvent.alreadyExists(recipe.getId()));
        }
    }

    /**
     * SqlIngredient's fields hold the row's recipe uid (name), index (sortOrder), ingredient name
     * (unit) and unit (quantity), in the columns' order.
     */
    private static com.solrilia.kitchenstories.base.model.shopping.UnifiedShoppingList toOlderList(UnifiedShoppingList list) {
        List<Ingredient> ingredients = new ArrayList<>(list.getIngredients().size());
        for (SqlIngredient row : list.getIngredients()) {
            Ingredient ingredient = new Ingredient(row.name, row.sortOrder, row.unit, row.quantity);
            ingredient.amount = row.amount;
            ingredient.isBought = row.checked;
            ingredients.add(ingredient);
        }
        return new com.solrilia.kitchenstories.base.model.shopping.UnifiedShoppingList(list.getRecipeTitle(), ingredients,
                list.isAggregated(), list.getImageUrls(), list.getNumberOfRecipes(), list.getRecipeUid(),
                list.getRecipeContentId(), list.getScale());
    }

    /**
     * Value key for merging rows: two keys are equal when each field is equal or both are null,
     * and hashCode agrees with that, as HashMap and LinkedHashMap need. A key with both fields
     * null hashes to 0 and equals any other such key.
     */
    private static class IngredientKey {
        public final String name;
        public final String unit;

        public IngredientKey(String name, String unit) {
            this.name = name;
            this.unit = unit;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            IngredientKey that = (IngredientKey) o;

            if (name != null ? !name.equals(that.name) : that.name != null) return false;
            return unit != null ? unit.equals(that.unit) : that.unit == null;
        }

        @Override
        public int hashCode() {
            int result = name != null ? name.hashCode() : 0;
            result = 31 * result + (unit != null ? unit.hashCode() : 0);
            return result;
        }
    }
}
