package com.solrilia.kitchenstories.feature.settings.presentation.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solrilia.kitchenstories.common.notification.NotificationManagerProviderImpl_Factory;
import com.solrilia.kitchenstories.datasource.preferences.DarkModeSetting;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences;
import com.solrilia.kitchenstories.datasource.preferences.VideoPlaybackSetting;
import com.solrilia.kitchenstories.feature.AccountTestGraph;
import com.solrilia.kitchenstories.feature.SocialTestGraph;
import com.solrilia.kitchenstories.feature.settings.ui.overview.SettingsOverviewItemType;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A setting changed on the settings detail screen's presenter, built from the classes the app's graph gives it. */
@RunWith(RobolectricTestRunner.class)
public class SettingsDetailPresenterTest {
    private final SocialTestGraph graph = new SocialTestGraph();
    private final List<String> calls = new ArrayList<>();

    @After
    public void tearDown() {
        graph.shutdown();
    }

    /** The screen as it opens: a new presenter over the app's stored preferences. */
    private SettingsDetailPresenter open(SettingsOverviewItemType type) {
        SettingsDetailPresenter presenter = SettingsDetailPresenter_Factory.newInstance(AccountTestGraph.featureToggles(graph),
                AccountTestGraph.installations(graph), NotificationManagerProviderImpl_Factory.newInstance(graph.context),
                new KitchenPreferences(graph.context), graph.navigator, graph.tracking);
        presenter.setSelectedType(type);
        presenter.attachView(new ViewMethods() {
            @Override public void reloadSettings() { calls.add("reload"); }
            @Override public void showConfirmDialog(int messageRes, String action) { calls.add(action); }
            @Override public void refreshList() { calls.add("refresh"); }
            @Override public void applyDarkMode(DarkModeSetting setting) { calls.add("dark " + setting); }
        });
        return presenter;
    }

    @Test
    public void theChosenVideoPlaybackIsKeptWhenTheScreenIsOpenedAgain() {
        SettingsDetailPresenter first = open(SettingsOverviewItemType.VIDEO_AUTOPLAY);
        assertEquals(4, first.getItemCount());
        first.onVideoPlaybackChanged(VideoPlaybackSetting.VIDEO_PLAYBACK_NEVER);
        assertTrue(calls.contains("refresh"));

        SettingsDetailPresenter reopened = open(SettingsOverviewItemType.VIDEO_AUTOPLAY);
        assertEquals(VideoPlaybackSetting.VIDEO_PLAYBACK_NEVER, reopened.getVideoPlaybackSetting());
    }
}
