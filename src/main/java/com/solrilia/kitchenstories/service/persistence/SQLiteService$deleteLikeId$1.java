package com.solrilia.kitchenstories.service.persistence;

import com.solrilia.kitchenstories.service.persistence.datasource.LikeListDataSource;

import unnamed.Function1;
import unnamed.Intrinsics;
import unnamed.Lambda;
import unnamed.Unit;

/**
 * Removes one like id from a source that the caller opens and closes.
 */
final class SQLiteService$deleteLikeId$1 extends Lambda implements Function1 {
    final String val$itemId;

    SQLiteService$deleteLikeId$1(String itemId) {
        super(1);
        this.val$itemId = itemId;
    }

    public final void deleteLikeIdFrom(LikeListDataSource source) {
        Intrinsics.f(source, "$this$use");
        source.deleteLikeId(this.val$itemId);
    }

    @Override
    public Object invoke(Object obj) {
        // The cast throws for any argument other than a LikeListDataSource. The result is always
        // Unit.
        deleteLikeIdFrom((LikeListDataSource) obj);
        return Unit.INSTANCE;
    }
}
