/*
 * Pages through a list whose displayed contents come from a cache stream rather than straight from
 * each fetch. Every list that readCache emits is wrapped as a Success and pushed into one
 * BehaviorSubject, which callers observe through getPageData. The first subscription starts
 * loading a page. A fetched page is merged with the list currently shown and written to
 * writeCache, so the subject leaves its Loading state only when readCache emits again or a fetch
 * fails. The next page index is derived from how many items are shown. refresh fetches index 0 and
 * replaces the cached list with that single page.
 */
package com.solrilia.kitchenstories.repository.common.util.pageloader;

import android.annotation.SuppressLint;

import com.solrilia.kitchenstories.common.model.ListResource;

import java.util.List;

import kotlin.jvm.functions.Function1;
import io.reactivex.rxkotlin.SubscribersKt;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Observable;
import kotlin.Unit;
import io.reactivex.Single;
import kotlin.jvm.functions.Function2;
import kotlin.collections.CollectionsKt;
import io.reactivex.subjects.BehaviorSubject;

@SuppressLint("CheckResult")
public final class CachingPageLoader<T> implements PageLoaderApi<T> {
    /**
     * Maps a page index to the single fetch for that page; the index comes from
     * getLoadedPageCount, or is 0 on refresh.
     */
    private final Function1<Integer, Single<LoadedPageData<T>>> pageFetcher;
    /**
     * Receives the merged list on each load and the bare first page on refresh; the shown list
     * changes only through readCache.
     */
    private final BehaviorSubject<List<T>> cacheWriter;
    /**
     * Called as (shown items, new page items), and its result is written to the cache as the whole
     * new list.
     */
    private final Function2<List<? extends T>, List<? extends T>, List<T>> pageMerger;
    private final int pageSize;
    /**
     * Holds the latest state, which loadNextPage, refresh and getLoadedPageCount all read, so it
     * drives both the loading guard and the page index.
     */
    private final BehaviorSubject<ListResource<T>> pageDataSubject;
    /**
     * Starts true and is overwritten by each successful fetch's hasMorePages; loadNextPage does
     * nothing while it is false.
     */
    private boolean canLoadMore;
    private final Observable<ListResource<T>> pageData;
    /**
     * Makes the subscription hook start a load for the first subscriber only.
     */
    private boolean firstPageTriggered;

    public CachingPageLoader(Function1<? super Integer, ? extends Single<LoadedPageData<T>>> onLoadPage, Observable<List<T>> readCache,
            BehaviorSubject<List<T>> writeCache,
            Function2<? super List<? extends T>, ? super List<? extends T>, ? extends List<? extends T>> merger, int pageSize) {
        Intrinsics.checkNotNullParameter(onLoadPage, "onLoadPage");
        Intrinsics.checkNotNullParameter(readCache, "readCache");
        Intrinsics.checkNotNullParameter(writeCache, "writeCache");
        Intrinsics.checkNotNullParameter(merger, "pageMerger");
        // The unchecked cast through the raw type narrows the wildcard signature to the stored
        // one; nothing is converted at runtime.
        this.pageFetcher = (Function1<Integer, Single<LoadedPageData<T>>>) ((Function1) onLoadPage);
        this.cacheWriter = writeCache;
        this.pageMerger = (Function2<List<? extends T>, List<? extends T>, List<T>>) ((Function2) merger);
        this.pageSize = pageSize;
        this.pageDataSubject = BehaviorSubject.create();
        Observable<ListResource<T>> initial = readCache.map(list -> {
            Intrinsics.checkNotNullExpressionValue(list, "it");
            return new ListResource.Success<>(list);
        });
        Intrinsics.checkNotNullExpressionValue(initial, "readCache.map { ListResource.Success(it) }");
        Intrinsics.checkNotNullExpressionValue(this.pageDataSubject, "pageDataSubject");
        // Forwards every cached list to the subject; mask 3 keeps the default onError and onComplete handlers
        initial.subscribe(resource -> {
            this.pageDataSubject.onNext(resource);
        }, e -> { throw new io.reactivex.exceptions.OnErrorNotImplementedException(e); });
        this.canLoadMore = true;
        // The first subscription triggers loading of the first page
        Observable<ListResource<T>> observable = this.pageDataSubject.doOnSubscribe(disposable -> {
            if (!firstPageTriggered) {
                firstPageTriggered = true;
                loadNextPage();
            }
        });
        Intrinsics.checkNotNullExpressionValue(observable, "pageDataSubject.doOnSubscribe {\n        if (!hasTriggeredFirstPageLoadingOnFirstSubscribe) {\n            hasTriggeredFirstPageLoadingOnFirstSubscribe = true\n            loadNextPage()\n        }\n    }");
        this.pageData = observable;
    }

    /**
     * Returns 0 when the subject has no value yet or its resource carries no data, so the first
     * load asks for index 0.
     */
    private int getLoadedPageCount() {
        List<T> list;
        ListResource<T> resource = pageDataSubject.getValue();
        int size = 0;
        if (resource != null) {
            list = resource.getData();
            if (list != null) {
                size = list.size();
            }
        }
        // Example: with 45 shown items and pageSize 20, 45 / 20 = 2, so the fetcher is asked for
        // index 2; integer division drops a partial last page, and a pageSize of 0 throws
        // ArithmeticException.
        return size / pageSize;
    }

    @Override
    public void loadNextPage() {
        // Skips the call when the last fetch reported no more pages or when a load or refresh is
        // still pending, so two fetches from here never overlap.
        if (this.canLoadMore()) {
            ListResource<T> current = pageDataSubject.getValue();
            if (!(current instanceof ListResource.Loading)) {
                BehaviorSubject<ListResource<T>> pageDataSubject = this.pageDataSubject;
                ListResource<T> previous = this.pageDataSubject.getValue();
                List<T> data = null;
                if (previous != null) {
                    data = previous.getData();
                }
                // Mask 2 keeps the default value of the second constructor parameter
                pageDataSubject.onNext(new ListResource.Loading<>(data, false));
                SubscribersKt.subscribeBy(pageFetcher.invoke(this.getLoadedPageCount()), new Function1<Throwable, Unit>() {

                    @Override
                    public Unit invoke(Throwable t) {
                        Intrinsics.checkNotNullParameter(t, "it");
                        ListResource<T> resource = pageDataSubject.getValue();
                        // Reads the subject at failure time, normally the Loading value set above,
                        // so the previously shown data stays with the error.
                        pageDataSubject.onNext(new ListResource.Error<>(t, resource == null ? null : resource.getData()));
                        return Unit.INSTANCE;
                    }
                }, new Function1<LoadedPageData<T>, Unit>() {

                    @Override
                    public Unit invoke(LoadedPageData<T> loadedPageData) {
                        Intrinsics.checkNotNullParameter(loadedPageData, "it");
                        ListResource<T> resource = pageDataSubject.getValue();
                        List<T> list = resource == null ? null : resource.getData();
                        // A null shown list is treated as empty before merging; the subject itself
                        // is not updated here.
                        cacheWriter.onNext(pageMerger.invoke(list == null ? CollectionsKt.emptyList() : list, loadedPageData.getData()));
                        // Set only on success, so after a failure the flag keeps its old value and
                        // a later loadNextPage asks for the same index again.
                        setCanLoadMore(loadedPageData.getHasMorePages());
                        return Unit.INSTANCE;
                    }
                });
            }
        }
    }

    @Override
    public boolean canLoadMore() {
        return canLoadMore;
    }

    @Override
    public void refresh() {
        // Unlike loadNextPage, this checks neither canLoadMore nor a pending load.
        ListResource<T> refreshingValue = pageDataSubject.getValue();
        List<T> previousData = null;
        if(refreshingValue != null) {
            previousData = refreshingValue.getData();
        }
        // The second argument true marks this Loading as a refresh; while it is the current value,
        // loadNextPage does nothing.
        pageDataSubject.onNext(new ListResource.Loading<>(previousData, true));
        // Snapshot taken before the fetch, so a failed refresh restores exactly the data that was
        // shown when it began.
        final List<T> dataBeforeRefresh = previousData;
        SubscribersKt.subscribeBy(pageFetcher.invoke(0), new Function1<Throwable, Unit>() {

            @Override
            public Unit invoke(Throwable t) {
                Intrinsics.checkNotNullParameter(t, "it");
                pageDataSubject.onNext(new ListResource.Error<>(t, dataBeforeRefresh));
                return Unit.INSTANCE;
            }
        }, new Function1<LoadedPageData<T>, Unit>() {

            @Override
            public Unit invoke(LoadedPageData<T> loadedPageData) {
                Intrinsics.checkNotNullParameter(loadedPageData, "it");
                // Writes only the fetched page, so the cache is replaced by page 0 rather than
                // merged.
                cacheWriter.onNext(loadedPageData.getData());
                setCanLoadMore(loadedPageData.getHasMorePages());
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public Observable<ListResource<T>> getPageData() {
        // The same observable is returned every time; later subscribers get the subject's latest
        // value and do not start another load.
        return pageData;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }
}
