package com.solrilia.kitchenstories.worker;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import java.util.Arrays;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The own recipes' list keeps the drafts whose save is still queued: their ids are read from the queued work's tags. */
@RunWith(RobolectricTestRunner.class)
public class WorkSchedulerTest {
    @Test
    public void queuedSavesNameTheirDrafts() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // the saves stay queued: no worker runs
        Configuration configuration = new Configuration.Builder().setExecutor(task -> { }).build();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(context, configuration, new WorkManagerTaskExecutor(Executors.newSingleThreadExecutor())));
        WorkScheduler scheduler = new WorkScheduler(context);
        scheduler.saveRecipe("draft-1");
        scheduler.saveRecipe("draft-2");

        assertTrue(scheduler.getUnfinishedRecipeDbIds().containsAll(Arrays.asList("draft-1", "draft-2")));
    }
}
