package com.solrilia.kitchenstories.repository.ugc;

import android.content.Context;

import androidx.work.Configuration;
import androidx.work.ListenableWorker;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.solrilia.kitchenstories.common.connectivity.ConnectivityProvider_Factory;
import com.solrilia.kitchenstories.common.coroutines.DefaultDispatcherProvider;
import com.solrilia.kitchenstories.common.datasource.BuildConfiguration;
import com.solrilia.kitchenstories.datasource.algolia.AlgoliaDataSource;
import com.solrilia.kitchenstories.datasource.algolia.AlgoliaIndexProvider;
import com.solrilia.kitchenstories.datasource.algolia.di.AlgoliaDataSourceModule;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences;
import com.solrilia.kitchenstories.di.tracking.TrackingClientsModule;
import com.solrilia.kitchenstories.repository.common.util.UUIDGenerator;
import com.solrilia.kitchenstories.room.DraftRecipeStore;
import com.solrilia.kitchenstories.service.impl.UtilityRepository_Factory;
import com.solrilia.kitchenstories.tracking.AmplitudeTracking_Factory;
import com.solrilia.kitchenstories.ultron.Ultron;
import com.solrilia.kitchenstories.ultron.di.OkHttpClientModule;
import com.solrilia.kitchenstories.util.CrashlyticsBreadCrumbLogger_Factory;
import com.solrilia.kitchenstories.worker.WorkScheduler;
import com.solrilia.kitchenstories.worker.di.ChildWorkerFactory;
import com.solrilia.kitchenstories.worker.di.KsWorkerFactory;
import com.solrilia.kitchenstories.datasource.system.files.FileSystemDataSource_Factory;
import com.solrilia.kitchenstories.ultron.util.MultipartBodyProvider_Factory;
import com.solrilia.kitchenstories.worker.tasks.ImageUploadWorker;
import com.solrilia.kitchenstories.worker.tasks.ImageUploadWorker_Factory;
import com.solrilia.kitchenstories.worker.tasks.ImageUploadWorker_Factory_Impl;
import com.solrilia.kitchenstories.worker.tasks.RecipeSaveWorker;
import com.solrilia.kitchenstories.worker.tasks.StepImageUpdateWorker;
import com.solrilia.kitchenstories.worker.tasks.StepImageUpdateWorker_Factory;
import com.solrilia.kitchenstories.worker.tasks.StepImageUpdateWorker_Factory_Impl;
import com.solrilia.kitchenstories.worker.tasks.RecipeSaveWorker_Factory;
import com.solrilia.kitchenstories.worker.tasks.RecipeSaveWorker_Factory_Impl;

import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.logging.HttpLoggingInterceptor;
import standin.backend.BackendServer;

/** The editor's repository built as the graph builds it, on the stand-in, with WorkManager running the recipe save worker and the step photo upload workers. */
public final class UgcTestRepository {
    private UgcTestRepository() {
    }

    public static UgcRepository create(Context context, KitchenPreferences preferences, BackendServer server, DraftRecipeStore store,
            Ultron ultron) throws Exception {
        RecipeSaveWorker_Factory saveWorker = RecipeSaveWorker_Factory.create(() -> ultron, () -> store,
                () -> UtilityRepository_Factory.newInstance(context, new BuildConfiguration()),
                () -> AmplitudeTracking_Factory.newInstance(context, ConnectivityProvider_Factory.newInstance(context), preferences,
                        new TrackingClientsModule().createAmplitudeClient(context), CrashlyticsBreadCrumbLogger_Factory.newInstance()));
        Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>> workers = new HashMap<>();
        workers.put(RecipeSaveWorker.class, (Provider<ChildWorkerFactory>) (Provider<?>) RecipeSaveWorker_Factory_Impl.create(saveWorker));
        workers.put(ImageUploadWorker.class, (Provider<ChildWorkerFactory>) (Provider<?>) ImageUploadWorker_Factory_Impl.create(ImageUploadWorker_Factory.create(
                MultipartBodyProvider_Factory::newInstance, () -> FileSystemDataSource_Factory.newInstance(context), () -> ultron,
                () -> AmplitudeTracking_Factory.newInstance(context, ConnectivityProvider_Factory.newInstance(context), preferences,
                        new TrackingClientsModule().createAmplitudeClient(context), CrashlyticsBreadCrumbLogger_Factory.newInstance()),
                DefaultDispatcherProvider::new)));
        workers.put(StepImageUpdateWorker.class, (Provider<ChildWorkerFactory>) (Provider<?>) StepImageUpdateWorker_Factory_Impl.create(
                StepImageUpdateWorker_Factory.create(() -> store)));
        // each test builds its own graph: WorkManager.initialize would hand back the one an earlier test in this JVM
        // set up (with that test's workers), so a new one is put in its place
        Configuration configuration = new Configuration.Builder().setWorkerFactory(new KsWorkerFactory(workers))
                .setExecutor(Executors.newSingleThreadExecutor()).setDefaultProcessName(context.getPackageName()).build();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(context, configuration, new WorkManagerTaskExecutor(configuration.getTaskExecutor())));

        System.setProperty("algolia.host", server.algoliaHost());
        Cache cache = new Cache(Files.createTempDirectory("http").toFile(), 1 << 20);
        AlgoliaIndexProvider indexProvider = new AlgoliaIndexProvider(preferences, AlgoliaDataSourceModule.Companion.provideAlgoliaClient(
                new OkHttpClientModule().getHttpClient$ultron_release(cache, new HttpLoggingInterceptor(), chain -> chain.proceed(chain.request()))));
        AlgoliaDataSource algolia = new AlgoliaDataSource(indexProvider, preferences, new DefaultDispatcherProvider());
        return UgcRepository_Factory.newInstance(ultron, algolia, store, new WorkScheduler(context), preferences, new UUIDGenerator());
    }
}
