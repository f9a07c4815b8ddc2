/*
 * A canceled registration result: a plain class without fields, compared by identity.
 */
package com.solrilia.kitchenstories.repository.common.model.user

class RegistrationCanceled : RegistrationResult()
