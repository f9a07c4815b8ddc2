package com.solrilia.kitchenstories.common;

import com.solrilia.kitchenstories.common.model.ListResource;
import com.solrilia.kitchenstories.common.model.Resource;

import unnamed.AndroidSchedulers;
import unnamed.Completable;
import unnamed.Intrinsics;
import unnamed.Observable;
import unnamed.Schedulers;
import unnamed.iv0;
import unnamed.k43;
import unnamed.zh;

public final class RxExtensionsKt {
    /**
     * Every applyIoToMain variant passes Schedulers.d() first and AndroidSchedulers.mainThread()
     * second. Keep this order in all four, since each stream type repeats the same two-step chain.
     */
    public static final Completable applyIoToMainCompletable(Completable completable) {
        Intrinsics.f(completable, "<this>");
        Completable result = completable.v(Schedulers.d()).p(AndroidSchedulers.mainThread());
        Intrinsics.e(result, "subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())");
        return result;
    }

    public static final <T> iv0<T> applyIoToMainMaybe(iv0<T> maybe) {
        Intrinsics.f(maybe, "<this>");
        iv0<T> result = maybe.B(Schedulers.d()).p(AndroidSchedulers.mainThread());
        Intrinsics.e(result, "subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())");
        return result;
    }

    public static final <T> Observable<T> applyIoToMainObservable(Observable<T> observable) {
        Intrinsics.f(observable, "<this>");
        Observable<T> result = observable.f0(Schedulers.d()).R(AndroidSchedulers.mainThread());
        Intrinsics.e(result, "subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())");
        return result;
    }

    public static final <T> k43<T> applyIoToMainSingle(k43<T> single) {
        Intrinsics.f(single, "<this>");
        k43<T> result = single.z(Schedulers.d()).t(AndroidSchedulers.mainThread());
        Intrinsics.e(result, "subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())");
        return result;
    }

    public static final <T> zh<T> toPublishSubject(Observable<T> observable) {
        Intrinsics.f(observable, "<this>");
        // Each call creates a new subject and attaches it to the source before returning it, so
        // repeated calls give separate subjects.
        zh<T> subject = zh.q0();
        observable.a(subject);
        Intrinsics.e(subject, "create<T>().also { this.subscribe(it) }");
        return subject;
    }

    private static final ListResource toListResourceError(Throwable error) {
        Intrinsics.e(error, "it");
        return new ListResource.Error(error, null, 2, null);
    }

    private static final Resource toResourceError(Throwable error) {
        Intrinsics.e(error, "it");
        return new Resource.Error(error, null, 2, null);
    }

    public static final <T> Observable<ListResource<T>> toListResourceObservable(k43<ListResource<T>> single) {
        Intrinsics.f(single, "<this>");
        // Any error becomes a ListResource.Error that carries the Throwable. A fresh
        // ListResource.Loading instance is passed to a0 on each call.
        Observable<ListResource<T>> result = single.B().T(error -> toListResourceError(error)).a0(new ListResource.Loading<>(null, false, 3, null));
        Intrinsics.e(result, "this.toObservable()\n    .onErrorReturn { ListResource.Error(it) }\n    .startWithItem(ListResource.Loading())");
        return result;
    }

    public static final <T> Observable<Resource<T>> toResourceObservable(k43<Resource<T>> single) {
        Intrinsics.f(single, "<this>");
        // Same shape as the list variant, with Resource.Error for errors and Resource.Loading
        // passed to a0.
        Observable<Resource<T>> result = single.B().T(error -> toResourceError(error)).a0(new Resource.Loading<>(null, 1, null));
        Intrinsics.e(result, "this.toObservable()\n    .onErrorReturn { Resource.Error(it) }\n    .startWithItem(Resource.Loading())");
        return result;
    }
}
