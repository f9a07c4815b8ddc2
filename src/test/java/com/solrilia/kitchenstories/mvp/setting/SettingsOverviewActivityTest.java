package com.solrilia.kitchenstories.mvp.setting;

import static org.junit.Assert.assertTrue;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.mvp.MvpScreens;
import com.solrilia.kitchenstories.mvp.setting.settingsoverview.SettingsOverviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The older settings overview lists its settings groups. */
@RunWith(RobolectricTestRunner.class)
public class SettingsOverviewActivityTest {
    @Test
    public void theOverviewListsTheSettingsGroups() {
        SettingsOverviewActivity screen = Robolectric.buildActivity(SettingsOverviewActivity.class).setup().get();

        assertTrue(MvpScreens.shows(screen.getWindow().getDecorView(), screen.getString(R.string.settings_header_languages)));
        assertTrue(MvpScreens.shows(screen.getWindow().getDecorView(), screen.getString(R.string.settings_item_legal_info_title)));
    }
}
