/*
 * Contract for deciding whether a string is a valid email address.
 */
package com.solrilia.kitchenstories.base.util

interface EmailValidatorApi {

    fun validateEmail(email: String): Boolean
}
