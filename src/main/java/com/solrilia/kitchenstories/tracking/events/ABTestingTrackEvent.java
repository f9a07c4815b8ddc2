/*
 * Singleton factory that turns an experiment name and its assigned variant into an
 * EXPERIMENT_TRIGGERED TrackEvent, carrying both as string properties.
 */
package com.solrilia.kitchenstories.tracking.events;

import com.solrilia.kitchenstories.tracking.TrackEvent;
import com.solrilia.kitchenstories.tracking.constants.Event;
import com.solrilia.kitchenstories.tracking.constants.TrackPropertyName;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;
import kotlin.TuplesKt;

public final class ABTestingTrackEvent {
  public static final ABTestingTrackEvent INSTANCE = new ABTestingTrackEvent();

  private ABTestingTrackEvent() {}

  public final TrackEvent experimentTriggered(String name, Object variant) {
    Intrinsics.checkNotNullParameter(name, "name");
    Intrinsics.checkNotNullParameter(variant, "variant");
    // The variant can be any non-null object and is reported through its toString(), so an Integer
    // 2 is sent as "2".
    return new TrackEvent(Event.EXPERIMENT_TRIGGERED, null, null, null, null, null, null, null, null, null, null, null, MapsKt.mapOf(TuplesKt.to(TrackPropertyName.EXPERIMENT, name),
            TuplesKt.to(TrackPropertyName.VARIANT, variant.toString())), null);
  }
}
