/*
 * Pages through a list by fetching pages in order and appending each one to the list held in a
 * BehaviorSubject, which callers observe through getPageData. The first subscription starts
 * loading page 0, and callers then ask for more with loadNextPage. A counter holds the next page
 * index and moves forward only when a fetch succeeds. Each success appends the page and records
 * whether more pages exist, while a failure keeps the loaded items inside an Error resource.
 */
package com.solrilia.kitchenstories.repository.common.util.pageloader;

import com.solrilia.kitchenstories.common.RxExtensionsKt;
import com.solrilia.kitchenstories.common.model.ListResource;

import java.util.List;

import kotlin.jvm.functions.Function1;
import io.reactivex.rxkotlin.SubscribersKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NotImplementedError;
import io.reactivex.Observable;
import kotlin.Unit;
import io.reactivex.Single;
import kotlin.collections.CollectionsKt;
import io.reactivex.subjects.BehaviorSubject;

public final class PageLoader<T> implements PageLoaderApi<T> {
    /**
     * Maps a page index to the fetch for that page; it is called with pageIndex.
     */
    private final Function1<Integer, Single<LoadedPageData<T>>> pageFetcher;
    private final BehaviorSubject<ListResource<T>> pageDataSubject;
    private final Observable<ListResource<T>> pageData;
    private boolean canLoadMore;
    /**
     * Index of the next page to request. It starts at 0 and goes up by one per successful fetch,
     * so a failed page is requested again with the same index.
     */
    private int pageIndex;
    private boolean firstPageTriggered;

    public PageLoader(Function1<? super Integer, ? extends Single<LoadedPageData<T>>> onLoadPage) {
        Intrinsics.checkNotNullParameter(onLoadPage, "onLoadPage");
        this.pageFetcher = (Function1<Integer, Single<LoadedPageData<T>>>) ((Function1) onLoadPage);
        this.canLoadMore = true;
        this.pageDataSubject = BehaviorSubject.create();
        // The first subscription triggers loading of the first page
        Observable<ListResource<T>> observable = this.pageDataSubject.doOnSubscribe(disposable -> {
            if(!firstPageTriggered) {
                firstPageTriggered = true;
                loadNextPage();
            }
        });
        Intrinsics.checkNotNullExpressionValue(observable, "_pageData.doOnSubscribe {\n        if (!hasTriggeredFirstPageLoadingOnFirstSubscribe) {\n            hasTriggeredFirstPageLoadingOnFirstSubscribe = true\n            loadNextPage()\n        }\n    }");
        this.pageData = observable;
    }

    /**
     * Builds the Success value for a freshly loaded page from the list currently shown.
     */
    private ListResource<T> mergePageData(LoadedPageData<T> loadedPage) {
        ListResource<T> resource = this.pageDataSubject.getValue();
        List<T> list = null;
        if (resource != null) {
            List<T> previous = resource.getData();
            if (previous != null) {
                // plus returns a new list with the page appended, for example shown [a, b] and
                // page [c] give [a, b, c]; the shown list itself is left unchanged.
                list = CollectionsKt.plus(previous, loadedPage.getData());
            }
        }
        // When nothing is shown yet, as for the first page, the page's own list becomes the whole
        // list.
        return new ListResource.Success<>(list == null ? loadedPage.getData() : list);
    }

    @Override
    public void loadNextPage() {
        // Does nothing when the last page reported no more pages or a fetch is still pending, so
        // at most one fetch runs at a time.
        if (this.canLoadMore()) {
            ListResource<T> current = this.pageDataSubject.getValue();
            if (!(current instanceof ListResource.Loading)) {
                BehaviorSubject<ListResource<T>> pageDataSubject = this.pageDataSubject;
                ListResource<T> previous = this.pageDataSubject.getValue();
                List<T> data = null;
                if (previous != null) {
                    data = previous.getData();
                }
                // Mask 2 keeps the default value of the second constructor parameter
                pageDataSubject.onNext(new ListResource.Loading<>(data, false));
                // The fetch for the current index is passed through applySchedulers before it is
                // subscribed.
                SubscribersKt.subscribeBy(RxExtensionsKt.applySchedulers(this.pageFetcher.invoke(this.pageIndex)), new Function1<Throwable, Unit>() {

                    @Override
                    public Unit invoke(Throwable t) {
                        Intrinsics.checkNotNullParameter(t, "it");
                        ListResource<T> resource = pageDataSubject.getValue();
                        // The error keeps the data from the current value, normally the Loading
                        // value set just above, so loaded items stay visible.
                        pageDataSubject.onNext(new ListResource.Error<>(t, resource == null ? null : resource.getData()));
                        return Unit.INSTANCE;
                    }
                }, new Function1<LoadedPageData<T>, Unit>() {

                    @Override
                    public Unit invoke(LoadedPageData<T> loadedPageData) {
                        Intrinsics.checkNotNullParameter(loadedPageData, "it");
                        // Advanced only here, on success, so the index always equals the number of
                        // pages appended.
                        pageIndex = pageIndex+1;
                        pageDataSubject.onNext(mergePageData(loadedPageData));
                        setCanLoadMore(loadedPageData.getHasMorePages());
                        return Unit.INSTANCE;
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
        throw new NotImplementedError("An operation is not implemented: " + "Not yet implemented for the standard PageLoader implementation");
    }

    @Override
    public Observable<ListResource<T>> getPageData() {
        // The same observable is returned every time; only the first subscription loads a page,
        // and later ones get the latest state.
        return this.pageData;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }
}
