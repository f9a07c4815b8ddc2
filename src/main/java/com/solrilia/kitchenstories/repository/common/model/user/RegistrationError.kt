/*
 * A failed registration, with the optional Ultron error and an int message id.
 */
package com.solrilia.kitchenstories.repository.common.model.user

data class RegistrationError(val ultronError: String?, val messageId: Int) : RegistrationResult()
