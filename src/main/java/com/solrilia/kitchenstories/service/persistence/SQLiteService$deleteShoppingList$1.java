package com.solrilia.kitchenstories.service.persistence;

import com.solrilia.kitchenstories.service.persistence.datasource.ShoppingListDataSource;

import unnamed.Function1;
import unnamed.Intrinsics;
import unnamed.Lambda;
import unnamed.Unit;

/**
 * Deletes the shopping list with the given uid. The source is opened before and closed after by
 * the caller.
 */
final class SQLiteService$deleteShoppingList$1 extends Lambda implements Function1 {
    final String val$uid;

    SQLiteService$deleteShoppingList$1(String uid) {
        super(1);
        this.val$uid = uid;
    }

    public final void deleteShoppingListFrom(ShoppingListDataSource source) {
        Intrinsics.f(source, "$this$use");
        source.deleteShoppingList(this.val$uid);
    }

    @Override
    public Object invoke(Object obj) {
        // The cast throws for any argument other than a ShoppingListDataSource. Always returns
        // Unit.
        deleteShoppingListFrom((ShoppingListDataSource) obj);
        return Unit.INSTANCE;
    }
}
