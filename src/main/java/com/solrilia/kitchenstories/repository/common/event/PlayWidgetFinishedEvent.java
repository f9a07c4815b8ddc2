/*
 * Carries no data; the event is told apart only by its type.
 */
package com.solrilia.kitchenstories.repository.common.event;

public class PlayWidgetFinishedEvent {
}
