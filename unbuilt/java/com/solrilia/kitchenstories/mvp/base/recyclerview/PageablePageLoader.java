/*
 * Turns loadMore calls into a stream of accumulated result lists. Each trigger, unless a load is
 * running, requests the page held in mNextPageNumber, appends its items and advances the page from
 * the result's next link. Errors become error UI models rather than ending the stream. A page
 * without a next link completes the trigger subject, after which loadMore does nothing and
 * hasComplete reports true.
 */
package com.solrilia.kitchenstories.mvp.base.recyclerview;

import com.solrilia.kitchenstories.base.model.ui.base.ResultListUiModel;
import com.solrilia.kitchenstories.common.util.FieldHelper;
import com.solrilia.kitchenstories.base.util.Functions;
import com.solrilia.kitchenstories.base.util.UltronErrorHelper;
import com.solrilia.kitchenstories.base.util.rx.transformer.AsyncTransformer;
import com.solrilia.kitchenstories.service.impl.UltronServiceImpl;
import com.solrilia.kitchenstories.ultron.UltronErrorException;
import com.solrilia.kitchenstories.ultron.model.base.Page;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.List;

public class PageablePageLoader<T, P extends Page<T>> {

    /**
     * Set when a trigger passes the filter, and cleared only after that page's model, success or
     * error, has been emitted.
     */
    public boolean mIsLoading = false;

    /**
     * Null before the first page, so the first request receives null; a value of -1 marks the end.
     */
    private Integer mNextPageNumber = null;
    private List<T> mLoadedData;
    private Subject<Integer> mTriggerSubject = PublishSubject.create();

    public final Observable<ResultListUiModel<T>> mObservable;

    public PageablePageLoader(Functions.Function<Integer, Observable<P>> pageLoader, String errorReason) {
        mObservable = mTriggerSubject
                .filter(observer -> !mIsLoading)
                .doOnNext(observer -> mIsLoading = true)
                .flatMap(action -> pageLoader.apply(mNextPageNumber)
                        .compose(new AsyncTransformer<>())
                        .flatMap(result -> UltronServiceImpl.hasErrors(result)
                                ? Observable.error(new UltronErrorException(result))
                                : Observable.just(result))
                        .doOnError(throwable -> UltronServiceImpl.handleLoggingWithException(throwable, errorReason))
                        .doOnNext(result -> {
                            if (mLoadedData == null) {
                                mLoadedData = result.getData();
                            } else {
                                mLoadedData.addAll(result.getData());
                            }

                            // Starting from null, the first page sets 1 and a next link raises it
                            // to 2, so the second trigger asks for page 2.
                            if (mNextPageNumber == null) {
                                mNextPageNumber = 1;
                            }

                            if (FieldHelper.isEmpty(result.getLinks().getNext())) {
                                mNextPageNumber = -1;
                            } else {
                                mNextPageNumber++;
                            }
                        })
                        .map(result -> new ResultListUiModel<>(mLoadedData))
                        .onErrorReturn(throwable -> new ResultListUiModel<>(UltronErrorHelper.INSTANCE.getOrCreateErrorEventFromThrowable(throwable, mNextPageNumber))))
                .doOnNext(observer -> {
                    // Because failures were turned into items, this still runs after an error,
                    // clearing the flag so the next loadMore can request the same page again.
                    mIsLoading = false;

                    if (mNextPageNumber != null && mNextPageNumber < 0)
                        mTriggerSubject.onComplete();
                }).doOnComplete(() -> mTriggerSubject = null);
    }

    /**
     * Emits into the trigger subject; calls made while a load is running are dropped by the
     * filter.
     */
    public void loadMore() {
        if (mTriggerSubject != null)
            mTriggerSubject.onNext(0);
    }

    public boolean hasComplete() {
        return mTriggerSubject == null || mTriggerSubject.hasComplete();
    }

    /**
     * Restores state without loading. The next trigger requests lastPageNumber exactly as given,
     * and passing false for hasNextPage completes the stream at once.
     */
    public void setLoadedData(List<T> loadedData, int lastPageNumber, boolean hasNextPage) {
        mLoadedData = loadedData;
        mNextPageNumber = lastPageNumber;

        if (!hasNextPage)
            mTriggerSubject.onComplete();
    }
}
