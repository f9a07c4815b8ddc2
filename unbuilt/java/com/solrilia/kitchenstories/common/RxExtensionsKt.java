package com.solrilia.kitchenstories.common;

import com.solrilia.kitchenstories.common.model.ListResource;
import com.solrilia.kitchenstories.common.model.Resource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Completable;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.subjects.BehaviorSubject;

public final class RxExtensionsKt {
    /**
     * Every applyIoToMain variant passes Schedulers.d() first and AndroidSchedulers.mainThread()
     * second. Keep this order in all four, since each stream type repeats the same two-step chain.
     */
    public static final Completable applyIoToMainCompletable(Completable completable) {
        Intrinsics.checkNotNullParameter(completable, "<this>");
        Completable result = completable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(result, "subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())");
        return result;
    }

    public static final <T> Maybe<T> applyIoToMainMaybe(Maybe<T> maybe) {
        Intrinsics.checkNotNullParameter(maybe, "<this>");
        Maybe<T> result = maybe.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(result, "subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())");
        return result;
    }

    public static final <T> Observable<T> applyIoToMainObservable(Observable<T> observable) {
        Intrinsics.checkNotNullParameter(observable, "<this>");
        Observable<T> result = observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(result, "subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())");
        return result;
    }

    public static final <T> Single<T> applyIoToMainSingle(Single<T> single) {
        Intrinsics.checkNotNullParameter(single, "<this>");
        Single<T> result = single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(result, "subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())");
        return result;
    }

    public static final <T> BehaviorSubject<T> toPublishSubject(Observable<T> observable) {
        Intrinsics.checkNotNullParameter(observable, "<this>");
        // Each call creates a new subject and attaches it to the source before returning it, so
        // repeated calls give separate subjects.
        BehaviorSubject<T> subject = BehaviorSubject.create();
        observable.subscribe(subject);
        Intrinsics.checkNotNullExpressionValue(subject, "create<T>().also { this.subscribe(it) }");
        return subject;
    }

    private static final ListResource toListResourceError(Throwable error) {
        Intrinsics.checkNotNullExpressionValue(error, "it");
        return new ListResource.Error(error, null, 2, null);
    }

    private static final Resource toResourceError(Throwable error) {
        Intrinsics.checkNotNullExpressionValue(error, "it");
        return new Resource.Error(error, null, 2, null);
    }

    public static final <T> Observable<ListResource<T>> toListResourceObservable(Single<ListResource<T>> single) {
        Intrinsics.checkNotNullParameter(single, "<this>");
        // Any error becomes a ListResource.Error that carries the Throwable. A fresh
        // ListResource.Loading instance is passed to a0 on each call.
        Observable<ListResource<T>> result = single.toObservable().onErrorReturn(error -> toListResourceError(error)).startWith(new ListResource.Loading<>(null, false, 3, null));
        Intrinsics.checkNotNullExpressionValue(result, "this.toObservable()\n    .onErrorReturn { ListResource.Error(it) }\n    .startWithItem(ListResource.Loading())");
        return result;
    }

    public static final <T> Observable<Resource<T>> toResourceObservable(Single<Resource<T>> single) {
        Intrinsics.checkNotNullParameter(single, "<this>");
        // Same shape as the list variant, with Resource.Error for errors and Resource.Loading
        // passed to a0.
        Observable<Resource<T>> result = single.toObservable().onErrorReturn(error -> toResourceError(error)).startWith(new Resource.Loading<>(null, 1, null));
        Intrinsics.checkNotNullExpressionValue(result, "this.toObservable()\n    .onErrorReturn { Resource.Error(it) }\n    .startWithItem(Resource.Loading())");
        return result;
    }
}
