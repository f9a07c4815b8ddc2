/*
 * Exposes shopping-list and like persistence through two data sources that share one database
 * helper. Writes go through withShoppingListSource or withLikeListSource with a small action
 * object, and those helpers open the source before the action and close it in a finally block.
 * Reads open the source, query, and close it inline. No source stays open between calls.
 */
package com.solrilia.kitchenstories.service.persistence;

import android.content.Context;

import com.solrilia.kitchenstories.common.di.ApplicationContext;
import com.solrilia.kitchenstories.repository.common.model.feeditem.Recipe;
import com.solrilia.kitchenstories.repository.common.model.shopping.UnifiedShoppingList;
import com.solrilia.kitchenstories.repository.common.model.sqlite.ShoppingItem;
import com.solrilia.kitchenstories.repository.common.model.sqlite.SqlIngredient;
import com.solrilia.kitchenstories.service.persistence.datasource.LikeListDataSource;
import com.solrilia.kitchenstories.service.persistence.datasource.ShoppingListDataSource;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class SQLiteService implements SQLiteServiceApi {
    private final ShoppingListDataSource shoppingListSource;
    private final LikeListDataSource likeListSource;

    /**
     * Both sources receive the same MySQLiteHelper instance, so they use one database file and one
     * schema version.
     */
    public SQLiteService(@ApplicationContext Context applicationContext) {
        Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
        MySQLiteHelper helper = new MySQLiteHelper(applicationContext);
        this.shoppingListSource = new ShoppingListDataSource(helper);
        this.likeListSource = new LikeListDataSource(helper);
    }

    /**
     * The source is closed again even if the action throws.
     */
    private final void withShoppingListSource(ShoppingListDataSource source, Function1<? super ShoppingListDataSource, Unit> action) {
        source.open();
        try {
            action.invoke(source);
        } finally {
            source.close();
        }
    }

    /**
     * Works like withShoppingListSource: the like source is closed even when the action throws.
     */
    private final void withLikeListSource(LikeListDataSource source, Function1<? super LikeListDataSource, Unit> action) {
        source.open();
        try {
            action.invoke(source);
        } finally {
            source.close();
        }
    }

    @Override
    public List<ShoppingItem> getAllShoppingItems() {
        this.shoppingListSource.open();
        List<ShoppingItem> allShoppingItems = this.shoppingListSource.getAll();
        this.shoppingListSource.close();
        // The null check runs after the source is closed, so a null result throws without leaving
        // the source open.
        Intrinsics.checkNotNullExpressionValue(allShoppingItems, "allShoppingItems");
        return allShoppingItems;
    }

    @Override
    public UnifiedShoppingList getShoppingItem(String uid) {
        Intrinsics.checkNotNullParameter(uid, "uid");
        this.shoppingListSource.open();
        ShoppingItem shoppingItem = this.shoppingListSource.getByRecipeUid(uid);
        this.shoppingListSource.close();
        // A missing recipe uid gives null rather than an empty UnifiedShoppingList.
        if (shoppingItem == null) {
            return null;
        }
        return new UnifiedShoppingList(shoppingItem);
    }

    @Override
    public void deleteShoppingList(String uid) {
        withShoppingListSource(this.shoppingListSource, new SQLiteService$deleteShoppingList$1(uid));
    }

    @Override
    public void overwriteLikeIds(Set<String> newLikeIds) {
        Intrinsics.checkNotNullParameter(newLikeIds, "newLikeIds");
        withLikeListSource(this.likeListSource, new SQLiteService$overwriteLikeIds$1(newLikeIds));
    }

    @Override
    public void createShoppingListItem(Recipe recipe, float servingsCount) {
        withShoppingListSource(this.shoppingListSource, new SQLiteService$createShoppingListItem$1(recipe, servingsCount));
    }

    @Override
    public void createShoppingListItem(com.solrilia.kitchenstories.ultron.model.recipe.Recipe recipe, float servingsCount) {
        // This overload takes the other Recipe type and runs the same open, try, finally and close
        // sequence inline instead of through an action object.
        this.shoppingListSource.open();
        try {
            this.shoppingListSource.insertRecipe(recipe, servingsCount);
        } finally {
            this.shoppingListSource.close();
        }
    }

    @Override
    public void addLikeId(String itemId) {
        Intrinsics.checkNotNullParameter(itemId, "itemId");
        withLikeListSource(this.likeListSource, new SQLiteService$addLikeId$1(itemId));
    }

    @Override
    public void updateIngredientBoughtState(SqlIngredient ingredient, boolean checked) {
        withShoppingListSource(this.shoppingListSource, new SQLiteService$updateIngredientsBoughtState$1(ingredient, checked));
    }

    @Override
    public Set<String> getLikeIds() {
        this.likeListSource.open();
        Set<String> likeIds = this.likeListSource.getAll();
        this.likeListSource.close();
        // The label "likeSet" appears only in the exception message when getAll returns null.
        Intrinsics.checkNotNullExpressionValue(likeIds, "likeSet");
        return likeIds;
    }

    @Override
    public void deleteLikeId(String itemId) {
        Intrinsics.checkNotNullParameter(itemId, "itemId");
        withLikeListSource(this.likeListSource, new SQLiteService$deleteLikeId$1(itemId));
    }
}
