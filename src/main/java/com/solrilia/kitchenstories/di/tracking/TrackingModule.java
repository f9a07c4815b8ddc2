package com.solrilia.kitchenstories.di.tracking;

/**
 * An empty module interface with no members or bindings.
 */
public interface TrackingModule {
}
