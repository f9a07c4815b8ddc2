/*
 * Contract that maps a path string to a NavigationEndpoint, left to implementations.
 */
package com.solrilia.kitchenstories.feature.common.navigation;

public interface NavigationResolver {
    NavigationEndpoint resolve(String path);
}
