/*
 * Empty abstract class with no members; it cannot be instantiated directly.
 */
package com.solrilia.kitchenstories.worker.di;

public abstract class WorkerModule {
}
