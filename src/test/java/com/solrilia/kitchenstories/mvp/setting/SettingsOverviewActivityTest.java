/*
 * Drives the settings overview through Robolectric. It shows the overview, taps the measurements
 * header, follows the started detail activity and taps the US units row. It then checks both the
 * stored unit preference and that row's radio button. Screenshots are taken at each of the three
 * stages, and every UI step goes through the AppScreens helpers.
 */
package com.solrilia.kitchenstories.mvp.setting;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.RadioButton;

import com.solrilia.kitchenstories.AppScreens;
import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.StartApp;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences;
import com.solrilia.kitchenstories.mvp.setting.settingsdetail.SettingsDetailActivity;
import com.solrilia.kitchenstories.mvp.setting.settingsoverview.SettingsOverviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The older settings overview lists its settings groups; its measurements group opens the settings detail with one row a
 * unit system, and a tap on the US units row makes them the app's units.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = StartApp.QUALIFIERS)
public class SettingsOverviewActivityTest {
    @Test
    public void theMeasurementsGroupOpensItsDetailWhereATapChangesTheUnits() {
        // setup() takes the activity through create, start and resume, so its list is laid out
        // before any text lookup.
        SettingsOverviewActivity screen = Robolectric.buildActivity(SettingsOverviewActivity.class).setup().get();
        // The legal info item is used as a sign that the overview's list has rendered.
        assertTrue(AppScreens.shows(screen, screen.getString(R.string.settings_item_legal_info_title)));
        AppScreens.screenshot(screen, "mvp-settings-overview");

        AppScreens.tapText(screen, screen.getString(R.string.settings_header_measurements));
        // The tap only starts an intent; followStarted turns that started intent into the next
        // activity, which is why its type is checked next.
        Activity detail = AppScreens.followStarted();
        assertTrue(detail instanceof SettingsDetailActivity);
        assertTrue(AppScreens.shows(detail, detail.getString(R.string.measure_units_us)));
        AppScreens.screenshot(detail, "mvp-settings-detail-units");

        AppScreens.tapText(detail, detail.getString(R.string.measure_units_us));
        // Laying out again after the tap lets the list rebind, so the radio buttons reflect the
        // new choice.
        AppScreens.layOut(detail);
        // A fresh KitchenPreferences reads back what the tap wrote, so this checks the stored
        // setting, not only the view.
        assertFalse(new KitchenPreferences(RuntimeEnvironment.getApplication()).isUnitMetric());
        // The label's grandparent is taken as the row, and the radio is looked up inside that row,
        // so it is the US row's button that is checked and not another row's.
        RadioButton us = ((android.view.View) AppScreens.findText(detail.getWindow().getDecorView(), detail.getString(R.string.measure_units_us))
                .getParent().getParent()).findViewById(R.id.settings_item_radio);
        assertTrue(us.isChecked());
        AppScreens.screenshot(detail, "mvp-settings-detail-us-units");
    }
}
