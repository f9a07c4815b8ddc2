/*
 * Turns an Ultron user rating into the shared Rating by passing its star value to
 * Rating.Companion.fromStarValue.
 */
package com.solrilia.kitchenstories.repository.common.model.rating;

import com.solrilia.kitchenstories.ultron.model.rating.UltronUserRating;

import kotlin.jvm.internal.Intrinsics;

public final class RatingMapperKt {
    public static final Rating mapUltronUserRating(UltronUserRating ultronUserRating) {
        Intrinsics.checkNotNullParameter(ultronUserRating, "<this>");
        return Rating.Companion.fromStarValue(ultronUserRating.getRating());
    }
}
