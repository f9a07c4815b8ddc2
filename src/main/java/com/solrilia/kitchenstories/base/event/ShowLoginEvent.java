/*
 * Event with no fields asking for the login screen; the type alone is the signal.
 */
package com.solrilia.kitchenstories.base.event;

public class ShowLoginEvent {

    public ShowLoginEvent(){
    }
}
