package com.solrilia.kitchenstories.repository.common.util.pageloader;

import com.solrilia.kitchenstories.common.RxExtensionsKt;
import com.solrilia.kitchenstories.common.model.ListResource;

import java.util.List;

import unnamed.bz0;
import unnamed.db3;
import unnamed.ef1;
import unnamed.g22;
import unnamed.i32;
import unnamed.iq3;
import unnamed.k43;
import unnamed.st;
import unnamed.zh;

/**
 * Keeps every loaded page in memory in pageDataSubject, with no cache. refresh is not supported.
 */
public final class PageLoader<T> implements PageLoaderApi<T> {
    private final bz0<Integer, k43<LoadedPageData<T>>> pageFetcher;
    private final zh<ListResource<T>> pageDataSubject;
    private final i32<ListResource<T>> pageData;
    private boolean canLoadMore;
    /**
     * Advances only after a successful load, so a retry after an error asks for the same page
     * again.
     */
    private int pageIndex;
    private boolean firstPageTriggered;

    public PageLoader(bz0<? super Integer, ? extends k43<LoadedPageData<T>>> onLoadPage) {
        ef1.f(onLoadPage, "onLoadPage");
        this.pageFetcher = (bz0<Integer, k43<LoadedPageData<T>>>) ((bz0) onLoadPage);
        this.canLoadMore = true;
        this.pageDataSubject = zh.q0();
        // The first subscription triggers loading of the first page
        i32<ListResource<T>> observable = this.pageDataSubject.C(disposable -> {
            if(!firstPageTriggered) {
                firstPageTriggered = true;
                loadNextPage();
            }
        });
        ef1.e(observable, "_pageData.doOnSubscribe {\n        if (!hasTriggeredFirstPageLoadingOnFirstSubscribe) {\n            hasTriggeredFirstPageLoadingOnFirstSubscribe = true\n            loadNextPage()\n        }\n    }");
        this.pageData = observable;
    }

    /**
     * Appends the new page after the data already shown. With no earlier data, the page alone
     * becomes the list.
     */
    private ListResource<T> mergePageData(LoadedPageData<T> loadedPage) {
        ListResource<T> resource = this.pageDataSubject.s0();
        List<T> list = null;
        if (resource != null) {
            List<T> previous = resource.getData();
            if (previous != null) {
                list = st.j0(previous, loadedPage.getData());
            }
        }
        return new ListResource.Success<>(list == null ? loadedPage.getData() : list);
    }

    @Override
    public void loadNextPage() {
        if (this.canLoadMore()) {
            ListResource<T> current = this.pageDataSubject.s0();
            // A Loading value blocks new requests until the fetch either succeeds or fails.
            if (!(current instanceof ListResource.Loading)) {
                zh<ListResource<T>> pageDataSubject = this.pageDataSubject;
                ListResource<T> previous = this.pageDataSubject.s0();
                List<T> data = null;
                if (previous != null) {
                    data = previous.getData();
                }
                // Mask 2 keeps the default value of the second constructor parameter
                pageDataSubject.e(new ListResource.Loading<>(data, false, 2, null));
                db3.g(RxExtensionsKt.applySchedulers(this.pageFetcher.invoke(this.pageIndex)), new bz0<Throwable, iq3>() {

                    @Override
                    public iq3 invoke(Throwable t) {
                        ef1.f(t, "it");
                        ListResource<T> resource = pageDataSubject.s0();
                        // On failure the earlier data stays visible and pageIndex is left
                        // unchanged.
                        pageDataSubject.e(new ListResource.Error<>(t, resource == null ? null : resource.getData()));
                        return iq3.a;
                    }
                }, new bz0<LoadedPageData<T>, iq3>() {

                    @Override
                    public iq3 invoke(LoadedPageData<T> loadedPageData) {
                        ef1.f(loadedPageData, "it");
                        // The index must advance before the merged list is emitted, or a load
                        // started by that emission would fetch the same page again.
                        pageIndex = pageIndex+1;
                        pageDataSubject.e(mergePageData(loadedPageData));
                        setCanLoadMore(loadedPageData.getHasMorePages());
                        return iq3.a;
                    }
                });
            }
        }
    }

    @Override
    public boolean canLoadMore() {
        return this.canLoadMore;
    }

    @Override
    public void refresh() {
        // Always throws for this implementation.
        throw new g22("An operation is not implemented: " + "Not yet implemented for the standard PageLoader implementation");
    }

    @Override
    public i32<ListResource<T>> getPageData() {
        return this.pageData;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }
}
