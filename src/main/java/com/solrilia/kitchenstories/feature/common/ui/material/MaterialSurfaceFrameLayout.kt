/*
 * Gives a FrameLayout a Material shape background whose elevation overlay follows the view's
 * elevation. The drawable is built once at construction. After that, attaching to a window and
 * every elevation change pass elevation values on to it through MaterialShapeUtils.
 */
package com.solrilia.kitchenstories.feature.common.ui.material

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.core.view.ViewCompat

import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.MaterialShapeUtils

open class MaterialSurfaceFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        applySurfaceBackground(context)
    }

    private fun applySurfaceBackground(context: Context) {
        // Reads elevation during construction, so the value is whatever the superclass constructor
        // applied from attributes. Later changes arrive through setElevation.
        val background = MaterialShapeDrawable.createWithElevationOverlay(context, ViewCompat.getElevation(this)
        ).apply {
            setTintList(backgroundTintList)
        }

        ViewCompat.setBackground(this, background)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Adds up ancestor elevations so the overlay matches the view's absolute elevation, which
        // can only be known once the view is attached.
        MaterialShapeUtils.setParentAbsoluteElevation(this)
    }

    override fun setElevation(elevation: Float) {
        super.setElevation(elevation)
        MaterialShapeUtils.setElevation(this, elevation)
    }
}
