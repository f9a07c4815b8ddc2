/*
 * Robolectric tests run one check against each of the two DataPrivacyFragment classes. Tracking is
 * first stored as enabled and the fragment is put into a TermsActivity's container. Its on button
 * must then be checked, and a click on off must store tracking as disabled.
 */
package com.solrilia.kitchenstories.mvp.setting;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.widget.RadioButton;

import com.solrilia.kitchenstories.AppScreens;
import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences;
import com.solrilia.kitchenstories.ui.signup.TermsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Both older data privacy screens show the stored tracking choice, and a tap on the other option stores it. */
@RunWith(RobolectricTestRunner.class)
public class DataPrivacyFragmentTest {
    @Test
    public void aTapOnOffTurnsTrackingOff() {
        tapOffIn(new DataPrivacyFragment());
    }

    @Test
    public void aTapOnOffTurnsTrackingOffInTheNewerCopy() {
        tapOffIn(new com.solrilia.kitchenstories.mvp.setting.dataprivacy.DataPrivacyFragment());
    }

    private static void tapOffIn(Fragment fragment) {
        // Tracking is stored as on first, so the check of the on button reads the stored value and
        // the tap has something to change.
        KitchenPreferences preferences = new KitchenPreferences(RuntimeEnvironment.getApplication());
        preferences.setTrackingEnabled(true);
        TermsActivity host = Robolectric.buildActivity(TermsActivity.class).setup().get();
        // commitNow adds the fragment synchronously, so its buttons exist for the lookups that
        // follow.
        host.getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitNow();
        assertTrue(((RadioButton) host.findViewById(R.id.data_privacy_button_on)).isChecked());

        host.findViewById(R.id.data_privacy_button_off).performClick();
        // Idling runs any work the click posted before the stored value is read.
        AppScreens.idle();
        assertFalse(preferences.isTrackingEnabled());
    }
}
