/*
 * An empty module interface with no members or bindings.
 */
package com.solrilia.kitchenstories.di.android;

public interface ServicesModule {
}
