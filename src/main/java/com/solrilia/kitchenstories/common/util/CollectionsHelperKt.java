/*
 * Helpers that edit a list in place and return that same list, so the list must be mutable.
 * injectBetween inserts generated items between neighbours, and moveItemTo relocates one element.
 */
package com.solrilia.kitchenstories.common.util;

import java.util.List;
import java.util.ListIterator;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.collections.CollectionsKt;

public final class CollectionsHelperKt {
    public static final <T> List<T> injectBetween(List<T> list, Function1<? super Integer, ? extends T> inject, Function2<? super T, ? super T, Boolean> inBetween) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        Intrinsics.checkNotNullParameter(inject, "inject");
        Intrinsics.checkNotNullParameter(inBetween, "inBetween");
        ListIterator<T> listIterator = list.listIterator();
        while (listIterator.hasNext()) {
            // inBetween sees the current element and the next original one, or null after the
            // last. The new item goes after the current one and is not visited: with a predicate
            // true for non-null pairs, a, b, c becomes a, x1, b, x3, c, where inject receives the
            // index the new item takes.
            if (inBetween.invoke(listIterator.next(), CollectionsKt.getOrNull(list, listIterator.nextIndex())).booleanValue()) {
                listIterator.add(inject.invoke(Integer.valueOf(listIterator.nextIndex())));
            }
        }
        return list;
    }

    public static final <T> List<T> moveItemTo(List<T> list, T item, int index) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        // Only the first equal element is removed. index refers to the list after removal, and an
        // index beyond its new size throws after the item is already gone.
        if (item != null && list.remove(item)) {
            list.add(index, item);
        }
        return list;
    }
}
