package com.solrilia.kitchenstories.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ObjectAdapter;

import com.solrilia.kitchenstories.KitchenStoriesApp;
import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.TestKitchenStoriesTvApp;
import com.solrilia.kitchenstories.player.TvVideoPlayerFragment;
import com.solrilia.kitchenstories.repository.common.model.video.Video;
import com.solrilia.kitchenstories.search.TvSearchFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.backend.BackendServer;

/** The TV screens (feed, the player opened from it, search) in a plain activity under the TV Application, on the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestKitchenStoriesTvApp.class)
public class TvFeedFragmentTest {
    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() {
        backend = BackendServer.start();
        KitchenStoriesApp.setBaseUrls(backend.ultronBaseUrl(), backend.authServiceUrl(), backend.homeConnectBaseUrl());
        System.setProperty("algolia.host", backend.algoliaHost());
    }

    @AfterClass
    public static void stopBackend() {
        backend.shutdown();
    }

    @Test
    public void theFeedShowsTheLatestRecipesVideos() {
        TvFeedFragment feed = show(new TvFeedFragment());
        await(() -> feed.getAdapter().size() > 0);

        ListRow latest = (ListRow) feed.getAdapter().get(0);
        assertEquals("Latest recipes", latest.getHeaderItem().getName());
        assertTrue(titles(latest.getAdapter()).contains("Fluffy pancakes"));
    }

    @Test
    public void aVideoOpenedFromTheFeedPlaysAndIsCountedAsWatched() {
        TvFeedFragment feed = show(new TvFeedFragment());
        await(() -> feed.getAdapter().size() > 0);
        ListRow latest = (ListRow) feed.getAdapter().get(0);
        feed.getOnItemViewClickedListener().onItemClicked(null, latest.getAdapter().get(0), null, latest);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(feed.getParentFragmentManager().findFragmentById(R.id.search_results) instanceof TvVideoPlayerFragment);
        await(() -> viewCountOfV1().contains("\"view_count\":121"));
    }

    @Test
    public void searchFindsAVideo() {
        TvSearchFragment search = show(new TvSearchFragment());
        search.onQueryTextSubmit("pancakes");
        await(() -> search.getResultsAdapter().size() > 0);

        ListRow results = (ListRow) search.getResultsAdapter().get(0);
        assertEquals(List.of("Fluffy pancakes"), titles(results.getAdapter()));
    }

    private static <F extends Fragment> F show(F fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(androidx.leanback.R.style.Theme_Leanback);
        FrameLayout container = new FrameLayout(activity);
        container.setId(R.id.search_results);
        activity.setContentView(container);
        activity.getSupportFragmentManager().beginTransaction().add(R.id.search_results, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    private static List<String> titles(ObjectAdapter videos) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < videos.size(); i++) titles.add(((Video) videos.get(i)).getVideoTitle());
        return titles;
    }

    /** The stand-in's record of video v-1, asked for as the app asks (with an access token). */
    private static String viewCountOfV1() {
        OkHttpClient client = new OkHttpClient();
        try (okhttp3.Response token = client.newCall(new Request.Builder().url(backend.authServiceUrl() + "authenticate/")
                .post(okhttp3.RequestBody.create(new byte[0])).build()).execute();
             okhttp3.Response response = client.newCall(new Request.Builder().url(backend.ultronBaseUrl() + "videos/v-1/")
                .header("Authorization", "Bearer " + new org.json.JSONObject(token.body().string()).getString("access_token")).build()).execute()) {
            return response.body().string().replace(" ", "");
        } catch (java.io.IOException | org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void await(BooleanSupplier condition) {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }
}
