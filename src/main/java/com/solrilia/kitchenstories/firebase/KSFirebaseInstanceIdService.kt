/*
 * Forwards each Firebase token refresh to the installation repository, which Dagger injects when
 * the service is created.
 */
package com.solrilia.kitchenstories.firebase

import com.solrilia.kitchenstories.service.api.InstallationDataRepositoryApi
import com.google.firebase.iid.FirebaseInstanceIdService

import dagger.android.AndroidInjection

import javax.inject.Inject

class KSFirebaseInstanceIdService : FirebaseInstanceIdService() {
    @Inject
    lateinit var installationDataRepository: InstallationDataRepositoryApi

    override fun onCreate() {
        super.onCreate()
        // Runs before any onTokenRefresh call, because reading the lateinit field before injection
        // would throw.
        AndroidInjection.inject(this)
    }

    override fun onTokenRefresh() {
        installationDataRepository.updateInstallation()
    }
}
