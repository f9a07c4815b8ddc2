/*
 * User state for loading; it carries no data.
 */
package com.solrilia.kitchenstories.base.model.ui.user

class UserUiModelLoading : UserUiModel()
