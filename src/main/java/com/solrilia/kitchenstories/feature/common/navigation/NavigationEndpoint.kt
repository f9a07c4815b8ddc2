/*
 * Closed root for the endpoint kinds that a route can resolve to.
 */
package com.solrilia.kitchenstories.feature.common.navigation

sealed class NavigationEndpoint
