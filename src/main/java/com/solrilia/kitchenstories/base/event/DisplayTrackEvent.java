/*
 * An empty event class that carries no fields or data.
 */
package com.solrilia.kitchenstories.base.event;

public class DisplayTrackEvent {
}
