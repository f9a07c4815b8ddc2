/*
 * Sealed root of the user states, so a when over them can be exhaustive.
 */
package com.solrilia.kitchenstories.repository.common.model.user

sealed class UserUiModel
