package com.solrilia.kitchenstories.common

import com.solrilia.kitchenstories.common.model.ListResource
import com.solrilia.kitchenstories.common.model.Resource

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

/**
 * Every applyIoToMain variant passes Schedulers.io() first and AndroidSchedulers.mainThread()
 * second. Keep this order in all four, since each stream type repeats the same two-step chain.
 */
fun Completable.applyIoToMainCompletable(): Completable =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

fun <T> Maybe<T>.applyIoToMainMaybe(): Maybe<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

fun <T> Flowable<T>.applyIoToMainFlowable(): Flowable<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

fun <T> Observable<T>.applyIoToMainObservable(): Observable<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

fun <T> Single<T>.applyIoToMainSingle(): Single<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

/** The same io-to-main chain under the name most callers use, one per stream type. */
fun Completable.applySchedulers(): Completable = applyIoToMainCompletable()

fun <T> Maybe<T>.applySchedulers(): Maybe<T> = applyIoToMainMaybe()

fun <T> Flowable<T>.applySchedulers(): Flowable<T> = applyIoToMainFlowable()

fun <T> Observable<T>.applySchedulers(): Observable<T> = applyIoToMainObservable()

fun <T> Single<T>.applySchedulers(): Single<T> = applyIoToMainSingle()

/** The workers' RxJava 3 singles take the same chain. */
fun <T : Any> io.reactivex.rxjava3.core.Single<T>.applyIoToMainSingle(): io.reactivex.rxjava3.core.Single<T> =
    subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())

fun <T : Any> io.reactivex.rxjava3.core.Single<T>.applySchedulers(): io.reactivex.rxjava3.core.Single<T> = applyIoToMainSingle()

/**
 * Each call creates a new subject and attaches it to the source before returning it, so
 * repeated calls give separate subjects.
 */
fun <T> Observable<T>.toPublishSubject(): BehaviorSubject<T> =
    BehaviorSubject.create<T>().also { this.subscribe(it) }

/**
 * Any error becomes a ListResource.Error that carries the Throwable. A fresh
 * ListResource.Loading instance starts each stream.
 */
fun <T> Single<ListResource<T>>.toListResourceObservable(): Observable<ListResource<T>> =
    this.toObservable()
        .onErrorReturn { ListResource.Error(it) }
        .startWith(ListResource.Loading())

/**
 * Same shape as the list variant, with Resource.Error for errors and Resource.Loading first.
 */
fun <T> Single<Resource<T>>.toResourceObservable(): Observable<Resource<T>> =
    this.toObservable()
        .onErrorReturn { Resource.Error(it) }
        .startWith(Resource.Loading())
