/*
 * Renders a CookingTimeState as unit, hours and minutes texts above a container whose background
 * is a progress drawable. Each bindState call overwrites every text, visibility and colour it
 * touches, so a reused view keeps nothing from an earlier state. In the error state the drawable
 * is forced to full progress, and both the drawable and the minutes text take the error colour.
 */
package com.solrilia.kitchenstories.feature.common.view.cookingtime

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.solrilia.kitchenstories.feature.common.R
import com.solrilia.kitchenstories.feature.common.databinding.ViewCookingTimeBinding
import com.solrilia.kitchenstories.feature.common.presentation.recipe.CookingTimeState

class CookingTimeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = ViewCookingTimeBinding.inflate(LayoutInflater.from(context), this)
    /**
     * One drawable instance is the container background for the view's whole lifetime; bindState
     * only mutates its progress and colour.
     */
    private val drawable = CookingTimeDrawable(context)
    private val defaultCircleColor by lazy { ContextCompat.getColor(context, R.color.h) }
    private val defaultTextColor by lazy { ContextCompat.getColor(context, R.color.m) }
    private val errorColor by lazy { ContextCompat.getColor(context, R.color.e) }

    init {
        orientation = VERTICAL
        binding.timeContainer.background = drawable
    }

    fun bindState(state: CookingTimeState) {
        binding.unitText.text = state.unit
        // A null hours or minutes value hides its text view instead of showing it empty, while the
        // text is still assigned.
        binding.labelText.isVisible = state.hours != null
        binding.labelText.text = state.hours
        binding.valueText.isVisible = state.minutes != null
        binding.valueText.text = state.minutes
        if (state.isError) {
            binding.valueText.setTextColor(errorColor)
            drawable.setProgress(1f)
            drawable.setProgressColor(errorColor)
        } else {
            binding.valueText.setTextColor(defaultTextColor)
            drawable.setProgress(state.progress)
            drawable.setProgressColor(defaultCircleColor)
        }
    }

}
