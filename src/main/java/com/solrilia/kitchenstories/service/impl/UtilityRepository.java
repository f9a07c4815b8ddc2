/*
 * Supplies clock readings, a coarse time of day and a cached Google Play services check. The
 * constructor marks the check done for every flavor but PLAY, so in those builds isDarkMode never
 * calls GoogleApiAvailability and returns false. In PLAY builds, the first call does the check and
 * later calls reuse the stored result.
 */
package com.solrilia.kitchenstories.service.impl;

import android.content.Context;
import android.os.SystemClock;

import com.solrilia.kitchenstories.common.datasource.AppFlavor;
import com.solrilia.kitchenstories.common.datasource.BuildConfigurationApi;
import com.solrilia.kitchenstories.common.di.ApplicationContext;
import com.solrilia.kitchenstories.repository.common.api.UtilityRepositoryApi;

import java.util.Calendar;

import com.google.android.gms.common.GoogleApiAvailability;

public final class UtilityRepository implements UtilityRepositoryApi {
    private final Context context;
    private boolean playServicesChecked;
    private boolean playServicesAvailable;

    public UtilityRepository(@ApplicationContext Context appContext, BuildConfigurationApi buildConfiguration) {
        context = appContext;

        // only the Play flavor checks for Google Play services
        playServicesChecked = buildConfiguration.getFlavor() != AppFlavor.PLAY;
    }

    @Override
    public long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    @Override
    public long getUptimeMillis() {
        // elapsedRealtime counts from boot including deep sleep, and is unaffected by changes to
        // the wall clock.
        return SystemClock.elapsedRealtime();
    }

    @Override
    public DayTime getDayTime() {
        Calendar calendar = Calendar.getInstance();
        int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
        // Hours 0 to 11 give MORNING, 12 to 17 AFTERNOON and 18 to 23 EVENING; for example, 17:59
        // is AFTERNOON and 18:00 is EVENING.
        if (0 <= hourOfDay && hourOfDay < 12) {
            return DayTime.MORNING;
        } else if (12 <= hourOfDay && hourOfDay < 18) {
            return DayTime.AFTERNOON;
        } else {
            return DayTime.EVENING;
        }
    }

    @Override
    public boolean isDarkMode() {
        if (!playServicesChecked) {
            playServicesChecked = true;
            // a result of 0 means the services are available
            playServicesAvailable = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == 0;
        }
        return playServicesAvailable;
    }
}
