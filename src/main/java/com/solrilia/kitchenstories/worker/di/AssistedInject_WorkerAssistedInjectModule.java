/*
 * Abstract class with only a private constructor, so nothing outside it can extend it.
 */
package com.solrilia.kitchenstories.worker.di;

public abstract class AssistedInject_WorkerAssistedInjectModule {
  private AssistedInject_WorkerAssistedInjectModule() {}
}
