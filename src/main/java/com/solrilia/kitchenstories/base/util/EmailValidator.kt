/*
 * Checks an email address against Android's built-in address pattern after trimming spaces from
 * both ends.
 */
package com.solrilia.kitchenstories.base.util

import android.util.Patterns

class EmailValidator : EmailValidatorApi {

    override fun validateEmail(email: String): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(email.trim { it == ' ' }).matches()
    }
}
