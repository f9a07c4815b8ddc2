/*
 * Lets a page produce its tracking event through a Kotlin suspend function.
 */
package com.solrilia.kitchenstories.tracking;

import kotlin.coroutines.Continuation;

public interface TrackablePage {
    Object getTrackEvent(Continuation<? super TrackEvent> continuation);
}
