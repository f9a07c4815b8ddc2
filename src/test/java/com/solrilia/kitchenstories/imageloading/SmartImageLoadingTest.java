package com.solrilia.kitchenstories.imageloading;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.solrilia.kitchenstories.WithBackend;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences;
import com.solrilia.kitchenstories.ultron.UltronTestClient;

import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import coil.Coil;
import coil.ImageLoaders;
import coil.memory.MemoryCache;
import coil.request.ImageRequest;
import coil.request.ImageResult;
import coil.request.SuccessResult;

/**
 * Images load through the image loader that the app sets up: a smart image is fetched at the size it is shown at,
 * rounded up to tens, so that nearby sizes share one address; an image that is not smart is fetched as it is.
 */
@RunWith(RobolectricTestRunner.class)
public class SmartImageLoadingTest extends WithBackend {
    @Test
    public void aSmartImageIsFetchedAtItsSizeRoundedUpToTens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String url = UltronTestClient.create(app, new KitchenPreferences(app), backend).getRecipe("r-1").blockingGet().getImage().getUrl();

        assertEquals(url + "?width=110&height=100", fetchedAddress(app, new SmartImageUrl(url, true)));
        assertEquals(url, fetchedAddress(app, new SmartImageUrl(url, false)));
    }

    /** Loads the image off the main thread, as the loader hands parts of its work to the main looper, which runs here. */
    private static String fetchedAddress(Application app, SmartImageUrl image) throws Exception {
        Future<ImageResult> loading = Executors.newSingleThreadExecutor().submit(() -> ImageLoaders.executeBlocking(Coil.imageLoader(app),
                new ImageRequest.Builder(app).data(image).size(101, 99).build()));
        for (int i = 0; i < 2000 && !loading.isDone(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        ImageResult result = loading.get(1, TimeUnit.SECONDS);
        MemoryCache.Key key = ((SuccessResult) result).getMetadata().getMemoryCacheKey();
        return key instanceof MemoryCache.Key.Complex ? ((MemoryCache.Key.Complex) key).getBase() : ((MemoryCache.Key.Simple) key).getValue();
    }
}
