/*
 * Shows five tappable stars for picking a one-to-five rating. A tap maps the star's index to a
 * Rating, fills the stars up to it and passes it to the presenter's setRating unless it repeats
 * the last pick. Attaching a presenter draws the presenter's stored rating.
 */
package com.solrilia.kitchenstories.feature.rating.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.LinearLayoutCompat

import com.solrilia.kitchenstories.feature.rating.R
import com.solrilia.kitchenstories.feature.rating.databinding.WidgetSetRatingBinding
import com.solrilia.kitchenstories.feature.rating.presentation.SetRatingWidgetPresenter
import com.solrilia.kitchenstories.repository.common.model.rating.Rating

class SetRatingWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private val binding = WidgetSetRatingBinding.inflate(LayoutInflater.from(context), this, true)
    private val starImageViewList by lazy {
        with(binding) { listOf(star1, star2, star3, star4, star5) }
    }
    /**
     * Index 2, the third star, maps to THREE_STARS. Any index outside 0..4 falls back to NO_RATING
     * through ratingForStarIndex.
     */
    private val ratingByStarIndex = mapOf(
        0 to Rating.ONE_STAR,
        1 to Rating.TWO_STARS,
        2 to Rating.THREE_STARS,
        3 to Rating.FOUR_STARS,
        4 to Rating.FIVE_STARS
    )
    private var currentRating = Rating.NO_RATING

    /**
     * Runs after binding and the star list are initialised, because property initialisers and init
     * blocks execute in declaration order.
     */
    init {
        starImageViewList.forEachIndexed { index, view ->
            view.setOnClickListener { onStarClicked(index, it) }
        }
    }

    var presenter: SetRatingWidgetPresenter? = null
        set(value) {
            // A null assignment is ignored, so once a presenter is set it cannot be cleared.
            if (value != null) {
                field = value
                // Reset so that the first click reaches the presenter even when it equals the
                // rating just drawn.
                currentRating = Rating.NO_RATING
                updateStarImages(value.rating)
            }
        }

    private fun onStarClicked(starIndex: Int, view: View) {
        val rating = ratingForStarIndex(starIndex)
        selectRating(rating)
    }

    private fun selectRating(rating: Rating) {
        if (rating != currentRating) {
            currentRating = rating
            updateStarImages(currentRating)
            presenter?.setRating(currentRating)
        }
    }

    private fun setStarImage(star: ImageView, rating: Boolean) =
        star.setImageResource(if (rating) R.drawable.ic_star_filled else R.drawable.ic_star_empty)

    private fun ratingForStarIndex(index: Int) = ratingByStarIndex[index] ?: Rating.NO_RATING

    // every star up to and including the current rating is shown filled
    private fun updateStarImages(currentRating: Rating) = starImageViewList.forEachIndexed { index, view ->
        setStarImage(view, ratingForStarIndex(index) <= currentRating)
    }
}
