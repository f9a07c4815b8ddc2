/*
 * Lets a Single run its subclass setup only when isOnMainThread holds. On any other thread, the
 * subscriber gets an immediate LiveDataSubscribedOnWrongThreadException and the subclass is never
 * called.
 */
package com.renmeto.rxworkmanagerobservers.base

import com.renmeto.rxworkmanagerobservers.exceptions.LiveDataSubscribedOnWrongThreadException
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposables

abstract class MainThreadSingle<T : Any> : Single<T>() {

    override fun subscribeActual(observer: SingleObserver<in T>) {
        if (isOnMainThread()) {
            onSubscribeOnMainThread(observer)
        } else {
            subscribeAndCallWrongThreadError(observer)
        }
    }

    abstract fun onSubscribeOnMainThread(observer: SingleObserver<in T>)

    private fun subscribeAndCallWrongThreadError(observer: SingleObserver<*>) {
        // RxJava requires onSubscribe before onError, so an empty disposable is handed over first.
        // It has nothing to cancel.
        observer.onSubscribe(Disposables.empty())
        observer.onError(LiveDataSubscribedOnWrongThreadException())
    }
}
