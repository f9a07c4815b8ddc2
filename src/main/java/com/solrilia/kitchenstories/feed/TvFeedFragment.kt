/*
 * Shows the video feed as a Leanback browse screen. A view model built in onAttach supplies the
 * video sections through LiveData, and each successful load fills the one rows adapter set in
 * onCreate with a row per section. Clicking a card or the search button swaps this fragment for
 * the player or the search screen in the same container and puts the swap on the back stack. Back
 * therefore brings the feed back, and onResume tracks the page again.
 */
package com.solrilia.kitchenstories.feed

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.leanback.app.BrowseSupportFragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ListRowPresenter
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.solrilia.kitchenstories.KitchenStoriesTvApp
import com.solrilia.kitchenstories.common.model.ListResource
import com.solrilia.kitchenstories.player.TvVideoPlayerFragment
import com.solrilia.kitchenstories.repository.common.model.video.Video
import com.solrilia.kitchenstories.search.TvSearchFragment

/**
 * The TV feed (lost; written from TV search, which returns to it, and the built TvFeedViewModel):
 * one row of video cards per section; a card opens the player, the search button TV search.
 */
class TvFeedFragment : BrowseSupportFragment() {
    private lateinit var viewModel: TvFeedViewModel
    private val rowsAdapter = ArrayObjectAdapter(ListRowPresenter())

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val app = context.applicationContext as KitchenStoriesTvApp
        // A custom factory is needed because the view model takes the app's repository and
        // tracking. The provider only calls it when this fragment has no instance yet, so a
        // configuration change keeps the old view model.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                TvFeedViewModel(app.tvFeedRepository, app.tracking) as T
        }).get(TvFeedViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = rowsAdapter
        setOnSearchClickedListener { open(TvSearchFragment::class.java, null) }
        // The cast requires the clicked item to be a Video, which is handed to the player under
        // the key extra_video.
        setOnItemViewClickedListener { _, item, _, _ ->
            open(TvVideoPlayerFragment::class.java, bundleOf("extra_video" to item as Video))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.getVideoSections().observe(viewLifecycleOwner) { resource ->
            if (resource is ListResource.Success) {
                // Loading and error states leave the rows as they were. With no diff callback,
                // setItems replaces every row, and a section's index becomes its header id, so the
                // third section gets id 2.
                rowsAdapter.setItems(resource.data.mapIndexed { index, section ->
                    ListRow(HeaderItem(index.toLong(), section.sectionTitle),
                        ArrayObjectAdapter(TvFeedItemsPresenter()).apply { addAll(0, section.videos) })
                }, null)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.trackFeedPage()
    }

    /** Opens a screen in this fragment's place; Back returns to the feed. */
    private fun open(screen: Class<out Fragment>, arguments: Bundle?) {
        parentFragmentManager.commit {
            // The container id is this fragment's own id, so the new screen takes its place,
            // tagged with the screen's simple class name.
            replace(id, screen, arguments, screen.simpleName)
            addToBackStack(TvFeedFragment::class.simpleName)
        }
    }
}
