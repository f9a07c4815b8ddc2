/*
 * Contract for checking whether a possibly null string is an acceptable email.
 */
package com.solrilia.kitchenstories.base.util

interface EmailValidatorMethods {
    fun validateEmail(email: String?): Boolean
}
