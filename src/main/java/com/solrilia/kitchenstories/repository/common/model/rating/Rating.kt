/*
 * Maps a fractional star value to the nearest half-star rating.
 */
package com.solrilia.kitchenstories.repository.common.model.rating

/**
 * Rating enumerations with their star values between 0 and 1; [NO_RATING] is negative.
 */
enum class Rating constructor(val starValue: Float) {
    NO_RATING(-1f),
    ONE_STAR(0f),
    ONE_AND_A_HALF_STARS(12.5f / 100f),
    TWO_STARS(25f / 100f),
    TWO_AND_A_HALF_STARS(37.5f / 100f),
    THREE_STARS(50f / 100f),
    THREE_AND_A_HALF_STARS(62.5f / 100f),
    FOUR_STARS(75f / 100f),
    FOUR_AND_A_HALF_STARS(87.5f / 100f),
    FIVE_STARS(1f);

    companion object {
        fun fromStarValue(value: Float): Rating {
            return when {
                value < 0 -> NO_RATING
                value > 1 -> FIVE_STARS
                else -> values().asSequence().first { value >= (it.starValue - ratingSpan) && value < (it.starValue + ratingSpan) }
            }
        }

        /**
         * With ten entries this is 0.5 / 8 = 0.0625, half the 0.125 step between neighbours.
         */
        private val ratingSpan: Double by lazy { 0.5 / ((values().size.toFloat() - 2.0)) }
    }
}
