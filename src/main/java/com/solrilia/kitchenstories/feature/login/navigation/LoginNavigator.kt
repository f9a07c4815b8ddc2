/*
 * Opens the login screen from the activity that getActivity() supplies. The registration screen,
 * header and open-from value are packed into one nested Bundle. When getActivity() yields null,
 * nothing is started.
 */
package com.solrilia.kitchenstories.feature.login.navigation

import android.content.Intent
import android.os.Bundle

import com.solrilia.kitchenstories.feature.common.RegistrationHeader
import com.solrilia.kitchenstories.feature.common.RegistrationScreen
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods
import com.solrilia.kitchenstories.feature.login.ui.LoginActivity
import com.solrilia.kitchenstories.tracking.constants.TrackPropertyValue

interface LoginNavigator : NavigatorMethods {
    fun showLogin(registrationScreen: RegistrationScreen, registrationHeader: RegistrationHeader, openFrom: TrackPropertyValue, startForResult: Int? = null) {
        getActivity()?.let {
            val intent = Intent(it, LoginActivity::class.java)
            // The three values sit in a nested Bundle under EXTRA_FRAGMENT_ARGUMENTS, not directly
            // on the Intent, so the receiver must unwrap that Bundle first; the 2 is only a
            // capacity hint.
            val args = Bundle(2).apply {
                putSerializable("EXTRA_REGISTRATION_SCREEN", registrationScreen)
                putSerializable("EXTRA_REGISTRATION_HEADER", registrationHeader)
                putSerializable("extra_open_from", openFrom)
            }
            intent.putExtra("EXTRA_FRAGMENT_ARGUMENTS", args)
            // A null code starts the screen plainly; a value such as 5 uses
            // startActivityForResult, so onActivityResult later receives 5.
            if (startForResult == null) {
                it.startActivity(intent)
            } else {
                it.startActivityForResult(intent, startForResult)
            }
        }
    }
}
