/*
 * Shows the liked feed items in an empty-state recycler view and implements the view side of the
 * likes contract. The presenter comes from an injection delegate, and views are found lazily
 * through a view manager that is invalidated when the view is destroyed. After an unlike, it
 * refreshes the adapter and offers undo in a snackbar that is dismissed on pause. When the list
 * empties, it plays a Lottie animation, which is paused and rewound on pause.
 */
package com.solrilia.kitchenstories.feature.likes.ui

import android.view.View

import com.airbnb.lottie.LottieAnimationView
import com.solrilia.kitchenstories.feature.common.presentation.PresenterInjectionDelegate
import com.solrilia.kitchenstories.feature.common.ui.feeditem.BaseFeedItemListFragment
import com.solrilia.kitchenstories.feature.common.util.view.FragmentViewManager
import com.solrilia.kitchenstories.feature.common.util.view.showSnackbar
import com.solrilia.kitchenstories.feature.common.util.view.ViewHelper
import com.solrilia.kitchenstories.feature.common.view.EmptyStateRecyclerView
import com.solrilia.kitchenstories.feature.likes.R
import com.solrilia.kitchenstories.feature.likes.presentation.LikedFeedItemListPresenter
import com.solrilia.kitchenstories.feature.likes.presentation.PresenterMethods
import com.solrilia.kitchenstories.feature.likes.presentation.ViewMethods
import com.google.android.material.snackbar.Snackbar

internal class LikedFeedItemListFragment : BaseFeedItemListFragment<PresenterMethods>(R.layout.fragment_empty_state_recycler_view), ViewMethods {
    private val likesPresenter: PresenterMethods by PresenterInjectionDelegate(LikedFeedItemListPresenter::class.java, null)
    override fun getPresenter() = likesPresenter
    override fun getEmptyStateLayout(): Int = R.layout.list_item_likes_empty_state
    private val viewManager = FragmentViewManager()
    private val emptyStateRecyclerView: EmptyStateRecyclerView by viewManager.findView(R.id.empty_state_recycler_view)
    override fun getRecyclerContainer() = emptyStateRecyclerView
    private var emptyStateAnim: LottieAnimationView? = null
    /**
     * The lookup runs once per view hierarchy; onDestroyView clears the cache so a recreated view
     * is searched again.
     */
    private fun getEmptyStateAnim(): LottieAnimationView? {
        if (emptyStateAnim == null) {
            emptyStateAnim = emptyStateRecyclerView.findViewById(R.id.likes_empty_state_anim)
        }
        return emptyStateAnim
    }

    /**
     * Leaving the screen removes the undo offer and rewinds the empty-state animation, so neither
     * carries over to the next resume.
     */
    override fun onPause() {
        super.onPause()
        hideLikeRemovedSnackbar()
        resetEmptyStateAnimation()
    }

    /**
     * References into the destroyed hierarchy are dropped, and invalidateViews makes the findView
     * delegates resolve again against the next view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        likeRemovedSnackbar = null
        adapter = null
        emptyStateAnim = null
        viewManager.invalidateViews()
    }

    private var likeRemovedSnackbar: Snackbar? = null
    private val snackBarContainerView: View by viewManager.findView(R.id.coordinator)
    override fun getSnackbarAnchor() = snackBarContainerView

    override fun showLikeRemoved() {
        adapter?.notifyDataSetChanged()
        // Prefixes the message with the character for that code point. LENGTH_INDEFINITE keeps the
        // snackbar until it is dismissed, and its action calls undoUnlike on the presenter.
        likeRemovedSnackbar = snackBarContainerView.showSnackbar(String.format("%s %s", String(Character.toChars(0x1F49B)), getString(R.string.undo_unlike_snackbar_text)), Snackbar.LENGTH_INDEFINITE, R.string.undo_unlike_snackbar_button, presenter::undoUnlike)
    }

    private fun hideLikeRemovedSnackbar() {
        // Dismisses only a snackbar still on screen, but the reference is cleared in either case.
        likeRemovedSnackbar?.takeIf { it.isShown }?.dismiss()
        likeRemovedSnackbar = null
    }

    override fun showEmptyState() {
        super.showEmptyState()
        playEmptyStateAnimation()
    }

    private fun playEmptyStateAnimation() {
        getEmptyStateAnim()?.playAnimation()
    }

    private fun resetEmptyStateAnimation() {
        // Only a visible animation is paused and set back to progress 0, so the next playAnimation
        // starts from its beginning.
        getEmptyStateAnim()?.takeIf { ViewHelper.isVisible(it) }?.pauseAnimation()
        getEmptyStateAnim()?.takeIf { ViewHelper.isVisible(it) }?.progress = 0.0f
    }
}
