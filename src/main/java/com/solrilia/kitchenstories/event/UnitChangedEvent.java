/*
 * Immutable message carrying only whether the chosen unit system is metric.
 */
package com.solrilia.kitchenstories.event;

public class UnitChangedEvent {
    public final boolean isMetric;

    public UnitChangedEvent(boolean isMetric) {
        this.isMetric = isMetric;
    }
}
