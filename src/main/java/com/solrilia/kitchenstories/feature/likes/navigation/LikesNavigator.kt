/*
 * Likes navigator that adds nothing beyond the inherited NavigatorMethods.
 */
package com.solrilia.kitchenstories.feature.likes.navigation

import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods

interface LikesNavigator : NavigatorMethods {

}
