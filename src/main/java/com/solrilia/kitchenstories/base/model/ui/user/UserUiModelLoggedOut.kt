/*
 * User state for a logged-out user; it carries no data.
 */
package com.solrilia.kitchenstories.base.model.ui.user

class UserUiModelLoggedOut : UserUiModel()
