/*
 * Clips the frame's children to a rounded rectangle. It does this by giving the view an outline
 * provider and turning on outline clipping. The radius starts at the default dialog corner radius
 * dimension and can be changed at runtime.
 */
package com.solrilia.kitchenstories.feature.common.view

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import com.solrilia.kitchenstories.feature.common.R

/**
 * A frame that clips its children to a rectangle with rounded corners.
 */
open class RoundedFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var cornerRadius: Float = resources.getDimension(R.dimen.default_dialog_corner_radius)
        set(value) {
            // Storing the field alone would keep the old outline; invalidateOutline makes the
            // provider run again with the new radius.
            field = value
            invalidateOutline()
        }

    init {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // The outline spans the current width and height, so it follows every resize.
                outline.setRoundRect(0, 0, view.width, view.height, cornerRadius)
            }
        }
        clipToOutline = true
    }
}
