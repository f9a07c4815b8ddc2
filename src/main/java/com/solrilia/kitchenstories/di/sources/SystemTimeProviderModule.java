/*
 * An empty module interface; it declares no members or bindings.
 */
package com.solrilia.kitchenstories.di.sources;

public interface SystemTimeProviderModule {
}
