package com.solrilia.kitchenstories.worker.rx

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/*
 * The workers run on RxJava 3 (androidx.work.rxjava3), while the Ultron client and the draft store
 * answer in RxJava 2: these hand a stream over through Reactive Streams.
 */

fun <T : Any> io.reactivex.Single<T>.toRxJava3(): Single<T> = Single.fromPublisher(toFlowable())

fun io.reactivex.Completable.toRxJava3(): Completable = Completable.fromPublisher(toFlowable<Any>())
