/*
 * User state that holds the ErrorEvent describing a failure.
 */
package com.solrilia.kitchenstories.base.model.ui.user

import com.solrilia.kitchenstories.base.event.ErrorEvent

class UserUiModelError(val error: ErrorEvent) : UserUiModel()
