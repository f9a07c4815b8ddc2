/*
 * Creates WorkManager workers by looking up the named worker class in an injected map from worker
 * class to a provider of ChildWorkerFactory. createWorker loads the class by name and takes the
 * first map entry whose key is that class or a subclass of it. It then asks that entry's factory
 * to build the worker with the given context and parameters. A name with no matching entry, or one
 * that cannot be loaded, ends in an exception rather than a null result.
 */
package com.solrilia.kitchenstories.worker.di;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import java.util.Iterator;
import java.util.Map;

import androidx.work.WorkerFactory;
import kotlin.jvm.internal.Intrinsics;
import javax.inject.Provider;

public final class KsWorkerFactory extends WorkerFactory {
    /**
     * Only read here; when several keys match, the map's iteration order decides which entry wins.
     */
    private final Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>> workerFactories;

    public KsWorkerFactory(Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>> workerFactories) {
        super();
        Intrinsics.checkNotNullParameter(workerFactories, "workerFactories");
        this.workerFactories = workerFactories;
    }

    @Override
    public ListenableWorker createWorker(Context appContext, String workerClassName, WorkerParameters workerParameters) {
        try {
            Intrinsics.checkNotNullParameter(appContext, "appContext");
            Intrinsics.checkNotNullParameter(workerClassName, "workerClassName");
            Intrinsics.checkNotNullParameter(workerParameters, "workerParameters");
            Class workerClass = Class.forName(workerClassName);
            Iterator iterator = workerFactories.entrySet().iterator();

            Object object;
            do {
                if (!iterator.hasNext()) {
                    object = null;
                    break;
                }

                object = iterator.next();
            } while (!workerClass.isAssignableFrom((Class) ((Map.Entry<?, ?>) object).getKey()));

            Map.Entry entry = (Map.Entry) object;
            Provider factoryProvider = entry == null ? null : (Provider) entry.getValue();
            if (factoryProvider == null) {
                throw new IllegalArgumentException(Intrinsics.stringPlus("unknown worker class name: ", workerClassName));
            }
            return ((ChildWorkerFactory) factoryProvider.get()).createWorker(appContext, workerParameters);
        } catch (Throwable throwable) {
            // The caught throwable is rethrown unchanged, so ClassNotFoundException and the
            // IllegalArgumentException reach WorkManager as they are.
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions such as ClassNotFoundException without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
