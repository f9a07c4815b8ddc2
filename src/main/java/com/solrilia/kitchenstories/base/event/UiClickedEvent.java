/*
 * Reports a click on a view, identified by the view's id.
 */
package com.solrilia.kitchenstories.base.event;

public class UiClickedEvent {
    public final int mId;

    public UiClickedEvent(int viewId) {
        mId = viewId;
    }
}
