/*
 * Emits the output Data of one unit of work as an RxJava Single by watching a LiveData of its
 * WorkInfo through a WorkDataObserver. Subscribing on the main thread registers that observer with
 * observeForever. A subscription from any other thread fails at once with an
 * IllegalStateException, since LiveData only accepts observers on the main thread.
 */
package com.solrilia.kitchenstories.worker.rx;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.work.Data;

import io.reactivex.disposables.Disposables;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import androidx.work.WorkInfo;

public final class WorkDataSingle extends Single<Data> {
    private final LiveData<WorkInfo> liveData;

    public WorkDataSingle(LiveData<WorkInfo> liveData) {
        super();
        Intrinsics.checkNotNullParameter(liveData, "liveData");
        this.liveData = liveData;
    }

    private final void subscribeOnMainThread(SingleObserver<? super Data> observer) {
        observeWorkInfo(observer);
    }

    private final void errorOffMainThread(SingleObserver<?> observer) {
        // RxJava expects onSubscribe before any terminal signal, so an empty disposable is handed
        // over first.
        observer.onSubscribe(Disposables.empty());
        observer.onError(new IllegalStateException("WorkDataSingle can only be subscribed to on the main thread"));
    }

    private final void observeWorkInfo(SingleObserver<? super Data> observer) {
        WorkDataObserver liveDataObserver = new WorkDataObserver(observer, liveData);
        // onSubscribe comes before observeForever so the subscriber holds its disposable before
        // the LiveData can deliver its current value.
        observer.onSubscribe(liveDataObserver);
        liveData.observeForever(liveDataObserver);
    }

    @Override
    protected void subscribeActual(SingleObserver<? super Data> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        if(Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            subscribeOnMainThread(observer);
        } else {
            errorOffMainThread(observer);
        }

    }
}
