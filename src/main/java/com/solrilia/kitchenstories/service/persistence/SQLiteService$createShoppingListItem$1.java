/*
 * Captures a recipe and a servings count and inserts them as a shopping-list entry in the source
 * it is given. SQLiteService.createShoppingListItem runs it inside withShoppingListSource, so the
 * source is already open here.
 */
package com.solrilia.kitchenstories.service.persistence;

import com.solrilia.kitchenstories.repository.common.model.feeditem.Recipe;
import com.solrilia.kitchenstories.service.persistence.datasource.ShoppingListDataSource;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class SQLiteService$createShoppingListItem$1 extends Lambda implements Function1 {
    final Recipe val$recipe;
    final float val$servingsCount;

    SQLiteService$createShoppingListItem$1(Recipe recipe, float servingsCount) {
        super(1);
        this.val$recipe = recipe;
        this.val$servingsCount = servingsCount;
    }

    public final void createItemIn(ShoppingListDataSource source) {
        Intrinsics.checkNotNullParameter(source, "$this$use");
        // The recipe is passed on without a null check in this class.
        source.insertRecipe(this.val$recipe, this.val$servingsCount);
    }

    @Override
    public Object invoke(Object obj) {
        // The cast means invoke accepts only a ShoppingListDataSource; every successful call
        // returns Unit.
        createItemIn((ShoppingListDataSource) obj);
        return Unit.INSTANCE;
    }
}
