/*
 * Wraps the WorkInfo LiveData that WorkManager returns for a work id in a new WorkDataSingle;
 * nothing is observed until that single is subscribed, which must happen on the main thread.
 */
package com.solrilia.kitchenstories.worker.rx;

import androidx.lifecycle.LiveData;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

public final class WorkDataSingleKt {
    public static final WorkDataSingle toWorkDataSingle(WorkManager workManager, UUID id) {
        Intrinsics.checkNotNullParameter(workManager, "<this>");
        Intrinsics.checkNotNullParameter(id, "id");
        LiveData<WorkInfo> liveData = workManager.getWorkInfoByIdLiveData(id);
        Intrinsics.checkNotNullExpressionValue(liveData, "this.getWorkInfoByIdLiveData(id)");
        return new WorkDataSingle(liveData);
    }
}
