/*
 * Hides the main-immediate, default and IO coroutine dispatchers behind an interface, implemented
 * by DefaultDispatcherProvider.
 */
package com.solrilia.kitchenstories.common.coroutines;

import kotlinx.coroutines.CoroutineDispatcher;

public interface DispatcherProvider {
    CoroutineDispatcher getMainImmediateDispatcher();

    CoroutineDispatcher getDefaultDispatcher();

    CoroutineDispatcher getIoDispatcher();
}
