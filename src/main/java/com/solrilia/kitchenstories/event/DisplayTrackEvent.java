/*
 * Has no fields; the type alone is the message.
 */
package com.solrilia.kitchenstories.event;

public class DisplayTrackEvent {
}
