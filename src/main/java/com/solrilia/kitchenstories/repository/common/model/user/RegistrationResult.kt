/*
 * Declares RegistrationResult as a sealed base type, restricting which subclasses may exist.
 */
package com.solrilia.kitchenstories.repository.common.model.user

sealed class RegistrationResult
