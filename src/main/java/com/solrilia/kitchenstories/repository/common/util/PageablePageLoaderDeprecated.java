/*
 * Loads a paged list one page per requestMore call and emits the accumulated items on results.
 * Requests flow through a PublishSubject: a filter drops them while loading is set, the requester
 * is called with the stored page number, the page is appended, and the flag is cleared. A page
 * with no next link completes the subject. That ends results and releases the subject, after which
 * isFinished returns true.
 */
package com.solrilia.kitchenstories.repository.common.util;

import com.solrilia.kitchenstories.common.util.FieldHelper;
import com.solrilia.kitchenstories.repository.common.model.base.ResultListUiModel;
import com.solrilia.kitchenstories.ultron.model.base.Page;
import com.solrilia.kitchenstories.ultron.util.UltronErrorHelperKt;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.schedulers.Schedulers;

public class PageablePageLoaderDeprecated<T, P extends Page<T>> {

    private List<T> items;
    public boolean loading = false;
    /**
     * Null before any page has loaded and -1 once the last page is reached; otherwise it is the
     * page number the requester receives next.
     */
    private Integer nextPage = null;
    private PublishSubject<Integer> pageRequests;
    public final Observable<ResultListUiModel<T>> results;

    public PageablePageLoaderDeprecated(Functions.Function<Integer, Observable<P>> pageRequester, String errorLoggingMessage) {
        // PublishSubject keeps nothing for late subscribers, so requestMore calls made before
        // results is subscribed are lost.
        results = (pageRequests = PublishSubject.create())
                .filter(request -> canRequest(request))
                .doOnNext(request -> startLoading(request))
                .flatMap(request -> requestPage(pageRequester, errorLoggingMessage, request))
                .doOnNext(result -> finishLoading(result))
                .doOnTerminate(() -> releaseRequests());
    }

    private boolean canRequest(Integer request) {
        return !loading;
    }

    private void startLoading(Integer request) {
        loading = true;
    }

    private static void logError(String message, Throwable error) {
        UltronErrorHelperKt.handleLoggingWithException(error, message);
    }

    private void appendPage(P page) {
        // The first page's list becomes the accumulator itself, so later pages are added into that
        // same list.
        List<T> items = this.items;
        if (items == null) {
            this.items = page.getData();
        } else {
            items.addAll(page.getData());
        }
        // Example: a first page with a next link takes nextPage from null to 1, then to 2. A page
        // without a next link sets it to -1.
        if (nextPage == null) {
            nextPage = 1;
        }
        // -1 marks that there are no further pages
        if (FieldHelper.isNullOrEmpty(page.getLinks().getNext())) {
            nextPage = -1;
        } else {
            nextPage = nextPage.intValue() + 1;
        }
    }

    private ResultListUiModel<T> toResult(P page) {
        return new ResultListUiModel<>(items);
    }

    private ResultListUiModel<T> toErrorResult(Throwable error) {
        return new ResultListUiModel<>(items, error);
    }

    private Observable<ResultListUiModel<T>> requestPage(Functions.Function<Integer, Observable<P>> pageRequester,
                                                  String errorLoggingMessage, Integer request) {
        // doOnError comes before onErrorReturn so that failures are still logged. An error result
        // keeps the items loaded so far and leaves nextPage as it is, so the next request retries
        // the same page.
        return pageRequester.apply(nextPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(error -> logError(errorLoggingMessage, error))
                .doOnNext(page -> appendPage(page))
                .map(page -> toResult(page))
                .onErrorReturn(error -> toErrorResult(error));
    }

    private void finishLoading(ResultListUiModel<T> result) {
        loading = false;
        Integer nextPage = this.nextPage;
        if (nextPage != null && nextPage.intValue() < 0) {
            pageRequests.onComplete();
        }
    }

    private void releaseRequests() {
        pageRequests = null;
    }

    public boolean isFinished() {
        PublishSubject<Integer> requests = this.pageRequests;
        return requests == null || requests.hasComplete();
    }

    public void requestMore() {
        PublishSubject<Integer> requests = this.pageRequests;
        if (requests != null) {
            // The emitted value is ignored; the page number comes from nextPage.
            requests.onNext(0);
        }
    }

    public void restoreState(List<T> restoredItems, int restoredNextPage, boolean hasMore) {
        items = restoredItems;
        nextPage = restoredNextPage;
        if (!hasMore) {
            pageRequests.onComplete();
        }
    }
}
