/*
 * Shows the open-source licence list on a screen with a toolbar, hosting an AboutLibraries
 * fragment in the container. start launches it from any activity. onCreate builds the fragment
 * only when none exists yet. The slide animations are paired, so the screen enters from the right
 * and Back reverses it. It reports a fixed page name for tracking.
 */
package com.solrilia.kitchenstories.ui.about;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.base.event.TrackEvent;
import com.solrilia.kitchenstories.base.event.TrackEventBuilder;
import com.solrilia.kitchenstories.ui.base.NavDrawerActivity;
import com.solrilia.kitchenstories.base.util.ConfigurationUtils;
import com.mikepenz.aboutlibraries.LibsBuilder;
import com.mikepenz.aboutlibraries.ui.LibsSupportFragment;

public class LicensesActivity extends NavDrawerActivity implements TrackEvent.TrackablePage {

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, LicensesActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called right after super so the opening transition uses the slide-in animations instead
        // of the default.
        overridePendingTransition(R.anim.appear_from_right, R.anim.disappear_to_left);

        setContentView(R.layout.activity_empty_with_toolbar_framed);
        // The first argument is 1 on tablets and 2 otherwise, per ConfigurationUtils.isTablet.
        initPage(ConfigurationUtils.isTablet(this) ? 1 : 2, R.string.activity_title_licenses);
        FragmentManager fragmentManager = getSupportFragmentManager();
        LibsSupportFragment fragment = (LibsSupportFragment) fragmentManager.findFragmentById(android.support.design.R.id.container);
        // After recreation, such as rotation, the manager restores the earlier fragment, so
        // building a new one only when none is found avoids stacking a second copy.
        if (fragment == null) {
            // Hands over the app's string resource fields, from which the library reads its
            // library definitions.
            fragment = new LibsBuilder()
                    .withLicenseShown(true)
                    .withLicenseDialog(true)
                    .withFields(R.string.class.getFields())
                    .withExcludedLibraries(
                            "AndroidIconics",
                            "Crashlytics",
                            "Facebook",
                            "fastadapter",
                            "LeakCanary")
                    .withLibraries(
                            "Retrofit",
                            "Moshi",
                            "rxjava",
                            "rxAndroid",
                            "ExoPlayer",
                            "androidtargettooltip",
                            "lottie",
                            "paperparcel")
                    .supportFragment();
            fragmentManager.beginTransaction().replace(android.support.design.R.id.container, fragment).commit();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super so the closing transition slides out to the right, mirroring the entry.
        overridePendingTransition(R.anim.appear_from_left, R.anim.disappear_to_right);
    }

    @Override
    public String getPageName() {
        return "PAGE_LICENSES";
    }

    @Override
    public TrackEventBuilder addTrackingInformation(TrackEvent commandTrackEventBuilder) {
        // Adds nothing to the event; the given object is passed back unchanged.
        return commandTrackEventBuilder;
    }
}
