/*
 * Captures a recipe uid and deletes that recipe's shopping-list entry from the source it is given;
 * SQLiteService.deleteShoppingList runs it between open and close.
 */
package com.solrilia.kitchenstories.service.persistence;

import com.solrilia.kitchenstories.service.persistence.datasource.ShoppingListDataSource;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class SQLiteService$deleteShoppingList$1 extends Lambda implements Function1 {
    final String val$uid;

    SQLiteService$deleteShoppingList$1(String uid) {
        super(1);
        this.val$uid = uid;
    }

    public final void deleteShoppingListFrom(ShoppingListDataSource source) {
        Intrinsics.checkNotNullParameter(source, "$this$use");
        // In this class the uid is not null-checked before it reaches deleteRecipe.
        source.deleteRecipe(this.val$uid);
    }

    @Override
    public Object invoke(Object obj) {
        // Any argument that is not a ShoppingListDataSource fails the cast with
        // ClassCastException.
        deleteShoppingListFrom((ShoppingListDataSource) obj);
        return Unit.INSTANCE;
    }
}
