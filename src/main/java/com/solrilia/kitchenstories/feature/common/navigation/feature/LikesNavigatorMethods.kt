/*
 * Declares an empty interface, so implementing it adds no methods to a type.
 */
package com.solrilia.kitchenstories.feature.common.navigation.feature

interface LikesNavigatorMethods
