/*
 * Field-less event; its type alone is the whole message.
 */
package com.solrilia.kitchenstories.event;

public class ShowProgressDialogEvent {
}
