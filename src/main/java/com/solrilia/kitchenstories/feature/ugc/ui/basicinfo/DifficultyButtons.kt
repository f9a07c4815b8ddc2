/*
 * Shows three difficulty choices side by side and animates which one is selected. A click only
 * reports the tapped difficulty through onDifficultySelected. The highlight moves only when the
 * caller then calls updateSelection, or showSelection to set an initial state without animation.
 * getButtonFor maps each difficulty to its view for both paths.
 */
package com.solrilia.kitchenstories.feature.ugc.ui.basicinfo

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.TransitionDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.solrilia.kitchenstories.feature.common.extension.RecipeExtensions
import com.solrilia.kitchenstories.feature.common.util.view.inflateLayout
import com.solrilia.kitchenstories.feature.ugc.R
import com.solrilia.kitchenstories.ultron.model.recipe.Difficulty
import com.solrilia.kitchenstories.ultron.model.recipe.Difficulty.easy
import com.solrilia.kitchenstories.ultron.model.recipe.Difficulty.hard
import com.solrilia.kitchenstories.ultron.model.recipe.Difficulty.medium

class DifficultyButtons @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val easyButton = inflateLayout(R.layout.P) as TextView
    private val mediumButton = inflateLayout(R.layout.P) as TextView
    private val hardButton = inflateLayout(R.layout.P) as TextView

    private val selectedTextColor: Int by lazy { ContextCompat.getColor(context, R.color.a) }
    private val unselectedTextColor: Int by lazy { ContextCompat.getColor(context, R.color.d) }

    /**
     * Must be assigned before any button is clicked, because the click listeners call it and an
     * unset lateinit property throws.
     */
    lateinit var onDifficultySelected: ((Difficulty) -> Unit)

    init {
        easyButton.text = RecipeExtensions.getDifficultyLabel(easy, context)
        easyButton.setOnClickListener { onDifficultySelected(easy) }

        mediumButton.text = RecipeExtensions.getDifficultyLabel(medium, context)
        mediumButton.setOnClickListener { onDifficultySelected(medium) }

        hardButton.text = RecipeExtensions.getDifficultyLabel(hard, context)
        hardButton.setOnClickListener { onDifficultySelected(hard) }

        orientation = HORIZONTAL
        addView(easyButton)
        // Zero-size spacers with weight 1 share the free width, which pushes easy to the start,
        // hard to the end and medium between them.
        addView(createSpacer())
        addView(mediumButton)
        addView(createSpacer())
        addView(hardButton)
    }

    private fun getButtonFor(difficulty: Difficulty) = when (difficulty) {
        // a difficulty the client does not know shows as easy, the draft's default
        easy, Difficulty.unknown -> easyButton
        medium -> mediumButton
        hard -> hardButton
    }

    private fun createSpacer() = View(context).apply {
        layoutParams = LayoutParams(0, 0, 1.0f)
    }

    /**
     * Reverses the background transition and fades the text from the selected to the unselected
     * color over 200 ms, then makes the button clickable again. Each button's background must be a
     * TransitionDrawable, or the cast throws.
     */
    private fun resetButton(view: TextView) {
        (view.background as TransitionDrawable).reverseTransition(200)
        with(ObjectAnimator.ofInt(view, "textColor", selectedTextColor, unselectedTextColor)) {
            // ArgbEvaluator blends each color channel separately, whereas plain int interpolation
            // would pass through unrelated colors.
            setEvaluator(ArgbEvaluator())
            duration = 200
            start()
        }
        view.isClickable = true
    }

    private fun selectButton(view: TextView) {
        (view.background as TransitionDrawable).startTransition(200)
        with(ObjectAnimator.ofInt(view, "textColor", unselectedTextColor, selectedTextColor)) {
            setEvaluator(ArgbEvaluator())
            duration = 200
            start()
        }
        // The selected button ignores taps, so choosing the current difficulty again fires no
        // callback.
        view.isClickable = false
    }

    /**
     * Both buttons animate at the same time. The caller supplies the old value because this view
     * keeps no selection state of its own.
     */
    fun updateSelection(previousSelection: Difficulty, newSelection: Difficulty) {
        resetButton(getButtonFor(previousSelection))
        selectButton(getButtonFor(newSelection))
    }

    fun showSelection(difficulty: Difficulty) {
        val view = getButtonFor(difficulty)
        view.setTextColor(selectedTextColor)
        (view.background as TransitionDrawable).startTransition(0)
        view.isClickable = false
    }
}
