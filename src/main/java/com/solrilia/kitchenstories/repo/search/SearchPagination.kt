/*
 * Loads search results from one index and query one page at a time, on demand. Each loadNextPage
 * call pushes the current page number into a trigger stream. The stream runs a blocking search,
 * parses it, and forwards either data or an error result into a subject that callers observe. The
 * loading flag and page counter are shared between the trigger path and the result handler.
 */
package com.solrilia.kitchenstories.repo.search

import com.solrilia.kitchenstories.common.applySchedulers
import com.solrilia.kitchenstories.repo.search.model.SearchResultPage
import com.solrilia.kitchenstories.repository.common.event.ErrorEvent
import com.solrilia.kitchenstories.repository.common.model.base.ResultUiModel
import com.algolia.search.saas.Index
import com.algolia.search.saas.Query
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

internal class SearchPagination(
    internal val index: Index,
    internal val searchQuery: Query,
    internal val algoliaJsonParser: AlgoliaJsonParserApi
) : SearchPaginationApi {

    /**
     * Replays the latest page or error to new subscribers. It completes once the trigger stream
     * has completed and the last request has finished.
     */
    private val resultSubject = BehaviorSubject.create<ResultUiModel<SearchResultPage>>()
    private var requestTriggerSubject = PublishSubject.create<Int>()
    private var isLoading = false
    private var currentPage = 0

    init {
        // Triggers that arrive while a request is in flight are dropped, so only one page loads at
        // a time.
        requestTriggerSubject.filter { !isLoading }
            .doOnNext { setLoading(true) }
            .flatMap {
                // A failure in the search or in parsing becomes an error result instead of ending
                // the stream. Page 0 gets a different second error code than later pages.
                Observable.fromCallable { index.searchSync(searchQuery.setPage(it)) }
                    .map<ResultUiModel<SearchResultPage>> {
                        ResultUiModel(algoliaJsonParser.parseSearchResultContentPageJson(it))
                    }
                    .onErrorReturnItem(
                        ResultUiModel(
                            errorEvent = ErrorEvent(-1, if (it == 0) 4 else 8)
                        )
                    )
                    .applySchedulers()
            }
            .doOnNext {
                setLoading(false)
                if (it.errorEvent == null) {
                    // Only successful pages advance the counter, so after an error the next
                    // loadNextPage retries the same page. For example, with pageCount 3, once
                    // pages 0, 1 and 2 succeed, currentPage is 3 and the trigger completes.
                    currentPage++
                    // stop paging once the last page is loaded or there are no results at all
                    if (currentPage == it.data?.pageCount || it.data?.pageCount == 0) {
                        requestTriggerSubject.onComplete()
                    }
                }
            }
            .subscribe(resultSubject)
    }

    private fun setLoading(loading: Boolean) {
        isLoading = loading
    }

    override fun isLoading() = isLoading

    override fun getResultSubject() = resultSubject

    /**
     * Once the trigger has completed, calls do nothing.
     */
    override fun loadNextPage() {
        if (!requestTriggerSubject.hasComplete())
            requestTriggerSubject.onNext(currentPage)
    }
}
