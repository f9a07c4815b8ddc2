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
import com.google.android.material.shape.MaterialShapeDrawable

/**
 * Subclasses provide a presenter by overriding getPresenter. It gets lifecycle registration in I5
 * and attach and detach calls in f6 and g6.
 */
abstract class BaseBottomSheetDialogFragment(private val resLayout: Int) :
    BottomSheetDialogFragment(), BaseViewMethods, DismissableDialog, ViewModelInjectable {

    override lateinit var viewModelFactory: ViewModelProvider.Factory

    private var presenter: BasePresenterMethods? = null
    private var dismissed = false
    /**
     * Lazy, so the first access fixes the result. If e7() is not an a at that moment, this stays
     * null for good.
     */
    protected val bottomSheetBehavior: BottomSheetBehavior<FrameLayout>? by lazy {
        (e7() as? BottomSheetDialog)?.f()
    }

    override fun M5(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(resLayout, container, false)
    }

    override fun I5(savedInstanceState: Bundle?) {
        AndroidSupportInjection.inject(this)
        super.I5(savedInstanceState)
        getPresenter()?.registerLifecycle(B())
    }

    override fun f6() {
        // Attach happens before super.f6 and detach before super.g6, so the presenter holds the
        // view only between those calls.
        getPresenter()?.attachView(this)
        super.f6()
        updateSheetWidth()
    }

    override fun g6() {
        getPresenter()?.detachView()
        super.g6()
    }

    override fun h6(view: View, savedInstanceState: Bundle?) {
        super.h6(view, savedInstanceState)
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
        bottomSheetBehavior?.k0((Screen.getHeight() * peekHeightRatio).toInt())
    }

    override fun isDismissable(): Boolean {
        return dismissed
    }

    private fun updateBackground() {
        // 16 dp is converted to pixels for the current resources before nb0.m receives it.
        k5()?.background = MaterialShapeDrawable.createWithElevationOverlay(H6(), ViewHelper.convertDpToPx(a5(), 16.0))
    }

    private fun updateSheetWidth() {
        e7()?.window?.setLayout(
            a5().getDimensionPixelSize(R.dimen.bottomsheet_default_sheet_width),
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }
}
