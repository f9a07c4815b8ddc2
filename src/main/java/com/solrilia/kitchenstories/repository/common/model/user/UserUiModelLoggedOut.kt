/*
 * Logged-out user state with no fields; equality is by instance identity.
 */
package com.solrilia.kitchenstories.repository.common.model.user

class UserUiModelLoggedOut : UserUiModel()
