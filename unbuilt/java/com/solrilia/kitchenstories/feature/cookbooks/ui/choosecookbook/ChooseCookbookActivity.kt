/*
 * Shows a cookbook chooser as a bottom sheet and passes the user's choices to a presenter. The
 * presenter is built by PresenterInjectionDelegate from the intent's feed item, open-from tracking
 * value and optional source cookbook id. It then drives the screen through the ViewMethods
 * overrides, which mostly forward to ChooseCookbookBottomSheetLayout. The sheet starts
 * transparent, becomes visible on its first peeked state, and is expanded again after recreation
 * if it was expanded before. Back presses and sheet dismissal both notify the presenter and finish
 * the activity.
 */
package com.solrilia.kitchenstories.feature.cookbooks.ui.choosecookbook

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import com.solrilia.kitchenstories.base.util.ConfigurationUtils
import com.solrilia.kitchenstories.feature.common.dialog.ProgressDialog
import com.solrilia.kitchenstories.feature.common.extension.getTrackPropertyValue
import com.solrilia.kitchenstories.feature.common.presentation.PresenterInjectionDelegate
import com.solrilia.kitchenstories.feature.common.ui.BaseActivity
import com.solrilia.kitchenstories.feature.common.util.view.drawBehindStatusBar
import com.solrilia.kitchenstories.feature.common.util.view.showSnackBar
import com.solrilia.kitchenstories.feature.common.util.view.withSystemWindowInsetTop
import com.solrilia.kitchenstories.feature.common.view.TimerView
import com.solrilia.kitchenstories.feature.cookbooks.R
import com.solrilia.kitchenstories.feature.cookbooks.presentation.choosecookbook.ChooseCookbookPresenter
import com.solrilia.kitchenstories.feature.cookbooks.presentation.choosecookbook.PresenterMethods
import com.solrilia.kitchenstories.feature.cookbooks.presentation.choosecookbook.ViewMethods
import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItem
import com.solrilia.kitchenstories.repository.common.model.user.Cookbook
import com.solrilia.kitchenstories.tracking.constants.PropertyValue
import com.flipboard.bottomsheet.BaseViewTransformer
import com.flipboard.bottomsheet.BottomSheetLayout
import com.flipboard.bottomsheet.OnSheetDismissedListener

class ChooseCookbookActivity : BaseActivity(), ViewMethods {
    override val containerView: View
        get() = bottomSheetLayout

    override val snackBarAnchorView: View
        get() = bottomSheetLayout

    override val layoutResource: Int
        get() = R.layout.activity_choose_cookbook

    override val timerView: TimerView?
        get() = null

    /**
     * The lambda hands the intent data to the presenter. A missing open-from value falls back to
     * PropertyValue.NONE, and the source cookbook id may be null.
     */
    override val presenter: PresenterMethods by PresenterInjectionDelegate(
        ChooseCookbookPresenter::class.java
    ) {
        setPresenterData(
            intent.getParcelableExtra<FeedItem>("extra_feed_item"),
            intent.extras?.getTrackPropertyValue("extra_open_from") ?: PropertyValue.NONE,
            intent.getStringExtra("extra_move_from_cookbook_id")
        )
    }

    /**
     * The dialog fragment is kept by the fragment manager across recreation, but this field is
     * not, so restoreProgressDialog looks it up again by its tag.
     */
    private var progressDialog: ProgressDialog? = null
    private val bottomSheetLayout: BottomSheetLayout by lazy {
        findViewById<BottomSheetLayout>(R.id.bottomsheet)
    }

    private val chooseCookbookBottomSheetLayout: ChooseCookbookBottomSheetLayout by lazy {
        ChooseCookbookBottomSheetLayout(this, presenter)
    }

    /**
     * Set from saved state when the sheet was expanded before recreation. It is used once, on the
     * next peeked state, and then cleared.
     */
    private var shouldExpand: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both enter and exit use do_not_move, so the activity itself does not animate in.
        @Suppress("DEPRECATION")
        overridePendingTransition(R.anim.do_not_move, R.anim.do_not_move)
        initBottomSheet()
        bottomSheetLayout.drawBehindStatusBar()

        // Must be read before the sheet reaches PEEKED, so that onBottomSheetStateChanged can act
        // on it.
        savedInstanceState?.let { shouldExpand = it.getBoolean(EXTRA_IS_EXPANDED) }

        // The peek height is a share of the screen height. On a screen 2000 px tall it is 1000 px
        // when use_expanded_peek_sheet_size is true, otherwise 600 px.
        bottomSheetLayout.setPeekSheetTranslation(
            if (resources.getBoolean(R.bool.use_expanded_peek_sheet_size))
                ConfigurationUtils.getScreenSize(this).y * 0.5f
            else
                ConfigurationUtils.getScreenSize(this).y * 0.3f
        )
        restoreProgressDialog()
    }

    override fun onBackPressed() {
        // Same steps as the sheet's dismissed listener, so back and swipe-dismiss end the screen
        // the same way.
        presenter.onChooserDismissed()
        finish()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(
            EXTRA_IS_EXPANDED,
            bottomSheetLayout.state == BottomSheetLayout.State.EXPANDED
        )
        super.onSaveInstanceState(outState)
    }

    override fun dismissProgressDialog() {
        progressDialog?.dismiss()
    }

    override fun renderCookbookList(cookbooks: List<Cookbook>) {
        chooseCookbookBottomSheetLayout.showCookbooks(cookbooks)
    }

    override fun showErrorState(@StringRes errorMessageRes: Int) {
        chooseCookbookBottomSheetLayout.showError(errorMessageRes)
    }

    override fun showLoadingState() {
        chooseCookbookBottomSheetLayout.showLoadingIndicator()
    }

    override fun showProgressDialog() {
        // Shown under the tag that restoreProgressDialog searches for.
        progressDialog = ProgressDialog()
        progressDialog?.show(supportFragmentManager, "ProgressDialog")
    }

    override fun showSaveToCookbookError(@StringRes errorMessageRes: Int) {
        snackBarAnchorView.showSnackBar(errorMessageRes)
    }

    override fun updateCookbookChooser(feedItem: FeedItem, feedTitle: String, isOffline: Boolean) {
        chooseCookbookBottomSheetLayout.updateState(feedItem, feedTitle, isOffline)
    }

    private fun initBottomSheet() {
        // Starts invisible. onBottomSheetStateChanged makes it opaque once the sheet first peeks.
        chooseCookbookBottomSheetLayout.alpha = 0f
        chooseCookbookBottomSheetLayout.setHeaderContainerClickListener { onBottomSheetHeaderClicked() }

        // Captured by the transformer below. It stays 0 until the inset callback delivers the top
        // inset.
        var statusBarHeight = 0
        containerView.withSystemWindowInsetTop {
            statusBarHeight = it
        }

        bottomSheetLayout.showWithSheetView(
            chooseCookbookBottomSheetLayout,
            object : BaseViewTransformer() {
                override fun transformView(
                    translation: Float,
                    sheetHeight: Float,
                    peekedSheetHeight: Float,
                    parent: BottomSheetLayout,
                    sheetView: View
                ) {
                    onBottomSheetTranslation(
                        translation,
                        sheetHeight,
                        peekedSheetHeight,
                        statusBarHeight
                    )
                }
            })

        bottomSheetLayout.addOnSheetStateChangeListener { state -> onBottomSheetStateChanged(state) }
        bottomSheetLayout.addOnSheetDismissedListener(OnSheetDismissedListener {
            presenter.onChooserDismissed()
            finish()
        })
    }

    private fun restoreProgressDialog() {
        progressDialog = (supportFragmentManager.findFragmentByTag("ProgressDialog")
                as? ProgressDialog)
    }

    /**
     * On every peeked state the header padding is cleared and the sheet is made opaque if still
     * hidden. A pending expansion runs only once.
     */
    private fun onBottomSheetStateChanged(state: BottomSheetLayout.State) {
        if (state === BottomSheetLayout.State.PEEKED) {
            chooseCookbookBottomSheetLayout.updateHeaderContainerPaddingTop(0)
            if (shouldExpand) {
                bottomSheetLayout.expandSheet()
                shouldExpand = false
            }
            if (chooseCookbookBottomSheetLayout.alpha <= 0f) {
                chooseCookbookBottomSheetLayout.alpha = 1f
            }
        }
    }

    // Shrinks the collapsing container while the sheet moves, and pads the header
    // below the status bar once the sheet top reaches it.
    private fun onBottomSheetTranslation(
        translation: Float,
        sheetHeight: Float,
        peekSheetHeight: Float,
        statusBarHeight: Int
    ) {
        // Worked example with sheetHeight 1000, translation 800 and peek 300. sheetTop is 200, the
        // ratio is (800 - 300) / 1000 = 0.5, the cap is 600, and parentViewHeight is 300. Below
        // the peek height the ratio turns negative.
        val sheetTop = (sheetHeight - translation).toInt()
        val availableHeightRatio = (translation - peekSheetHeight) / sheetHeight
        val maxHeightTranslation = sheetHeight * 0.6

        val parentViewHeight = availableHeightRatio * maxHeightTranslation

        // With a 60 px status bar and sheetTop 200, the container gets 300 px and the padding is
        // 0. At translation 980, sheetTop is 20, so the header is padded by 40 px, and the
        // container height keeps its last value.
        if (sheetTop >= statusBarHeight) {
            chooseCookbookBottomSheetLayout.setCollapsingContainerHeight(
                Math.max(
                    0,
                    parentViewHeight.toInt()
                )
            )
            chooseCookbookBottomSheetLayout.updateHeaderContainerPaddingTop(0)
        } else {
            chooseCookbookBottomSheetLayout.updateHeaderContainerPaddingTop(statusBarHeight - sheetTop)
        }
    }

    /**
     * A header tap only expands a peeked sheet. In any other state it does nothing.
     */
    private fun onBottomSheetHeaderClicked() {
        if (bottomSheetLayout.state == BottomSheetLayout.State.PEEKED) {
            bottomSheetLayout.expandSheet()
        }
    }

    companion object {

        /**
         * Bundle key recording whether the sheet was expanded when state was saved.
         */
        private const val EXTRA_IS_EXPANDED: String = "isExpanded"
    }
}
