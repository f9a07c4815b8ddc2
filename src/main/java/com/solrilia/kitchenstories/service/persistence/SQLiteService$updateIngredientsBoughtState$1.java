/*
 * Captures an ingredient and a checked flag, and marks that ingredient as bought or not bought in
 * the shopping-list source it is given. SQLiteService.updateIngredientBoughtState runs it between
 * open and close.
 */
package com.solrilia.kitchenstories.service.persistence;

import com.solrilia.kitchenstories.repository.common.model.sqlite.SqlIngredient;
import com.solrilia.kitchenstories.service.persistence.datasource.ShoppingListDataSource;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class SQLiteService$updateIngredientsBoughtState$1 extends Lambda implements Function1 {
    final boolean val$checked;
    final SqlIngredient val$ingredient;

    SQLiteService$updateIngredientsBoughtState$1(SqlIngredient ingredient, boolean checked) {
        super(1);
        this.val$ingredient = ingredient;
        this.val$checked = checked;
    }

    public final void updateBoughtStateIn(ShoppingListDataSource source) {
        Intrinsics.checkNotNullParameter(source, "$this$use");
        SqlIngredient sqlIngredient = this.val$ingredient;
        // The ingredient is checked only when the action runs, not when it is built, so a null
        // ingredient throws after the source is already open; the finally in
        // withShoppingListSource still closes it.
        Intrinsics.checkNotNull(sqlIngredient);
        // The row is identified by the ingredient's name and sortOrder only.
        source.setIngredientBought(sqlIngredient.name, this.val$ingredient.sortOrder, this.val$checked);
    }

    @Override
    public Object invoke(Object obj) {
        updateBoughtStateIn((ShoppingListDataSource) obj);
        return Unit.INSTANCE;
    }
}
