/*
 * Holds app-wide values: a string resource id used when no message is set, and the list of
 * Facebook login permission names.
 */
package com.solrilia.kitchenstories.base

import com.solrilia.kitchenstories.R

object Constants {
    @JvmField
    val NO_MESSAGE = R.string.technical_not_set
    @JvmField
    val FACEBOOK_PERMISSIONS = listOf("email", "user_birthday", "user_location", "user_about_me", "user_work_history", "user_friends")
}
