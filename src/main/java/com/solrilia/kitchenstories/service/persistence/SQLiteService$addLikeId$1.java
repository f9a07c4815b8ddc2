/*
 * Captures one like id and inserts it into whichever like-list source it is given;
 * SQLiteService.addLikeId passes this to withLikeListSource, which opens the source before running
 * it and closes it afterwards.
 */
package com.solrilia.kitchenstories.service.persistence;

import com.solrilia.kitchenstories.service.persistence.datasource.LikeListDataSource;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class SQLiteService$addLikeId$1 extends Lambda implements Function1 {
    final String val$itemId;

    SQLiteService$addLikeId$1(String itemId) {
        super(1);
        this.val$itemId = itemId;
    }

    public final void addLikeIdTo(LikeListDataSource source) {
        // Only the source is checked for null here; the captured id is checked earlier, in
        // addLikeId.
        Intrinsics.checkNotNullParameter(source, "$this$use");
        source.insert(this.val$itemId);
    }

    @Override
    public Object invoke(Object obj) {
        // The untyped argument is cast, so anything other than a LikeListDataSource raises
        // ClassCastException.
        addLikeIdTo((LikeListDataSource) obj);
        return Unit.INSTANCE;
    }
}
