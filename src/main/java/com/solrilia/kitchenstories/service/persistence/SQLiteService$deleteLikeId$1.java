/*
 * Captures one like id and removes it from the like-list source it is given.
 * SQLiteService.deleteLikeId runs it only inside withLikeListSource, which opens and closes the
 * source around it.
 */
package com.solrilia.kitchenstories.service.persistence;

import com.solrilia.kitchenstories.service.persistence.datasource.LikeListDataSource;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class SQLiteService$deleteLikeId$1 extends Lambda implements Function1 {
    final String val$itemId;

    SQLiteService$deleteLikeId$1(String itemId) {
        super(1);
        this.val$itemId = itemId;
    }

    public final void deleteLikeIdFrom(LikeListDataSource source) {
        Intrinsics.checkNotNullParameter(source, "$this$use");
        // The id was already checked for null in deleteLikeId, so only the source is checked here.
        source.delete(this.val$itemId);
    }

    @Override
    public Object invoke(Object obj) {
        deleteLikeIdFrom((LikeListDataSource) obj);
        return Unit.INSTANCE;
    }
}
