/*
 * Shows the how-to overview as a vertical list of modules and can open a single video from deep
 * link data. On a first creation the deep link is taken from the arguments and removed from them,
 * so it is handled once; on recreation it is read from savedInstanceState instead. The presenter
 * fills the list by calling showItems, which builds the adapter and layout manager on first use.
 * onDestroyView releases them together with the cached views, so the next view builds fresh ones.
 */
package com.solrilia.kitchenstories.feature.howto.ui.overview

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.solrilia.kitchenstories.base.util.android.ActivityData
import com.solrilia.kitchenstories.feature.common.glide.PauseOnScrollListener
import com.solrilia.kitchenstories.feature.common.presentation.PresenterInjectionDelegate
import com.solrilia.kitchenstories.feature.common.ui.recyclerview.BaseRecyclerViewFragment
import com.solrilia.kitchenstories.feature.common.ui.recyclerview.ScrollableFromExternalView
import com.solrilia.kitchenstories.feature.common.util.view.FragmentViewManager
import com.solrilia.kitchenstories.feature.common.view.EmptyStateRecyclerView
import com.solrilia.kitchenstories.feature.howto.R
import com.solrilia.kitchenstories.feature.howto.presentation.overview.HowToOverviewPresenter
import com.solrilia.kitchenstories.feature.howto.presentation.overview.PresenterMethods
import com.solrilia.kitchenstories.feature.howto.presentation.overview.ViewMethods
import com.solrilia.kitchenstories.tracking.TrackEventBuilder
import com.solrilia.kitchenstories.tracking.TrackEventLegacy

class HowToOverviewFragment : BaseRecyclerViewFragment<PresenterMethods>(),
    ScrollableFromExternalView, ViewMethods, TrackEventLegacy.TrackablePageLegacy {
    override val hasOptionsMenu = false
    private val layoutResource = R.layout.fragment_empty_state_recycler_view
    override fun getLayoutResource() = layoutResource
    private val emptyStateResource = R.layout.list_item_empty_list
    override fun getEmptyStateLayout() = emptyStateResource
    override val presenter: PresenterMethods by PresenterInjectionDelegate(HowToOverviewPresenter::class.java, null)
    override var layoutManager: LinearLayoutManager? = null
    private var adapter: HowToOverviewAdapter? = null
    override val pageName: String get() = "PAGE_HOW-TO_VIDEOS"
    private val viewManager = FragmentViewManager()
    public override val emptyStateRecyclerView by viewManager.findView<EmptyStateRecyclerView>(R.id.empty_state_recycler_view)
    override val snackBarContainerView by viewManager.findView<View>(R.id.coordinator)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) {
            // run yields the arguments only when they hold the deeplink key, so let runs just in
            // that case.
            arguments?.run {
                if (containsKey("deeplink")) this else null
            }?.let {
                initHowToVideoFromDeeplink(it.getParcelable("deeplink"))
                // Removing the key stops a later onViewCreated without saved state, such as when
                // the view is rebuilt from the back stack, from loading the video again.
                it.remove("deeplink")
            }
        } else {
            // A missing parcelable here does nothing, because initHowToVideoFromDeeplink ignores
            // null.
            initHowToVideoFromDeeplink(savedInstanceState.getParcelable("deeplink"))
        }
        emptyStateRecyclerView.enableVerticalScrollEventPassThrough()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adapter = null
        layoutManager = null
        viewManager.invalidateViews()
    }

    private fun initHowToVideoFromDeeplink(data: ActivityData?) {
        if (data != null) {
            // The loading indicator is shown before the presenter is asked to load the single
            // video.
            emptyStateRecyclerView.showLoadingIndicator()
            presenter.setSingleVideoToBeLoaded(data)
        }
    }

    private fun initHowToList() {
        adapter = HowToOverviewAdapter(presenter)
        recyclerView.addOnScrollListener(
            PauseOnScrollListener(
                pauseOnScroll = false,
                pauseOnFling = false,
                glideOnScroll = 50f
            )
        )
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        // This runs after the layout manager and adapter are attached, so the restored position
        // applies to a list that can be scrolled.
        restoreScrollPosition()
    }

    override fun showItems() {
        // The list is built once per view; later calls only refresh the items.
        if (adapter == null) {
            initHowToList()
        }
        emptyStateRecyclerView.hideEmptyViews()
        adapter?.notifyDataSetChanged()
    }

    override fun addTrackingInformation(event: TrackEventLegacy): TrackEventBuilder {
        // If the OPEN_FROM argument or the arguments themselves are missing, null is passed to
        // addOpenFrom.
        return event.addOpenFrom(arguments?.getString("OPEN_FROM"))
    }

    override fun scrollToTop() {
        // The qualifier picks ScrollableFromExternalView's implementation over any that the base
        // fragment may provide.
        super<ScrollableFromExternalView>.scrollToTop()
    }
}
