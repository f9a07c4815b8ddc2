/*
 * Loads the cookbooks of user u-team through the page loader that PublicUserContentRepository
 * returns, over an Ultron client to a local BackendServer. It polls the main looper until a
 * Success arrives, then checks that the page is empty. The loader holds both the page data stream
 * and the paging state read at the end through canLoadMore.
 */
package com.solrilia.kitchenstories.repository.content;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.solrilia.kitchenstories.common.model.ListResource;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences;
import com.solrilia.kitchenstories.repository.common.model.user.Cookbook;
import com.solrilia.kitchenstories.repository.common.util.pageloader.PageLoaderApi;
import com.solrilia.kitchenstories.ultron.UltronTestClient;

import io.reactivex.observers.TestObserver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.backend.BackendServer;

/** An empty answer: a public user without cookbooks gives an empty last page, not an error. */
@RunWith(RobolectricTestRunner.class)
public class PublicUserContentRepositoryTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final BackendServer server = BackendServer.start();

    @After
    public void tearDown() {
        server.shutdown();
    }

    @Test
    public void aUserWithoutCookbooksGivesAnEmptyLastPage() throws InterruptedException {
        PageLoaderApi<Cookbook> loader = PublicUserContentRepository_Factory.newInstance(
                UltronTestClient.create(context, new KitchenPreferences(context), server)).getUserCookbooks("u-team");
        TestObserver<ListResource<Cookbook>> observer = loader.getPageData().test();
        // Polls up to 500 rounds of 10 ms and stops at the first round whose latest value is a
        // Success.
        for (int i = 0; i < 500 && !(observer.values().get(observer.values().size() - 1) instanceof ListResource.Success); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The last value is read again after the loop, so a timeout fails at the assertion below.
        ListResource<Cookbook> last = observer.values().get(observer.values().size() - 1);
        assertTrue(last instanceof ListResource.Success);
        assertTrue(last.getData().isEmpty());
        // The empty page is treated as the last one, so the loader reports no more pages.
        assertFalse(loader.canLoadMore());
    }
}
