package com.solrilia.kitchenstories.repository.common.model.user

/**
 * The token a sign-in provider (Facebook, Google) handed over, before the backend has exchanged it
 * for a session.
 */
data class ExternalProviderToken(val token: String) : RegistrationResult()
