/*
 * Draws a five-star rating row plus a label from an average rating and a rating count. setRating
 * is the only entry point: each star index is tied to a Rating value, and the star image is picked
 * by comparing that value with the Rating derived from the average.
 */
package com.solrilia.kitchenstories.feature.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import com.solrilia.kitchenstories.common.util.NumberHelper
import com.solrilia.kitchenstories.feature.common.R
import com.solrilia.kitchenstories.feature.common.databinding.WidgetRatingBinding
import com.solrilia.kitchenstories.repository.common.model.rating.Rating

class RatingWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    /**
     * Inflates the layout and attaches it to this view, so the stars and label are children of the
     * widget itself.
     */
    private val binding: WidgetRatingBinding =
        WidgetRatingBinding.inflate(LayoutInflater.from(context), this, true)
    private val starImageViews by lazy {
        listOf(binding.star1, binding.star2, binding.star3, binding.star4, binding.star5)
    }

    /**
     * Maps star position 0..4 to the Rating that star stands for. Every index in starImageViews
     * has an entry, so the NO_RATING fallback below is not reached for these five stars.
     */
    private val mapImageViewToTargetRating =
        mapOf(
            0 to Rating.ONE_STAR,
            1 to Rating.TWO_STARS,
            2 to Rating.THREE_STARS,
            3 to Rating.FOUR_STARS,
            4 to Rating.FIVE_STARS
        )

    fun setRating(rating: Float, ratingCount: Int) {
        // A count of 5 or fewer shows the too-low text and five empty stars, whatever the average.
        // For example, count 5 gives empty stars and count 6 gives drawn stars.
        if (ratingCount <= 5) {
            binding.ratingLabel.text = resources.getString(R.string.rating_count_too_low)
            starImageViews.forEach { imageView ->
                setStarImage(imageView, StarState.EMPTY)
            }
        } else {
            binding.ratingLabel.text = resources.getString(R.string.rating_count, NumberHelper.formatCount(ratingCount))

            val targetRating = Rating.fromStarValue(rating)
            // Stars are compared by enum ordinal. If FOUR_STARS directly follows THREE_STARS and
            // the target is THREE_STARS, indices 0 to 2 are full, index 3 is half and index 4 is
            // empty.
            starImageViews.forEachIndexed { index, imageView ->
                val imageViewRating = mapImageViewToTargetRating[index] ?: Rating.NO_RATING

                // the star one step above the target rating is drawn half filled
                when {
                    // The half check must come first, because that star fails the >= test and
                    // would otherwise fall through to EMPTY.
                    targetRating.ordinal - imageViewRating.ordinal == -1 -> setStarImage(imageView, StarState.HALF)
                    targetRating >= imageViewRating -> setStarImage(imageView, StarState.FULL)
                    else -> setStarImage(imageView, StarState.EMPTY)
                }
            }
        }
    }

    private fun setStarImage(imageView: ImageView, state: StarState) {
        when (state) {
            StarState.EMPTY -> {
                imageView.setImageResource(R.drawable.ic_star_empty)
            }
            StarState.HALF -> {
                imageView.setImageResource(R.drawable.ic_star_half)
            }
            StarState.FULL -> {
                imageView.setImageResource(R.drawable.ic_star_full)
            }
        }
    }

    private enum class StarState {
        EMPTY, HALF, FULL
    }
}
