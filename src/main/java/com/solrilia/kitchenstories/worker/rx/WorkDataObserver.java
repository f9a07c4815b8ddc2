/*
 * Turns updates from one LiveData of WorkInfo into a single result for one RxJava SingleObserver.
 * Each non-null update is mapped by state: success delivers the output Data, and cancellation or
 * failure delivers an error. After any of these the object removes itself from the LiveData. The
 * same object serves as the observer's disposable, and disposing it also removes it.
 */
package com.solrilia.kitchenstories.worker.rx;

import androidx.lifecycle.LiveData;
import androidx.work.Data;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.android.MainThreadDisposable;
import io.reactivex.SingleObserver;
import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

public final class WorkDataObserver extends MainThreadDisposable implements Observer<WorkInfo> {
    private final SingleObserver<? super Data> observer;
    private final LiveData<WorkInfo> liveData;

    public WorkDataObserver(SingleObserver<? super Data> observer, LiveData<WorkInfo> liveData) {
        super();
        Intrinsics.checkNotNullParameter(observer, "observer");
        Intrinsics.checkNotNullParameter(liveData, "liveData");
        this.observer = observer;
        this.liveData = liveData;
    }

    private final void dispatchWorkInfo(WorkInfo workInfo) {
        WorkInfo.State state = workInfo.getState();
        // Any state other than these three, such as ENQUEUED or RUNNING, leaves the single open
        // until a later update arrives.
        switch(state) {
            case CANCELLED:
                observer.onError(new WorkCancelledException("Work with id " + workInfo.getId() + " cancelled."));
                // Removing the observer right after the terminal call keeps LiveData from
                // delivering further states that would signal the observer a second time.
                this.unsubscribe();
                break;
            case SUCCEEDED:
                observer.onSuccess(workInfo.getOutputData());
                this.unsubscribe();
                break;
            case FAILED:
                observer.onError(new WorkFailedException("Work with id " + workInfo.getId() + " failed."));
                this.unsubscribe();
                break;
            default:
                return;
        }
    }

    /**
     * LiveData calls onChanged on the main thread and MainThreadDisposable runs onDispose there,
     * so removeObserver runs on the thread LiveData requires.
     */
    private final void unsubscribe() {
        liveData.removeObserver(this);
    }

    @Override
    protected void onDispose() {
        unsubscribe();
    }

    @Override
    public void onChanged(WorkInfo value) {
        // An update that arrives after disposal is dropped; WorkManager sends null while the work
        // is not yet stored (the enqueue runs on its own thread), and a later update follows.
        if(value != null && !isDisposed()) {
            dispatchWorkInfo(value);
        }

    }
}
