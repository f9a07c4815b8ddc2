package com.solrilia.kitchenstories.feature.common.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

import com.solrilia.kitchenstories.base.util.ConfigurationUtils
import com.solrilia.kitchenstories.feature.common.R
import com.solrilia.kitchenstories.feature.common.di.ViewModelInjectable
import com.solrilia.kitchenstories.feature.common.presentation.BasePresenterMethods
import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods
import com.solrilia.kitchenstories.feature.common.util.view.ViewHelper

import dagger.android.support.AndroidSupportInjection
import com.google.android.material.shape.MaterialShapeDrawable

/**
 * This base dialog fragment takes care of the view's layout and attaches it's content view. If derived from {@link BaseViewMethods} it also links the
 * given view layout to the attached presenter.
 * Therefore a child must pass the layout ID it wants to use, otherwise it takes control over the implementation of the view's layout method
 *
 */
abstract class BaseDialogFragment(@LayoutRes private val layoutId: Int = -1) : DialogFragment(), BaseViewMethods, DismissableDialog, ViewModelInjectable {

    @Inject
    override lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var eventBus: EventBus

    protected open val presenter: BasePresenterMethods? = null
    /**
     * Starts false and only becomes true once onDismiss runs, so isDismissable reports whether
     * this dialog has already been dismissed.
     */
    private var dismissable = false

    override fun isDismissable(): Boolean {
        return dismissable
    }

    open fun setDismissable(dismissable: Boolean) {
        this.dismissable = dismissable
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
        // The presenter is created only after the super call; with no presenter this is skipped.
        presenter?.bindLifecycle(lifecycle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // -1 means no layout was passed; returning null leaves the content view to the subclass.
        return if (layoutId != -1) {
            inflater.inflate(layoutId, container, false)
        } else {
            null
        }
    }

    override fun onStart() {
        // Any exception from this call is swallowed so presenter destroy and super.onStart still run.
        try {
            eventBus.register(this)
        } catch (ignored: Exception) {
            // Nothing to do here
        }
        presenter?.attachView(this)
        super.onStart()
    }

    override fun onStop() {
        eventBus.unregister(this)
        presenter?.onStop()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // remove default background for rounded corner setup
        applyCornerRadius(resources.getDimensionPixelSize(R.dimen.default_dialog_corner_radius).toFloat())
    }

    /**
     * Applies the given corner radius to the dialog container (amount of curvature)
     */
    protected fun applyCornerRadius(cornerRadius: Float) {
        // 16dp is converted to pixels for the current density before the corner radius is set on
        // the drawable.
        val drawable = MaterialShapeDrawable.createWithElevationOverlay(requireContext(), ViewHelper.dpToPxFloat(resources, 16.0)).apply {
            setCornerSize(cornerRadius)
        }

        // Without a dialog or window this changes nothing.
        this.dialog?.window?.setBackgroundDrawable(drawable)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // From here on isDismissable returns true for this instance.
        setDismissable(true)
    }

    /**
     * Attempts to apply the given sizes to the dialog window. Values are interpreted as fixed sizes in pixels. This parameter
     * will always be overridden by the percentage values from {@link #widthPercent} and {@link #heightPercent}, given their
     * value is smaller than the screen size, the rendered window is bigger than this size or the window will not use
     * 'MATCH_PARENT' as the value for the respective size.
     *
     * @param width Pixel size of the dialog's width. Pass WRAP_CONTENT for default behaviour.
     * @param height Pixel size of the dialog's height. Pass WRAP_CONTENT for default behaviour.
     * @param widthPercent Percentage of the screen's width that the dialog must not exceed. Default is 95%
     * @param heightPercent Percentage of the screen's height that the dialog must not exceed. Default is 95%
     */
    protected fun setUpDialogWindow(width: Int, height: Int, widthPercent: Float = .95f, heightPercent: Float = .95f) {
        val window = this.dialog?.window
        // With no dialog window the sizes are not applied at all.
        if (window != null) {
            val screenResolution = ConfigurationUtils.getScreenSize(activity)
            val layoutParams = window.attributes

            // set default values
            layoutParams.width = width
            layoutParams.height = height

            // now limit to percentage sizes
            val heightByRatio = heightPercent * screenResolution.y
            // Example with a 2000px screen height at .95: the cap is 1900. MATCH_PARENT (-1) and a
            // fixed 2400 both become 1900, and a fixed 1200 stays. WRAP_CONTENT (-2) is never
            // below 1900, so it stays and is not capped.
            if (heightByRatio > 0 && (heightByRatio < height || height == FrameLayout.LayoutParams.MATCH_PARENT)) {
                // if height is provided max screen percentage, don't exceed this size or the rendered size
                layoutParams.height = heightByRatio.toInt()
            }

            val widthByRatio = widthPercent * screenResolution.x
            // Same rule as for height, checked against the width set above.
            if (widthByRatio > 0 && (widthByRatio < layoutParams.width || layoutParams.width == FrameLayout.LayoutParams.MATCH_PARENT)) {
                // if width is provided max screen percentage, don't exceed this size or the rendered size
                layoutParams.width = widthByRatio.toInt()
            }

            // The changed attributes take effect only when they are assigned back to the window.
            window.attributes = layoutParams
        }
    }
}
