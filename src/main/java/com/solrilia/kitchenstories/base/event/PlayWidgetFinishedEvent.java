/*
 * Signal with no fields that the play widget finished; the type alone carries the meaning.
 */
package com.solrilia.kitchenstories.base.event;

public class PlayWidgetFinishedEvent {

    public PlayWidgetFinishedEvent() {
    }
}
