package com.solrilia.kitchenstories.feature.common.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import com.solrilia.kitchenstories.feature.common.R
import com.solrilia.kitchenstories.feature.common.di.ViewModelInjectable
import com.solrilia.kitchenstories.feature.common.presentation.BasePresenterMethods
import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods
import com.solrilia.kitchenstories.feature.common.util.Screen
import com.solrilia.kitchenstories.feature.common.util.view.ViewHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import com.google.android.material.shape.MaterialShapeDrawable

/**
 * Subclasses provide a presenter by overriding getPresenter. It gets lifecycle registration in
 * onCreate and attach and detach calls in onStart and onStop.
 */
abstract class BaseBottomSheetDialogFragment(private val resLayout: Int) :
    BottomSheetDialogFragment(), BaseViewMethods, DismissableDialog, ViewModelInjectable {

    @Inject
    override lateinit var viewModelFactory: ViewModelProvider.Factory

    private var presenter: BasePresenterMethods? = null
    private var dismissed = false
    /**
     * Lazy, so the first access fixes the result. If dialog is not an a at that moment, this stays
     * null for good.
     */
    protected val bottomSheetBehavior: BottomSheetBehavior<FrameLayout>? by lazy {
        (dialog as? BottomSheetDialog)?.behavior
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(resLayout, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
        getPresenter()?.bindLifecycle(lifecycle)
    }

    override fun onStart() {
        // Attach happens before super.onStart and detach before super.onStop, so the presenter holds the
        // view only between those calls.
        getPresenter()?.attachView(this)
        super.onStart()
        updateSheetWidth()
    }

    override fun onStop() {
        getPresenter()?.detachView()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateBackground()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Only ever set true here. Once dismissed, isDismissable stays true unless a subclass
        // calls setDismissed(false).
        setDismissed(true)
    }

    protected open fun getPresenter(): BasePresenterMethods? {
        return presenter
    }

    open fun setDismissed(dismissed: Boolean) {
        this.dismissed = dismissed
    }

    fun setPeekHeightRatio(peekHeightRatio: Float) {
        // The ratio is a fraction of screen height. For example, 0.5 with a height of 2000 passes
        // 1000, and toInt truncates. Without a behavior, nothing happens.
        bottomSheetBehavior?.setPeekHeight((Screen.instance.height * peekHeightRatio).toInt())
    }

    override fun isDismissable(): Boolean {
        return dismissed
    }

    private fun updateBackground() {
        // 16 dp is converted to pixels for the current resources before createWithElevationOverlay receives it.
        view?.background = MaterialShapeDrawable.createWithElevationOverlay(requireContext(), ViewHelper.dpToPxFloat(resources, 16.0))
    }

    private fun updateSheetWidth() {
        dialog?.window?.setLayout(
            resources.getDimensionPixelSize(R.dimen.bottomsheet_default_sheet_width),
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }
}
