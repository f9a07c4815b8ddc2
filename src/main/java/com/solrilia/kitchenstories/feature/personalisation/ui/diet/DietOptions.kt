/*
 * A vertical list view that builds one clickable row per diet option, with a label and icon chosen
 * by the option's type, and marks one row as selected by swapping row backgrounds. Highlighting
 * walks the current child rows by position, so indices match the order of the list last passed to
 * setOptions. The optionListener must be assigned before any row is clicked, or the lateinit
 * access throws.
 */
package com.solrilia.kitchenstories.feature.personalisation.ui.diet

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import com.solrilia.kitchenstories.feature.common.util.view.inflate
import com.solrilia.kitchenstories.feature.personalisation.R
import com.solrilia.kitchenstories.repository.personalisation.model.DietOptionValues
import com.solrilia.kitchenstories.repository.personalisation.model.DietOptionValuesType

@SuppressLint("UseCompatLoadingForDrawables")
class DietOptions @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
    }

    /**
     * Only vegan, vegetarian and omnivore are mapped here and in labelResFor, so any other type
     * makes setOptions throw UnknownError.
     */
    private fun iconResFor(type: DietOptionValuesType) = when (type) {
        DietOptionValuesType.VEGAN -> R.drawable.d
        DietOptionValuesType.VEGETARIAN -> R.drawable.e
        DietOptionValuesType.OMNIVORE -> R.drawable.c
        else -> throw UnknownError("Unknown type")
    }

    private fun labelResFor(type: DietOptionValuesType) = when (type) {
        DietOptionValuesType.VEGAN -> R.string.f
        DietOptionValuesType.VEGETARIAN -> R.string.g
        DietOptionValuesType.OMNIVORE -> R.string.e
        else -> throw UnknownError("Unknown type")
    }

    lateinit var optionListener: (DietOptionValues) -> Unit

    fun setOptions(options: List<DietOptionValues>) {
        // Clearing first makes repeated calls replace rows rather than append them, which keeps
        // each child index equal to its list index.
        removeAllViews()

        options.forEach { option ->
            val view = inflate(R.layout.g)
            val label = view.findViewById<TextView>(R.id.l)!!
            // Only the first character is title-cased, so "vegan" becomes "Vegan".
            label.text = resources.getString(labelResFor(option.value)).replaceFirstChar { it.titlecase() }
            val icon = view.findViewById<ImageView>(R.id.i)!!
            icon.setImageResource(iconResFor(option.value))
            addView(view)
            // The listener is read at click time, so it may be assigned after setOptions as long
            // as that happens before a click.
            view.setOnClickListener { optionListener(option) }
        }
    }

    /**
     * An index outside the rows, such as -1, gives every row the unselected background.
     */
    fun highlightSelection(selected: Int) {
        children.forEachIndexed { index, view ->
            view.background = if (selected == index) {
                ResourcesCompat.getDrawable(resources, R.drawable.a, null)
            } else {
                ResourcesCompat.getDrawable(resources, R.drawable.b, null)
            }
        }
    }
}
