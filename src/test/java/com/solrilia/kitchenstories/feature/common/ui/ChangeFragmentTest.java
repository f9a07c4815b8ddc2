/*
 * Starts a LicensesActivity, asks it to change to screens by fragment tag, and reads the intents
 * it starts through the Robolectric shadow. A tag that maps to a framed screen opens
 * FramedContainerActivity, with the fragment class passed as a serializable extra. The activity
 * also remembers the last tag as its current one. The navigator's startFramedActivityIfNeeded
 * opens a framed screen for a tag directly.
 */
package com.solrilia.kitchenstories.feature.common.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.solrilia.kitchenstories.feature.common.FragmentTag;
import com.solrilia.kitchenstories.feature.common.ui.framed.FramedContainerActivity;
import com.solrilia.kitchenstories.feature.debugmode.ui.DebugModeFragment;
import com.solrilia.kitchenstories.feature.settings.ui.aboutus.AboutUsFragment;
import com.solrilia.kitchenstories.feature.settings.ui.licenses.LicensesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The older navigators' screen changes by tag, through a screen of the app and its navigator: each tag's screen opens by its route. */
@RunWith(RobolectricTestRunner.class)
public class ChangeFragmentTest {

    @Test
    public void aTagOpensItsScreenAndAFramedTagItsFramedScreen() {
        // Any app screen with a navigator would do here; this one is built through setup() so it
        // is resumed before changing screens.
        LicensesActivity activity = Robolectric.buildActivity(LicensesActivity.class).setup().get();

        activity.changeFragment(FragmentTag.FRAGMENT_ABOUT_US_TAG, null, true);
        Intent aboutUs = shadowOf(activity).getNextStartedActivity();
        // The started intent targets the framed container, not the fragment's own screen.
        assertEquals(FramedContainerActivity.class.getName(), aboutUs.getComponent().getClassName());
        assertEquals(AboutUsFragment.class, aboutUs.getSerializableExtra("EXTRA_FRAGMENT_CLASS"));
        // The activity records the tag it changed to, even though the screen opened in another
        // activity.
        assertEquals(FragmentTag.FRAGMENT_ABOUT_US_TAG, activity.getCurrentFragmentTag());

        activity.navigator.startFramedActivityIfNeeded(FragmentTag.FRAGMENT_DEBUG_MODE_TAG);
        // The debug mode tag resolves to its fragment class the same way, through the navigator
        // alone.
        assertEquals(DebugModeFragment.class, shadowOf(activity).getNextStartedActivity().getSerializableExtra("EXTRA_FRAGMENT_CLASS"));
    }
}
