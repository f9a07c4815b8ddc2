/*
 * Function object that turns a cuisine option into its query string; buildSearchRequest uses it
 * when joining the selected cuisines.
 */
package com.solrilia.kitchenstories.repository.personalisation;

import com.solrilia.kitchenstories.repository.personalisation.model.CuisineOptionValuesType;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class PersonalisationRepositoryKt$createSearchRequest$1$1 extends Lambda<CharSequence>
        implements Function1<CuisineOptionValuesType, CharSequence> {
    /**
     * A single shared instance, since the function holds no state and one object serves every
     * join.
     */
    public static final PersonalisationRepositoryKt$createSearchRequest$1$1 INSTANCE = new PersonalisationRepositoryKt$createSearchRequest$1$1();

    PersonalisationRepositoryKt$createSearchRequest$1$1() {
        super(1);
    }

    @Override
    public final CharSequence invoke(CuisineOptionValuesType cuisineOptionValuesType) {
        Intrinsics.checkNotNullParameter(cuisineOptionValuesType, "it");
        // Returns the cuisine's query text as is; checkNotNullParameter throws on a null option.
        return cuisineOptionValuesType.getQuery();
    }
}
