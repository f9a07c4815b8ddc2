/*
 * Implements all three RxJava transformer interfaces, so a single instance can be handed to
 * compose on any of these stream types. Each apply overload chains the same two operators. The
 * type parameter ties input to output only for Observable and Single; the Completable overload
 * ignores it.
 */
package com.solrilia.kitchenstories.base.util.rx.transformer;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.CompletableTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Subscribes the upstream on a background scheduler and observes it on the main thread, for
 * Observables, Singles and Completables alike.
 */
public class AsyncTransformer<T> implements ObservableTransformer<T, T>, SingleTransformer<T, T>, CompletableTransformer {

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        // subscribeOn decides where subscription and the upstream's work start, and observeOn
        // decides where downstream items, errors and completion are delivered.
        return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public SingleSource<T> apply(Single<T> upstream) {
        return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public CompletableSource apply(Completable upstream) {
        return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
