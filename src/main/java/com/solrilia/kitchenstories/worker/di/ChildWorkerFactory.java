/*
 * Contract for building one ListenableWorker from a context and WorkManager parameters,
 * dependencies supplied elsewhere.
 */
package com.solrilia.kitchenstories.worker.di;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

public interface ChildWorkerFactory {
    ListenableWorker createWorker(Context context, WorkerParameters workerParameters);
}
