/*
 * Exposes a LiveData of WorkInfo as an RxJava Single of Data. The base class lets setup run only
 * on the main thread. A WorkDataObserver built from the subscriber and the LiveData then serves as
 * both the subscriber's disposable and the forever-registered LiveData observer.
 */
package com.renmeto.rxworkmanagerobservers

import androidx.lifecycle.LiveData
import androidx.work.Data
import androidx.work.WorkInfo
import com.renmeto.rxworkmanagerobservers.base.MainThreadSingle
import com.solrilia.kitchenstories.worker.rx.WorkDataObserver
import io.reactivex.SingleObserver

class WorkDataSingle(val liveData: LiveData<WorkInfo>) : MainThreadSingle<Data>() {

    override fun onSubscribeOnMainThread(observer: SingleObserver<in Data>) {
        subscribeAndStartObserving(observer)
    }

    private fun subscribeAndStartObserving(observer: SingleObserver<in Data>) {
        val dataObserver = WorkDataObserver(observer, liveData)
        // onSubscribe must come before observeForever, because observeForever can deliver the
        // current value at once, and the subscriber must already hold its disposable by then.
        observer.onSubscribe(dataObserver)
        liveData.observeForever(dataObserver)
    }
}
