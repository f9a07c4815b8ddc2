package com.solrilia.kitchenstories.common.util;

import java.util.List;
import java.util.ListIterator;

import unnamed.bz0;
import unnamed.ef1;
import unnamed.pz0;
import unnamed.st;

public final class CollectionsHelperKt {
    /**
     * Modifies and returns the same list, so it must support ListIterator.add. An element inserted
     * by add is not returned by next(), so injected items are never tested again. inject receives
     * the index the new item will occupy.
     */
    public static final <T> List<T> injectBetween(List<T> injectBetween, bz0<? super Integer, ? extends T> inject, pz0<? super T, ? super T, Boolean> inBetween) {
        ef1.f(injectBetween, "<this>");
        ef1.f(inject, "inject");
        ef1.f(inBetween, "inBetween");
        ListIterator<T> listIterator = injectBetween.listIterator();
        while (listIterator.hasNext()) {
            if (inBetween.v(listIterator.next(), (T) st.U(injectBetween, listIterator.nextIndex())).booleanValue()) {
                listIterator.add(inject.invoke(Integer.valueOf(listIterator.nextIndex())));
            }
        }
        return injectBetween;
    }

    /**
     * Only the first equal element is removed. The index counts positions after that removal, so
     * it may be at most size minus one. A null or absent item leaves the list unchanged.
     */
    public static final <T> List<T> moveItemTo(List<T> moveItemTo, T t, int i) {
        ef1.f(moveItemTo, "<this>");
        if (t != null && moveItemTo.remove(t)) {
            moveItemTo.add(i, t);
        }
        return moveItemTo;
    }
}
