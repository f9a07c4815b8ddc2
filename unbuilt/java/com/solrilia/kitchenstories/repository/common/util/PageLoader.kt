/*
 * Loads pages one after another. loadNextPage pushes the next index into pageRequests, and each
 * request becomes a fetch. Each fetch emits Loading first, then the accumulated Success, or an
 * Error that keeps the existing data. The first subscription to pages triggers the first page. A
 * page without more pages completes pageRequests, which turns hasNextPage false and ignores later
 * requests.
 */
package com.solrilia.kitchenstories.repository.common.util

import android.annotation.SuppressLint
import com.solrilia.kitchenstories.common.applySchedulers
import com.solrilia.kitchenstories.common.model.ListResource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

@SuppressLint("CheckResult")
class PageLoader<T>(private val pageFetcher: (Int) -> Single<LoadedPageData<T>>) : PageLoaderApi<T> {

    private val resultSubject = BehaviorSubject.create<ListResource<T>>()
    override val pages: Observable<ListResource<T>> = resultSubject
            .doOnSubscribe {
                if (!initialized) {
                    initialized = true
                    loadNextPage()
                }
            }

    private var initialized = false
    private var pageIndex = 0
    private val pageRequests = PublishSubject.create<Int>()

    init {
        pageRequests
                .filter { resultSubject.value !is ListResource.Loading }
                .flatMap {
                    pageFetcher(it)
                            .doOnSuccess {
                                // The index only advances on success, so a failed page is
                                // requested again with the same index.
                                pageIndex++
                                if (!it.hasMorePages) {
                                    pageRequests.onComplete()
                                }
                            }
                            .map { concatenatePageData(it) }
                            .onErrorReturn { ListResource.Error(it, resultSubject.value?.data) }
                            .applySchedulers()
                            .toObservable()
                            .startWithItem(ListResource.Loading(resultSubject.value?.data))
                }
                .subscribeBy(onNext = resultSubject::onNext)
    }

    private fun concatenatePageData(data: LoadedPageData<T>): ListResource<T> {
        // With no earlier value the page's own items become the whole list.
        return ListResource.Success(resultSubject.value?.data?.plus(data.data) ?: data.data)
    }

    override fun loadNextPage() {
        if (hasNextPage) {
            pageRequests.onNext(pageIndex)
        }
    }

    /**
     * Stays true until a final page completes pageRequests.
     */
    override val hasNextPage: Boolean
        get() = !pageRequests.hasComplete()
}
