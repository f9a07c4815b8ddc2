/*
 * Maps a float rating in 0..1 to half-star steps of 0.125. NO_RATING covers negatives, and values
 * above 1 clamp to FIVE_STARS.
 */
package com.solrilia.kitchenstories.repository.rating

enum class Rating(val value: Float) {
    NO_RATING(-1f),
    ONE_STAR(.0f),
    ONE_AND_A_HALF_STARS(.125f),
    TWO_STARS(.25f),
    TWO_AND_A_HALF_STARS(.375f),
    THREE_STARS(.5f),
    THREE_AND_A_HALF_STARS(.625f),
    FOUR_STARS(.75f),
    FOUR_AND_A_HALF_STARS(.875f),
    FIVE_STARS(1f);

    companion object {
        /**
         * Half the step between entries: 10 values minus 2 gives 8, so 0.5 / 8 = 0.0625.
         */
        private val ratingSpan: Double by lazy { (0.5 / (values().size - 2).toFloat()) }

        /**
         * An in-range value picks the entry whose ±0.0625 window holds it: 0.3 falls in TWO_STARS'
         * [0.1875, 0.3125).
         */
        fun fromValue(value: Float): Rating {
            return when {
                value < 0 -> NO_RATING
                value > 1 -> FIVE_STARS
                else -> values().asSequence().first { value >= it.value - ratingSpan && value < it.value + ratingSpan }
            }
        }
    }
}
