/*
 * A FrameLayout that inflates view_premium_badge into itself and shows its text in the first
 * child, which it treats as a TextView. The text comes from the text XML attribute or from either
 * setText overload.
 */
package com.solrilia.kitchenstories.feature.common.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.solrilia.kitchenstories.feature.common.R
import com.solrilia.kitchenstories.feature.common.util.view.inflateLayout

class PremiumBadgeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        // The layout is inflated first, because applyAttributes writes to child 0.
        inflateLayout(R.layout.view_premium_badge, true)
        applyAttributes(context, attrs)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.PremiumBadgeView, 0, 0)
        // Without the attribute, the text from the inflated layout stays as it is.
        if (array.hasValue(R.styleable.PremiumBadgeView_text)) {
            updateText(array.getString(R.styleable.PremiumBadgeView_text))
        }
        array.recycle()
    }

    private fun updateText(sequence: CharSequence?) {
        (getChildAt(0) as TextView).setText(sequence)
    }

    fun setText(textRes: Int) {
        updateText(context.resources.getText(textRes))
    }

    fun setText(sequence: CharSequence?) {
        updateText(sequence)
    }
}
