package com.solrilia.kitchenstories.event;

/**
 * bus event which should be fired if a global filter changed
 */
public class FilterChangedEvent {
}
