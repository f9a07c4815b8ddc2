/*
 * Contract for asking whether the current user counts as being from Germany.
 */
package com.solrilia.kitchenstories.base.util

interface LocalizationHelperMethods {
    fun isUserFromGermany(): Boolean
}
