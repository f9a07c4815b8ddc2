/*
 * Returns the standard kotlinx Dispatchers behind the DispatcherProvider interface, so callers
 * depend on the interface instead of the global object.
 */
package com.solrilia.kitchenstories.common.coroutines;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class DefaultDispatcherProvider implements DispatcherProvider {
    @Override
    public CoroutineDispatcher getMainImmediateDispatcher() {
        // When the caller is already on the main thread, the immediate variant runs the work at
        // once instead of posting it again.
        return Dispatchers.getMain().getImmediate();
    }

    @Override
    public CoroutineDispatcher getDefaultDispatcher() {
        return Dispatchers.getDefault();
    }

    @Override
    public CoroutineDispatcher getIoDispatcher() {
        return Dispatchers.getIO();
    }
}
