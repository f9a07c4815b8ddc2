/*
 * Loads a paged list on demand. Each loadMore pushes a trigger into a subject, which fetches the
 * next page unless a load is running, appends its items to one accumulated list, and emits the
 * whole list, or an error model, as a ResultListUiModel. The next page number and the loading flag
 * are shared state that the stream's callbacks change. Subscribers must attach to mObservable
 * before calling loadMore, because a PublishSubject does not replay triggers.
 */
package com.solrilia.kitchenstories.feature.common.ui.recyclerview;

import com.solrilia.kitchenstories.base.model.ui.base.ResultListUiModel;
import com.solrilia.kitchenstories.base.util.UltronErrorHelper;
import com.solrilia.kitchenstories.base.util.rx.transformer.AsyncTransformer;
import com.solrilia.kitchenstories.common.util.FieldHelper;
import com.solrilia.kitchenstories.ultron.UltronErrorException;
import com.solrilia.kitchenstories.ultron.model.base.Page;
import com.solrilia.kitchenstories.ultron.util.UltronErrorHelperKt;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.List;

public class PageablePageLoader<T, P extends Page<T>> {
    private List<T> mLoadedData;
    public boolean mIsLoading = false;
    private Integer mNextPageNumber = null;
    private Subject<Integer> mTriggerSubject = PublishSubject.create();

    public final Observable<ResultListUiModel<T>> mObservable;

    public PageablePageLoader(final Function<Integer, Observable<P>> function, final String errorLogingTag) {
        // Triggers that arrive while a page is in flight are dropped rather than queued.
        mObservable = mTriggerSubject.filter(trigger -> !mIsLoading)
                .doOnNext(v -> mIsLoading = true)
                .flatMap(dummy -> function.apply(mNextPageNumber)
                        .compose(new AsyncTransformer<>())
                        .flatMap(page -> page.hasErrors() ?
                                Observable.<P>error(new UltronErrorException(page)) :
                                Observable.just(page))
                        .doOnError(throwable -> UltronErrorHelperKt.handleLoggingWithException(throwable, errorLogingTag))
                        .doOnNext(p -> {
                            // The first page's list becomes the accumulated list itself, and later
                            // pages are appended into it in place.
                            if (mLoadedData == null) {
                                mLoadedData = p.getData();
                            } else {
                                mLoadedData.addAll(p.getData());
                            }
                            // Null means no page number is known yet, so the first request was
                            // passed null. For example, after that page, if it has a next link,
                            // the number becomes 2; once a page has no next link, it becomes -1.
                            if (mNextPageNumber == null) {
                                mNextPageNumber = 1;
                            }
                            if (FieldHelper.isEmpty(p.getLinks().getNext())) {
                                mNextPageNumber = -1;
                            } else {
                                mNextPageNumber++;
                            }
                        })
                        .map(p -> new ResultListUiModel<T>(mLoadedData))
                        .onErrorReturn(
                                t -> new ResultListUiModel<T>(UltronErrorHelper.INSTANCE.getOrCreateErrorEventFromThrowable(t, mNextPageNumber))))
                .doOnNext(v -> {
                    // This reset also runs for error models from onErrorReturn, so loadMore can
                    // retry a failed page. A negative page number completes the subject, and
                    // doOnComplete then nulls it, which turns later loadMore calls into no-ops.
                    mIsLoading = false;
                    if (mNextPageNumber != null &&
                            mNextPageNumber < 0) {
                        mTriggerSubject.onComplete();
                    }
                })
                .doOnComplete(() -> {
                    mTriggerSubject = null;
                });
    }

    public void loadMore() {
        if (mTriggerSubject != null) mTriggerSubject.onNext(0);
    }

    public boolean hasComplete() {
        return mTriggerSubject == null || mTriggerSubject.hasComplete();
    }

    /**
     * Seeds state from data loaded elsewhere, so the next loadMore requests nextPageNumber and
     * appends to data.
     */
    public void setLoadedData(final List<T> data, final int nextPageNumber, final boolean hasNextPage) {
        mLoadedData = data;
        mNextPageNumber = nextPageNumber;
        if (!hasNextPage) {
            mTriggerSubject.onComplete();
        }
    }
}
