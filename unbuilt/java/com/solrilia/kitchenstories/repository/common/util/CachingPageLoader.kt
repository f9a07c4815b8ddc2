/*
 * Pages through items while mirroring a cache. Every list emitted by cachedPages becomes a Success
 * on resultSubject. Fetched pages are merged with the current data and pushed into pageSubject,
 * never into resultSubject. The shown code therefore sends loaded data to subscribers only through
 * cachedPages. The first subscription to pages starts the first load.
 */
package com.solrilia.kitchenstories.repository.common.util

import android.annotation.SuppressLint
import com.solrilia.kitchenstories.common.model.ListResource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.BehaviorSubject

@SuppressLint("CheckResult")
class CachingPageLoader<T>(private val pageFetcher: (Int) -> Single<LoadedPageData<T>>,
                           cachedPages: Observable<List<T>>,
                           private val pageSubject: BehaviorSubject<List<T>>,
                           private val merger: (List<T>, List<T>) -> List<T>,
                           private val pageSize: Int) : PageLoaderApi<T> {

    private val resultSubject = BehaviorSubject.create<ListResource<T>>()
    override val pages: Observable<ListResource<T>> = resultSubject
            .doOnSubscribe {
                if (!initialized) {
                    initialized = true
                    loadNextPage()
                }
            }

    init {
        cachedPages
                .map { ListResource.Success(it) }
                .subscribeBy(onNext = resultSubject::onNext)
    }

    private var initialized = false
    override var hasNextPage = true
    private val pageIndex: Int
        get() = (resultSubject.value?.data?.size ?: 0) / pageSize

    override fun loadNextPage() {
        // Calls are skipped while a load is running; Loading carries the existing data so the list
        // stays visible.
        if (hasNextPage && resultSubject.value !is ListResource.Loading) {
            resultSubject.onNext(ListResource.Loading(resultSubject.value?.data))
            pageFetcher(pageIndex).subscribeBy(
                    onError = {
                        resultSubject.onNext(ListResource.Error(it, resultSubject.value?.data))
                    },
                    onSuccess = {
                        pageSubject.onNext(merger(resultSubject.value?.data.orEmpty(), it.data))
                        hasNextPage = it.hasMorePages
                    }
            )
        }
    }

}
