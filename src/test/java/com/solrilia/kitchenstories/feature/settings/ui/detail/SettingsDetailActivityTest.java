package com.solrilia.kitchenstories.feature.settings.ui.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences;
import com.solrilia.kitchenstories.datasource.preferences.VideoPlaybackSetting;
import com.solrilia.kitchenstories.feature.FeedTestApp;
import com.solrilia.kitchenstories.feature.FeedTestGraph;
import com.solrilia.kitchenstories.feature.common.view.EmptyStateRecyclerView;
import com.solrilia.kitchenstories.feature.settings.R;
import com.solrilia.kitchenstories.feature.settings.navigation.SettingsNavigationResolverKt;
import com.solrilia.kitchenstories.feature.settings.ui.overview.SettingsOverviewItemType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** A setting changed on the settings detail screen, opened by its route, is kept when the screen opens again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FeedTestApp.class)
public class SettingsDetailActivityTest {
    private final FeedTestGraph graph = new FeedTestGraph();

    @After
    public void tearDown() {
        graph.base.shutdown();
    }

    /** The video playback screen as the settings overview opens it. */
    private ActivityController<SettingsDetailActivity> open() {
        SettingsNavigationResolverKt.openSettingsDetail(graph.navigator, SettingsOverviewItemType.VIDEO_AUTOPLAY);
        return Robolectric.buildActivity(SettingsDetailActivity.class, graph.navigator.opened.remove(0)).setup();
    }

    /** The row of the screen's list that reads the given text. */
    private View row(SettingsDetailActivity screen, int text) {
        RecyclerView list = ((EmptyStateRecyclerView) screen.findViewById(R.id.i)).getRecyclerView();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = list.getChildAt(i).findViewById(R.id.v);
            if (label != null && screen.getString(text).contentEquals(label.getText())) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + screen.getString(text));
    }

    @Test
    public void theChosenVideoPlaybackIsKeptWhenTheScreenIsOpenedAgain() {
        ActivityController<SettingsDetailActivity> first = open();
        RadioButton never = row(first.get(), R.string.settings_video_playback_never).findViewById(R.id.t);
        assertFalse(never.isChecked());
        never.performClick();
        first.pause().stop().destroy();

        SettingsDetailActivity reopened = open().get();
        assertTrue(((RadioButton) row(reopened, R.string.settings_video_playback_never).findViewById(R.id.t)).isChecked());
        assertFalse(((RadioButton) row(reopened, R.string.settings_video_playback_wifi_only).findViewById(R.id.t)).isChecked());
        assertEquals(VideoPlaybackSetting.VIDEO_PLAYBACK_NEVER, new KitchenPreferences(graph.base.context).getVideoPlaybackSetting());
    }
}
