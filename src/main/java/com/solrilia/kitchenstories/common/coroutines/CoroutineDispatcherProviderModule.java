/*
 * Empty interface in the coroutines package that declares no members.
 */
package com.solrilia.kitchenstories.common.coroutines;

public interface CoroutineDispatcherProviderModule {
}
