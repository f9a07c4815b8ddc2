/*
 * Builds a row of six fraction buttons in code and reports the text of the tapped one to a
 * callback. Every button shares one click listener, which reads the clicked TextView's label and
 * passes it to onFractionClicked.
 */
package com.solrilia.kitchenstories.feature.ugc.ui.ingredients.edit

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.solrilia.kitchenstories.feature.common.util.view.inflateLayout
import com.solrilia.kitchenstories.feature.ugc.R

class UgcFractionButtons @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {
    private val quarterButton: TextView
    private val threeQuartersButton: TextView
    private val halfButton: TextView
    private val thirdButton: TextView
    private val twoThirdsButton: TextView
    private val eighthButton: TextView

    /**
     * Must be assigned before any button is tapped, because a click while it is unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onFractionClicked: (String) -> Unit

    /**
     * Works only on TextViews, and it passes on the glyph shown, such as "½", not a numeric value.
     */
    private val onClickListener: OnClickListener = OnClickListener {
        onFractionClicked((it as TextView).text.toString())
    }

    init {
        // The first button drops its start margin and the last drops its end margin, so the row
        // sits flush with this layout's edges; the casts need the inflated buttons to carry margin
        // layout params.
        eighthButton = (inflateLayout(R.layout.ugc_fraction_button) as TextView).apply {
            layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                marginStart = 0
            }
            text = "⅛"
            setOnClickListener(onClickListener)
        }
        quarterButton = (inflateLayout(R.layout.ugc_fraction_button) as TextView).apply {
            text = "¼"
            setOnClickListener(onClickListener)
        }
        thirdButton = (inflateLayout(R.layout.ugc_fraction_button) as TextView).apply {
            text = "⅓"
            setOnClickListener(onClickListener)
        }
        halfButton = (inflateLayout(R.layout.ugc_fraction_button) as TextView).apply {
            text = "½"
            setOnClickListener(onClickListener)
        }
        twoThirdsButton = (inflateLayout(R.layout.ugc_fraction_button) as TextView).apply {
            text = "⅔"
            setOnClickListener(onClickListener)
        }
        threeQuartersButton = (inflateLayout(R.layout.ugc_fraction_button) as TextView).apply {
            layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                marginEnd = 0
            }
            text = "¾"
            setOnClickListener(onClickListener)
        }

        // The order of the addView calls, not the order of the declarations, sets the order on
        // screen: from ⅛ up to ¾.
        addView(eighthButton)
        addView(quarterButton)
        addView(thirdButton)
        addView(halfButton)
        addView(twoThirdsButton)
        addView(threeQuartersButton)
    }

}
