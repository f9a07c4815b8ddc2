/*
 * Loads a paged list one page per trigger and emits the growing, accumulated list as
 * ResultListUiModel values on mObservable. Each loadMore() pushes a trigger; triggers arriving
 * during a load are dropped, and each accepted one calls the page function with the next page
 * number, turns pages with errors into failures, appends the items and advances the number from
 * the page's next link. Failures become error models instead of ending the stream. After the last
 * page the trigger subject completes and is cleared.
 */
package com.solrilia.kitchenstories.repository.common.util;

import com.solrilia.kitchenstories.common.util.FieldHelper;
import com.solrilia.kitchenstories.repository.common.model.ResultListUiModel;
import com.solrilia.kitchenstories.base.util.rx.transformer.AsyncTransformer;
import com.solrilia.kitchenstories.ultron.UltronErrorException;
import com.solrilia.kitchenstories.ultron.model.base.Page;
import com.solrilia.kitchenstories.ultron.util.UltronErrorHelperKt;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.List;

public class PageablePageLoader<T, P extends Page<T>> {

    public final Observable<ResultListUiModel<T>> mObservable;

    public boolean mIsLoading = false;
    private List<T> mLoadedData;

    /**
     * null before the first load, then the next page to request, or -1 after the last page.
     */
    private Integer mNextPageNumber = null;
    private Subject<Integer> mTriggerSubject = PublishSubject.create();

    public PageablePageLoader(final Functions.Function<Integer, Observable<P>> pageLoadFunction, final String
            parsingErrorTAG) {
        mObservable = mTriggerSubject.filter(dummy -> {
            return !mIsLoading;
        }).doOnNext(dummy -> {
            mIsLoading = true;
        }).flatMap(dummy -> {
            return pageLoadFunction.apply(mNextPageNumber)
                    .compose(new AsyncTransformer<>())
                    .flatMap(listPage -> {
                        if (listPage.hasErrors()) {
                            return Observable.error(new UltronErrorException(listPage));
                        } else {
                            return Observable.just(listPage);
                        }
                    })
                    .doOnError(throwable -> {
                        UltronErrorHelperKt.handleLoggingWithException(throwable, parsingErrorTAG);
                    })
                    .doOnNext(page -> {
                        // The first page's list becomes the accumulated list, so later pages are
                        // appended into it and it must accept addAll.
                        if (mLoadedData == null) {
                            mLoadedData = page.getData();
                        } else {
                            mLoadedData.addAll(page.getData());
                        }

                        // Example: the first request passes null; this sets 1 and a non-empty next
                        // link raises it to 2, so the second request asks for page 2.
                        if (mNextPageNumber == null) {
                            mNextPageNumber = 1;
                        }

                        if (FieldHelper.isEmpty(page.getLinks().getNext())) {
                            mNextPageNumber = -1;
                        } else {
                            mNextPageNumber++;
                        }
                    })
                    .map(listPage -> new ResultListUiModel<>(mLoadedData))
                    .onErrorReturn(throwable -> new ResultListUiModel<>(UltronErrorHelper
                            .getOrCreateErrorEventFromThrowable(throwable,
                                    mNextPageNumber)));
        }).doOnNext(model -> {
            // Runs for error models too, clearing the flag; on error the page number stays, so the
            // next loadMore repeats that request.
            mIsLoading = false;
            if (mNextPageNumber != null && mNextPageNumber < 0) {
                mTriggerSubject.onComplete();
            }
        }).doOnComplete(() -> {
            mTriggerSubject = null;
        });
    }

    /**
     * Triggers go to a PublishSubject, so mObservable must be subscribed first or the trigger is
     * lost.
     */
    public void loadMore() {
        if (mTriggerSubject != null) {
            mTriggerSubject.onNext(0);
        }
    }

    public boolean hasComplete() {
        return mTriggerSubject == null || mTriggerSubject.hasComplete();
    }

    /**
     * Adopts earlier-loaded data and the next page number; hasNext false completes the subject at
     * once, which needs it not yet cleared.
     */
    public void setLoadedData(List<T> loadedData, int nextPageNumber, boolean hasNext) {
        mLoadedData = loadedData;
        mNextPageNumber = nextPageNumber;
        if (!hasNext) {
            mTriggerSubject.onComplete();
        }
    }
}
