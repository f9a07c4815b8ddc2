/*
 * Holds the current search term and its results for the TV search screen, turns each new term into
 * a repository subscription, and publishes only successful pages through LiveData. search disposes
 * any previous subscription before starting another, so only the latest term can publish results,
 * and onCleared disposes whatever is left.
 */
package com.solrilia.kitchenstories.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.solrilia.kitchenstories.common.ResourceProviderApi
import com.solrilia.kitchenstories.common.model.ListResource
import com.solrilia.kitchenstories.repo.tv.TvSearchRepositoryApi
import com.solrilia.kitchenstories.repository.common.model.video.Video
import com.solrilia.kitchenstories.tracking.ButtonSearch
import com.solrilia.kitchenstories.tracking.PageSearch
import com.solrilia.kitchenstories.tracking.TvAppTrackingApi
import androidx.lifecycle.MutableLiveData
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.disposables.Disposable

class TvSearchViewModel(
    private val searchRepository: TvSearchRepositoryApi,
    private val resourceProvider: ResourceProviderApi,
    private val tracking: TvAppTrackingApi
) : ViewModel() {
    private val searchResults: MutableLiveData<List<Video>> = MutableLiveData()
    private var searchJob: Disposable? = null
    private var currentTerm: String = ""

    override fun onCleared() {
        super.onCleared()
        searchJob?.dispose()
        searchJob = null
    }

    fun getResultsTitle(): String {
        // Before the first search the LiveData has no value, so the title is empty.
        val results = searchResults.getValue() ?: return ""
        return resourceProvider.getString(
            2131886386,
            results.size.toString()
        ).orEmpty()
    }

    fun getSearchResults(): LiveData<List<Video>> {
        return searchResults
    }

    fun search(forTerm: String) {
        // A repeated term, such as submitting text already typed, neither searches again nor
        // tracks again.
        if (currentTerm == forTerm) return
        // An empty term clears the list without calling the repository or tracking.
        if (forTerm.isEmpty()) {
            searchJob?.dispose()
            searchJob = null
            currentTerm = forTerm
            searchResults.setValue(listOf())
            return
        }
        currentTerm = forTerm
        searchJob?.dispose()
        searchJob = searchRepository
            .searchForRecipeVideos(forTerm)
            .pageData
            .subscribeBy {
                // Loading and error resources are ignored, so the previous list stays visible
                // until a success arrives.
                if (it is ListResource.Success) {
                    searchResults.setValue(it.data)
                }
            }
        // Tracked once for each distinct non-empty term, right after its subscription starts.
        tracking.track(ButtonSearch(forTerm))
    }

    fun trackPageView() {
        tracking.track(PageSearch)
    }
}
