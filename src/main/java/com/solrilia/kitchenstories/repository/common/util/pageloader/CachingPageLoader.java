package com.solrilia.kitchenstories.repository.common.util.pageloader;

import android.annotation.SuppressLint;

import com.solrilia.kitchenstories.common.model.ListResource;

import java.util.List;

import unnamed.bz0;
import unnamed.db3;
import unnamed.ef1;
import unnamed.i32;
import unnamed.iq3;
import unnamed.k43;
import unnamed.pz0;
import unnamed.st;
import unnamed.zh;

/**
 * Emits list state only through pageDataSubject. A successful load goes to the cache writer, and
 * only the readCache subscription turns it into a Success value. If writeCache never feeds
 * readCache, the state stays Loading and no further page can load.
 */
@SuppressLint("CheckResult")
public final class CachingPageLoader<T> implements PageLoaderApi<T> {
    private final bz0<Integer, k43<LoadedPageData<T>>> pageFetcher;
    private final zh<List<T>> cacheWriter;
    private final pz0<List<? extends T>, List<? extends T>, List<T>> pageMerger;
    private final int pageSize;
    private final zh<ListResource<T>> pageDataSubject;
    private boolean canLoadMore;
    private final i32<ListResource<T>> pageData;
    /**
     * Ensures only the first subscriber starts a page load. Later subscribers just receive values.
     */
    private boolean firstPageTriggered;

    public CachingPageLoader(bz0<? super Integer, ? extends k43<LoadedPageData<T>>> onLoadPage, i32<List<T>> readCache,
            zh<List<T>> writeCache,
            pz0<? super List<? extends T>, ? super List<? extends T>, ? extends List<? extends T>> merger, int pageSize) {
        ef1.f(onLoadPage, "onLoadPage");
        ef1.f(readCache, "readCache");
        ef1.f(writeCache, "writeCache");
        ef1.f(merger, "pageMerger");
        this.pageFetcher = (bz0<Integer, k43<LoadedPageData<T>>>) ((bz0) onLoadPage);
        this.cacheWriter = writeCache;
        this.pageMerger = (pz0<List<? extends T>, List<? extends T>, List<T>>) ((pz0) merger);
        this.pageSize = pageSize;
        this.pageDataSubject = zh.q0();
        i32<ListResource<T>> initial = readCache.P(list -> {
            ef1.e(list, "it");
            return new ListResource.Success<>(list);
        });
        ef1.e(initial, "readCache.map { ListResource.Success(it) }");
        ef1.e(this.pageDataSubject, "pageDataSubject");
        // Forwards every cached list to the subject; mask 3 keeps the default onError and onComplete handlers
        db3.j(initial, null, null, resource -> {
            this.pageDataSubject.e((ListResource<T>) resource);
            return iq3.a;
        }, 3, null);
        this.canLoadMore = true;
        // The first subscription triggers loading of the first page
        i32<ListResource<T>> observable = this.pageDataSubject.C(disposable -> {
            if (!firstPageTriggered) {
                firstPageTriggered = true;
                loadNextPage();
            }
        });
        ef1.e(observable, "pageDataSubject.doOnSubscribe {\n        if (!hasTriggeredFirstPageLoadingOnFirstSubscribe) {\n            hasTriggeredFirstPageLoadingOnFirstSubscribe = true\n            loadNextPage()\n        }\n    }");
        this.pageData = observable;
    }

    /**
     * Counts full pages already held, using integer division. For example, 45 items with pageSize
     * 20 gives 2, so the next request is page 2. Empty or missing data gives 0, and a pageSize of
     * 0 throws ArithmeticException.
     */
    private int getLoadedPageCount() {
        List<T> list;
        ListResource<T> resource = pageDataSubject.s0();
        int size = 0;
        if (resource != null) {
            list = resource.getData();
            if (list != null) {
                size = list.size();
            }
        }
        return size / pageSize;
    }

    @Override
    public void loadNextPage() {
        if (this.canLoadMore()) {
            ListResource<T> current = pageDataSubject.s0();
            // A Loading value blocks new requests, so only one load runs at a time. The block
            // lasts until an error or a cache emission replaces it.
            if (!(current instanceof ListResource.Loading)) {
                zh<ListResource<T>> pageDataSubject = this.pageDataSubject;
                ListResource<T> previous = this.pageDataSubject.s0();
                List<T> data = null;
                if (previous != null) {
                    data = previous.getData();
                }
                // Mask 2 keeps the default value of the second constructor parameter
                pageDataSubject.e(new ListResource.Loading<>(data, false, 2, null));
                // The page index is derived from the current list size rather than a counter.
                // Items added to or removed from the cache outside this class shift which page is
                // fetched.
                db3.g(pageFetcher.invoke(this.getLoadedPageCount()), new bz0<Throwable, iq3>() {

                    @Override
                    public iq3 invoke(Throwable t) {
                        ef1.f(t, "it");
                        ListResource<T> resource = pageDataSubject.s0();
                        // Keeps the data already shown, so a failed page does not clear the list.
                        pageDataSubject.e(new ListResource.Error<>(t, resource == null ? null : resource.getData()));
                        return iq3.a;
                    }
                }, new bz0<LoadedPageData<T>, iq3>() {

                    @Override
                    public iq3 invoke(LoadedPageData<T> loadedPageData) {
                        ef1.f(loadedPageData, "it");
                        ListResource<T> resource = pageDataSubject.s0();
                        List<T> list = resource == null ? null : resource.getData();
                        // Writes the existing list merged with the new page. pageMerger decides
                        // the order and any deduplication.
                        cacheWriter.e(pageMerger.v(list == null ? st.i() : list, loadedPageData.getData()));
                        setCanLoadMore(loadedPageData.getHasMorePages());
                        return iq3.a;
                    }
                });
            }
        }
    }

    @Override
    public boolean canLoadMore() {
        return canLoadMore;
    }

    /**
     * Ignores canLoadMore and any running load, and always fetches page 0.
     */
    @Override
    public void refresh() {
        ListResource<T> refreshingValue = pageDataSubject.s0();
        List<T> previousData = null;
        if(refreshingValue != null) {
            previousData = refreshingValue.getData();
        }
        // Passes true explicitly, where loadNextPage keeps the default for this argument.
        pageDataSubject.e(new ListResource.Loading<>(previousData, true));
        final List<T> dataBeforeRefresh = previousData;
        db3.g(pageFetcher.invoke(0), new bz0<Throwable, iq3>() {

            @Override
            public iq3 invoke(Throwable t) {
                ef1.f(t, "it");
                // Restores the list shown before the refresh started.
                pageDataSubject.e(new ListResource.Error<>(t, dataBeforeRefresh));
                return iq3.a;
            }
        }, new bz0<LoadedPageData<T>, iq3>() {

            @Override
            public iq3 invoke(LoadedPageData<T> loadedPageData) {
                ef1.f(loadedPageData, "it");
                // Replaces the cache with page 0 alone. Pages merged earlier are dropped, and the
                // size-based page count restarts from this list.
                cacheWriter.e(loadedPageData.getData());
                setCanLoadMore(loadedPageData.getHasMorePages());
                return iq3.a;
            }
        });
    }

    @Override
    public i32<ListResource<T>> getPageData() {
        return pageData;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }
}
