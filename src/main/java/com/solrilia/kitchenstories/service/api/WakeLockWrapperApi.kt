/*
 * Declares calls to block and allow phone standby, plus a settable current activity.
 */
package com.solrilia.kitchenstories.service.api

import androidx.fragment.app.FragmentActivity

interface WakeLockWrapperApi {

    fun preventPhoneStandBy()

    fun allowPhoneStandBy()

    var currentActivity: FragmentActivity?
}
