/*
 * An empty module interface with no members or bindings.
 */
package com.solrilia.kitchenstories.di.repositories;

public interface HelperModule {
}
