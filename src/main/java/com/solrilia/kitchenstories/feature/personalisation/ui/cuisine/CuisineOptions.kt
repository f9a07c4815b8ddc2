/*
 * Shows cuisine choices as a two-column grid and rebuilds every child view from a list of UI
 * states on each call. Each option gets a localized label, a background for its selected state,
 * and a click handler that passes its option to optionListener.
 */
package com.solrilia.kitchenstories.feature.personalisation.ui.cuisine

import android.content.Context
import android.util.AttributeSet
import android.widget.GridLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.solrilia.kitchenstories.feature.common.util.view.inflateLayout
import com.solrilia.kitchenstories.feature.personalisation.R
import com.solrilia.kitchenstories.feature.personalisation.presentation.cuisine.CuisineOptionUiState
import com.solrilia.kitchenstories.repository.personalisation.model.CuisineOptionValues
import com.solrilia.kitchenstories.repository.personalisation.model.CuisineOptionValuesType

class CuisineOptions @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : GridLayout(context, attrs, defStyleAttr) {
    /**
     * Must be assigned before any option is clicked, because reading an unassigned lateinit
     * property throws.
     */
    lateinit var optionListener: (CuisineOptionValues) -> Unit
    private val selectedBackground = ResourcesCompat.getDrawable(resources, R.drawable.a, null)
    private val unselectedBackground = ResourcesCompat.getDrawable(resources, R.drawable.b, null)

    init {
        columnCount = 2
    }

    /**
     * There is no else branch, so every new CuisineOptionValuesType constant needs its own label
     * case here.
     */
    private fun CuisineOptionValuesType.getLabelResId() = when (this) {
        CuisineOptionValuesType.ASIAN -> R.string.h
        CuisineOptionValuesType.BRITISH -> R.string.i
        CuisineOptionValuesType.EUROPEAN -> R.string.j
        CuisineOptionValuesType.FRENCH -> R.string.k
        CuisineOptionValuesType.GERMAN -> R.string.l
        CuisineOptionValuesType.GREEK -> R.string.m
        CuisineOptionValuesType.ITALIAN -> R.string.n
        CuisineOptionValuesType.MEXICAN -> R.string.o
    }

    fun showOptions(options: List<CuisineOptionUiState>) {
        removeAllViews()
        options.forEach {
            val optionView = inflateLayout(R.layout.f)
            val textView = optionView.findViewById<TextView>(R.id.h)!!
            // Inside replaceFirstChar, it is the first character of the label, so only that one
            // character is titlecased.
            textView.text = resources.getString(it.option.value.getLabelResId()).replaceFirstChar { it.titlecase() }
            addView(optionView)
            // The clicked view is ignored. Here it is the forEach element, so each view reports
            // its own option.
            optionView.setOnClickListener { _ -> optionListener(it.option) }
            optionView.background = if (it.selected) selectedBackground else unselectedBackground
        }
    }
}
