/*
 * Predicate in the search-term debounce chain that drops empty strings: test casts to String and
 * passes only when its length is above zero, and a null argument throws.
 */
package com.solrilia.kitchenstories.feature.search.presentation.input;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Predicate;

final class SearchInputResultUseCase$changeSearchStringTriggerSubject$1$1 implements Predicate {
    public static final SearchInputResultUseCase$changeSearchStringTriggerSubject$1$1 INSTANCE = new SearchInputResultUseCase$changeSearchStringTriggerSubject$1$1();

    public final boolean isNotEmpty(String p) {
        Intrinsics.checkNotNullParameter(p, "p0");
        return p.length() > 0;
    }

    @Override
    public boolean test(Object obj) {
        return isNotEmpty((String) obj);
    }
}
