/*
 * Declares an empty interface with no methods or constants.
 */
package com.solrilia.kitchenstories.worker.di;

public interface WorkerAssistedInjectModule {
}
