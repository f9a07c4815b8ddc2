package com.solrilia.kitchenstories.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences;
import com.solrilia.kitchenstories.ui.signup.TermsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The oldest settings list, in an oldest screen's container: it shows the stored unit checked, and a tapped unit is stored. */
@RunWith(RobolectricTestRunner.class)
public class SettingsListFragmentTest {
    @Test
    public void showsTheStoredUnitAndStoresTheTappedOne() {
        KitchenPreferences preferences = new KitchenPreferences(RuntimeEnvironment.getApplication());
        preferences.setPreferredMeasureUnit(false);
        TermsActivity host = Robolectric.buildActivity(TermsActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, new SettingsListFragment(), SettingsListFragment.TAG).commitNow();
        RecyclerView list = host.findViewById(R.id.fragment_settings_recyclerview);

        assertEquals(16, list.getAdapter().getItemCount());
        View metric = rowTitled(list, "Measure unit metric");
        assertFalse(((RadioButton) metric.findViewById(R.id.settings_item_radio)).isChecked());
        assertTrue(((RadioButton) rowTitled(list, "Measure units us").findViewById(R.id.settings_item_radio)).isChecked());

        metric.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(preferences.isUnitMetric());
        assertTrue(((RadioButton) rowTitled(list, "Measure unit metric").findViewById(R.id.settings_item_radio)).isChecked());
    }

    private static View rowTitled(RecyclerView list, String title) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.settings_item_title);
            if (text != null && title.contentEquals(text.getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + title);
    }
}
