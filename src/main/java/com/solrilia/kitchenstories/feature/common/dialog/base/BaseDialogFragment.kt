/*
 * Base for dialog fragments: it injects dependencies through dagger-android, can inflate a fixed
 * layout, gives the window a rounded Material background and records whether the dialog was
 * dismissed. Injection runs in onCreate before super.onCreate, so viewModelFactory is set before
 * subclass code uses it. onViewCreated then applies the corner radius, and subclasses can resize
 * the window with setUpDialogWindow once the dialog exists.
 */
package com.solrilia.kitchenstories.feature.common.dialog.base

import android.content.DialogInterface
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.solrilia.kitchenstories.base.util.ConfigurationUtils
import com.solrilia.kitchenstories.feature.common.R
import com.solrilia.kitchenstories.feature.common.di.ViewModelInjectable
import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods
import com.solrilia.kitchenstories.feature.common.util.view.ViewHelper
import com.google.android.material.shape.MaterialShapeDrawable
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * The default layoutResId of -1 means nothing is inflated here and onCreateView returns null.
 */
abstract class BaseDialogFragment(@LayoutRes private val layoutResId: Int = -1) : DialogFragment(), BaseViewMethods,
    DismissableDialogFragement,
    ViewModelInjectable {

    @Inject
    override lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Becomes true in onDismiss and stays so unless setDismissed changes it.
     */
    private var dismissed: Boolean = false

    /**
     * Does nothing when the dialog or its window is null. The given sizes go straight into the
     * window attributes, and then each side is capped at its share of the display. With a display
     * height of 2000 and 0.95, a height of 2200 or MATCH_PARENT becomes 1900 and 800 stays.
     * WRAP_CONTENT is kept because it is negative.
     */
    protected fun setUpDialogWindow(
            widthDp: Int,
            heightDp: Int,
            maxWidthPercentage: Float = 0.95f,
            maxHeightPercentage: Float = 0.95f
    ) {
        val window = dialog?.window
        if (window != null) {
            val display: Point = ConfigurationUtils.getDisplaySize(activity)
            val layoutParams: WindowManager.LayoutParams = window.attributes
            layoutParams.width = widthDp
            layoutParams.height = heightDp
            // Cap the size at the given share of the display
            val calculatedHeight = display.y * maxHeightPercentage
            // A display size of zero skips the cap.
            if (calculatedHeight > 0 && (calculatedHeight < heightDp || heightDp == WindowManager.LayoutParams.MATCH_PARENT)) {
                layoutParams.height = calculatedHeight.toInt()
            }
            val calculatedWidth = display.x * maxWidthPercentage
            if (calculatedWidth > 0 && (calculatedWidth < widthDp || widthDp == WindowManager.LayoutParams.MATCH_PARENT)) {
                layoutParams.width = calculatedWidth.toInt()
            }
            window.attributes = layoutParams
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setDialogCornerRadius(resources.getDimensionPixelSize(R.dimen.dialog_corner_radius).toFloat())
    }

    override fun isDismissed(): Boolean = dismissed

    protected fun setDialogCornerRadius(cornerRadius: Float) {
        // The 16dp elevation lets the drawable apply the theme's elevation overlay, and setting it
        // as the window background replaces the default one.
        val materialShapeDrawable = MaterialShapeDrawable.createWithElevationOverlay(
                requireContext(),
                ViewHelper.dpToPxFloat(resources, 16.0)
        )
        materialShapeDrawable.setCornerSize(cornerRadius)
        dialog?.window?.setBackgroundDrawable(materialShapeDrawable)
    }

    fun setDismissed(dismissed: Boolean) {
        this.dismissed = dismissed
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = if (layoutResId != -1) inflater.inflate(layoutResId, container, false) else null

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        setDismissed(true)
    }
}
