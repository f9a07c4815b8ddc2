/*
 * Sealed parent of the user states: loading, logged out, error and success.
 */
package com.solrilia.kitchenstories.base.model.ui.user

sealed class UserUiModel
