/*
 * Hosts the settings list in TermsActivity's container and drives it by tapping rows found through
 * rowTitled, which lays the list out at a fixed size and scans only the rows that were laid out.
 * The unit test stores the US unit first, then checks the radio buttons before and after tapping
 * metric. The language test registers UpdateStates on the greenrobot EventBus before the first
 * tap. Its subscriber holds the first update at its first status until the second language is
 * tapped, so the two updates overlap.
 */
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
import com.solrilia.kitchenstories.event.StatusUpdateEvent;
import com.solrilia.kitchenstories.feature.SocialTestGraph;
import com.solrilia.kitchenstories.ui.signup.TermsActivity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The oldest settings list, in an oldest screen's container: it shows the stored unit checked, and a tapped unit is
 * stored; a language tapped while another language's content update runs stops that update, which does not report
 * itself done.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsListFragmentTest {
    @Test
    public void showsTheStoredUnitAndStoresTheTappedOne() {
        KitchenPreferences preferences = new KitchenPreferences(RuntimeEnvironment.getApplication());
        // Passing false stores the US unit, which is why the US row is expected to be checked and
        // the metric row is not.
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
        // Idling runs whatever the tap posted to the main looper before the preference is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(preferences.isUnitMetric());
        assertTrue(((RadioButton) rowTitled(list, "Measure unit metric").findViewById(R.id.settings_item_radio)).isChecked());
    }

    @Test
    public void aLanguageUpdateStoppedByAnotherLanguageIsNotReportedAsDone() throws Exception {
        TermsActivity host = Robolectric.buildActivity(TermsActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, new SettingsListFragment(), SettingsListFragment.TAG).commitNow();
        RecyclerView list = host.findViewById(R.id.fragment_settings_recyclerview);
        UpdateStates update = new UpdateStates();
        de.greenrobot.event.EventBus.getDefault().register(update);
        try {
            rowTitled(list, "Deutsch").performClick();
            // Waits for the first status; the subscriber is now blocked in await, which keeps the
            // first update at that point while English is tapped.
            SocialTestGraph.await(() -> !update.states.isEmpty());
            rowTitled(list, "English").performClick();
            update.secondTap.countDown();
            // both runs end (4 or 5); neither found content, and the stopped one is not done (5)
            SocialTestGraph.await(() -> update.states.stream().filter(s -> s >= 4).count() == 2);
        } finally {
            // Counting down again does nothing once the latch is at zero, and it releases a held
            // update if the test failed before the second tap.
            update.secondTap.countDown();
            de.greenrobot.event.EventBus.getDefault().unregister(update);
        }
        // The recorded states become the failure message.
        assertFalse(update.states.toString(), update.states.contains(5));
    }

    /** The content update's states, in order; its first run is held at its first progress until the second tap. */
    public static class UpdateStates {
        /**
         * Copy-on-write, because statuses are added on whichever thread posts them while the test
         * thread reads the list in its waits.
         */
        final List<Integer> states = new CopyOnWriteArrayList<>();
        final CountDownLatch secondTap = new CountDownLatch(1);

        @de.greenrobot.event.Subscribe
        public void onStatus(StatusUpdateEvent event) throws InterruptedException {
            states.add(event.updateStatus);
            if (states.size() == 1) {
                // Blocks for up to 10 seconds; after a timeout the update simply continues.
                secondTap.await(10, TimeUnit.SECONDS);
            }
        }
    }

    private static View rowTitled(RecyclerView list, String title) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.settings_item_title);
            // contentEquals compares the characters of any CharSequence, so styled titles match
            // too.
            if (text != null && title.contentEquals(text.getText())) {
                return list.getChildAt(i);
            }
        }
        // This is also reached for a row beyond the first 1920 pixels, because rows that were
        // never laid out are never children.
        throw new AssertionError("no row " + title);
    }
}
