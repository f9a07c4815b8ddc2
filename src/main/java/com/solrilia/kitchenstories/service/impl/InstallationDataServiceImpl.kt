/*
 * Gathers device, app and user-setting details into an Installation record and uploads it through
 * UltronService. updateInstallation only posts a CreateInstallationCommand to the
 * BackgroundHandler. That command's doInBackground then reads the advertising ID, builds the
 * record with createInstallationData and hands it to sendInstallationData. Every failure along
 * that path is logged with Timber and swallowed, so callers get neither a result nor an error
 * back.
 */
package com.solrilia.kitchenstories.service.impl

import android.content.Context
import android.os.Build
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences
import com.solrilia.kitchenstories.common.di.ApplicationContext
import com.solrilia.kitchenstories.repofoo.R
import com.solrilia.kitchenstories.service.api.InstallationDataService
import com.solrilia.kitchenstories.service.api.TrackingService
import com.solrilia.kitchenstories.service.api.UltronService
import com.solrilia.kitchenstories.service.base.BackgroundHandler
import com.solrilia.kitchenstories.service.base.Command
import com.solrilia.kitchenstories.service.base.CustomService
import com.solrilia.kitchenstories.ultron.model.upload.Installation
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.firebase.iid.FirebaseInstanceId
import java.util.Locale
import java.util.TimeZone
import timber.log.Timber

class InstallationDataServiceImpl(@ApplicationContext private val appContext: Context,
                                  private val ultronService: UltronService,
                                  private val trackingService: TrackingService,
                                  private val preferences: KitchenPreferences,
                                  private val backgroundHandler: BackgroundHandler): InstallationDataService {

    override fun updateInstallation() {
        // The reading and uploading happen in the command's doInBackground, not in this call.
        backgroundHandler.sendMessage(CreateInstallationCommand(),this)
    }

    private fun createInstallationData(adId: String): Installation {

        val installationId = preferences.installationId
        val amplitudeId = trackingService.amplitudeId
        // Splitting on "-" keeps only the part before any suffix: "8.0.1" has none and stays
        // "8.0.1", while "8.0.1-beta" would become "8.0.1".
        val appVersion = "8.0.1".split("-")[0]
        val appVersionCode = 271
        val osVersion = Build.VERSION.SDK_INT
        val hardwareModel = Build.MODEL
        // A missing Firebase token becomes an empty string, so the Installation never receives
        // null here.
        val firebaseToken = FirebaseInstanceId.getInstance().token ?: ""
        val prefsLanguage = preferences.getPreferredLocale().language
        val deviceLanguage = Locale.getDefault().language
        val timeZoneId = TimeZone.getDefault().id
        val pushNewsEnabled = preferences.contentNotifications
        val pushNewCommentsEnabled = preferences.commentNotifications
        val pushMyContentCommentsEnabled = preferences.commentNotifications

        return Installation(installationId,
                adId,
                amplitudeId,
                appVersion,
                appVersionCode,
                osVersion,
                hardwareModel,
                firebaseToken,
                prefsLanguage,
                deviceLanguage,
                timeZoneId,
                pushNewsEnabled,
                pushNewCommentsEnabled,
                pushMyContentCommentsEnabled)

    }

    private fun sendInstallationData(installation: Installation) {
        ultronService.sendInstallation(installation)
    }

    /**
     * The command is built with the R.id.cmd_create_installation_data identifier, and as an inner
     * class it can reach the outer service's context and private helpers.
     */
    private inner class CreateInstallationCommand: Command(R.id.cmd_create_installation_data) {
        override fun doInBackground() {
            try {
                // The ad ID has its own try, so a failed lookup or a null id falls back to an
                // empty string and the upload still goes ahead.
                val adId = try {
                    val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(appContext)
                    adInfo.id ?: ""
                } catch (e: Exception) {
                    Timber.e(e, "google ad id could not be read.")
                    ""
                }
                sendInstallationData(createInstallationData(adId))
            } catch (e: Exception) {
                Timber.e(e, "installation data could not be sent.")
            }
        }
    }

}
