/*
 * Declares the call that opens profile editing, with an optional user id that defaults to null.
 */
package com.solrilia.kitchenstories.feature.common.navigation.feature

interface ProfileNavigatorMethods {
    fun showEditProfile(userId: Int? = null)
}
