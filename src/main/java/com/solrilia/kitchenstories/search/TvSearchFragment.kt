/*
 * Provides a leanback TV search screen that forwards each query change or submit to the view
 * model, observes the resulting video list and shows it as a single titled row, and opens a player
 * for a clicked video. The view model is built in onAttach through a custom factory from the
 * application's repository and tracking objects, so it exists before onCreate and onViewCreated
 * use it. onCreate creates both adapters and registers the fragment as its own result provider,
 * whose getResultsAdapter hands leanback the row adapter. onResume loads a window-sized banner as
 * the activity background while none is set, and records a page view.
 */
package com.solrilia.kitchenstories.search

import android.content.Context
import android.graphics.Point
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import androidx.leanback.app.SearchSupportFragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.DiffCallback
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ListRowPresenter
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.solrilia.kitchenstories.KitchenStoriesTvApp
import com.solrilia.kitchenstories.R
import com.solrilia.kitchenstories.common.ResourceProvider
import com.solrilia.kitchenstories.feed.TvFeedFragment
import com.solrilia.kitchenstories.feed.TvFeedItemsPresenter
import com.solrilia.kitchenstories.imageloading.SmartImageUrl
import com.solrilia.kitchenstories.player.TvVideoPlayerFragment
import com.solrilia.kitchenstories.repository.common.model.video.Video
import kotlinx.coroutines.launch
import coil.map.Mapper
import coil.Coil
import coil.request.ImageRequest
import androidx.leanback.app.BackgroundManager
import androidx.lifecycle.whenStarted

class TvSearchFragment : SearchSupportFragment(), SearchSupportFragment.SearchResultProvider {

    private lateinit var rowsAdapter: ArrayObjectAdapter
    private lateinit var searchResultsAdapter: ArrayObjectAdapter
    private lateinit var viewModel: TvSearchViewModel
    /**
     * Videos are matched by id, and a matched card is rebound only when equals reports a change,
     * so successive searches that return overlapping videos keep their unchanged cards.
     */
    private val diffCallback = object : DiffCallback<Video>() {
        override fun areItemsTheSame(oldItem: Video, newItem: Video): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Video, newItem: Video): Boolean {
            return oldItem == newItem
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A custom factory is needed because TvSearchViewModel takes constructor arguments; the
        // application context must be a KitchenStoriesTvApp or the cast throws ClassCastException.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                TvSearchViewModel(
                    (context.applicationContext as KitchenStoriesTvApp).tvSearchRepository,
                    ResourceProvider(context.applicationContext),
                    (context.applicationContext as KitchenStoriesTvApp).tracking
                ) as T
        }).get(TvSearchViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rowsAdapter = ArrayObjectAdapter(ListRowPresenter())
        searchResultsAdapter = ArrayObjectAdapter(TvFeedItemsPresenter())
        // Registering here means leanback asks getResultsAdapter for rowsAdapter, which
        // dispatchResults fills.
        setSearchResultProvider(this)
    }

    override fun onQueryTextChange(newQuery: String?): Boolean {
        // A null query becomes an empty term, which the view model treats as clearing the results;
        // returning true marks the event as handled.
        viewModel.search(newQuery.orEmpty())
        return true
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        viewModel.search(query.orEmpty())
        return true
    }

    override fun getResultsAdapter(): ArrayObjectAdapter {
        return rowsAdapter
    }

    override fun onResume() {
        super.onResume()
        val backgroundManager = BackgroundManager.getInstance(requireActivity())
        // the banner background is only loaded while none is set yet
        if (backgroundManager.drawable == null) {
            lifecycleScope.launch {
                // whenStarted runs the block only while the lifecycle is at least STARTED and
                // suspends it otherwise.
                whenStarted {
                    val displayMetrics = Point()
                    // If the activity is gone the point stays at 0 by 0, and that size is still
                    // passed to the request.
                    activity?.windowManager?.defaultDisplay?.getSize(displayMetrics)

                    val requestBuilder = ImageRequest.Builder(requireContext())
                        .data(SmartImageUrl("https://images.example/tvImages/banner_android_tv.jpg"))
                    requestBuilder.size(displayMetrics.x, displayMetrics.y)
                    val request = requestBuilder.build()
                    // execute suspends until the load finishes; a result that is not a
                    // BitmapDrawable leaves setBitmap with null.
                    val result = Coil.imageLoader(request.context).execute(request)
                    backgroundManager.setBitmap((result.drawable as? BitmapDrawable)?.bitmap)
                }
            }
        }
        viewModel.trackPageView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner stops delivery when the view is destroyed while the
        // fragment remains.
        viewModel.getSearchResults().observe(viewLifecycleOwner) {
            dispatchResults(it)
        }
        // The cast holds because the only items shown come from searchResultsAdapter, which
        // receives Video lists.
        setOnItemViewClickedListener { itemViewHolder, item, rowViewHolder, row ->
            showVideoPlayer(item as Video)
        }
    }

    private fun dispatchResults(list: List<Video>) {
        // The title is read from the view model's current value, which is the list just delivered,
        // so three videos give a title built from the count 3.
        val title = viewModel.getResultsTitle()
        val header = HeaderItem(0L, title)
        searchResultsAdapter.setItems(list, diffCallback)
        // the single results row is always rebound so its header title is refreshed
        rowsAdapter.setItems(listOf(ListRow(header, searchResultsAdapter)), object :
            DiffCallback<ListRow>() {
            override fun areItemsTheSame(oldItem: ListRow, newItem: ListRow): Boolean {
                return true
            }
            override fun areContentsTheSame(oldItem: ListRow, newItem: ListRow): Boolean {
                return false
            }
        })
    }

    private fun showVideoPlayer(video: Video) {
        // The player replaces the search_results container and goes on the back stack, so Back
        // returns to the search screen.
        parentFragmentManager.commit {
            replace(
                R.id.search_results,
                TvVideoPlayerFragment::class.java,
                bundleOf("extra_video" to video),
                TvVideoPlayerFragment::class.simpleName
            )
            addToBackStack(TvFeedFragment::class.simpleName)
        }
    }

}
