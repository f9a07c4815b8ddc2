/*
 * A successful registration result; isNewUser marks a user who is new.
 */
package com.solrilia.kitchenstories.repository.common.model.user

data class RegistrationSuccessful(val isNewUser: Boolean) : RegistrationResult()
