/*
 * Forwards Timber log calls of warning priority or higher to Crashlytics as messages and also
 * records any attached throwable; lower priorities are dropped.
 */
package com.solrilia.kitchenstories.common

import android.util.Log

import com.crashlytics.android.Crashlytics

import timber.log.Timber

class CrashlyticsTree : Timber.Tree() {

    override fun log(
        priority: Int,
        tag: String?,
        message: String,
        t: Throwable?
    ) {
        if (priority < Log.WARN) {
            return
        }
        Crashlytics.log(priority, tag, message)
        if (t != null) {
            Crashlytics.logException(t)
        }
    }
}
