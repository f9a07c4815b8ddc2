/*
 * Profile row; its user data may be null and drives content diffing.
 */
package com.solrilia.kitchenstories.feature.settings.ui.overview

import com.solrilia.kitchenstories.repository.common.model.user.PrivateUser

data class SettingsOverviewUserProfileItem(val userData: PrivateUser?) : SettingsOverviewListItem()
