/*
 * Replaces every stored like id with a captured set. SQLiteService.overwriteLikeIds runs it inside
 * withLikeListSource, so the source is open for both steps.
 */
package com.solrilia.kitchenstories.service.persistence;

import com.solrilia.kitchenstories.service.persistence.datasource.LikeListDataSource;

import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class SQLiteService$overwriteLikeIds$1 extends Lambda implements Function1 {
    final Set<String> val$newLikeIds;

    SQLiteService$overwriteLikeIds$1(Set<String> newLikeIds) {
        super(1);
        this.val$newLikeIds = newLikeIds;
    }

    public final void overwriteLikeIdsIn(LikeListDataSource source) {
        Intrinsics.checkNotNullParameter(source, "$this$use");
        // The delete must come first: inserting first and then deleting would wipe the new ids as
        // well. With an empty set, the table ends up empty.
        source.deleteAll();
        source.insertAll(this.val$newLikeIds);
    }

    @Override
    public Object invoke(Object obj) {
        overwriteLikeIdsIn((LikeListDataSource) obj);
        return Unit.INSTANCE;
    }
}
