/*
 * Building a TimerEvent also publishes it, because the constructor posts itself as a sticky event
 * on the default EventBus. The factories therefore return nothing: start posts state 1, update
 * posts state 2 with the remaining time, and finish posts state 3 with 0.
 */
package com.solrilia.kitchenstories.event;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.greenrobot.eventbus.EventBus;

public class TimerEvent  {
    @Retention(RetentionPolicy.SOURCE)
    public @interface TimerState {}

    public final int state;
    public final long timerLeft;

    private TimerEvent(@TimerState int state, long timerLeft) {
        this.state = state;
        this.timerLeft = timerLeft;
        // A sticky post replaces the previous TimerEvent kept by the bus, so a subscriber that
        // registers late still receives the latest state.
        EventBus.getDefault().postSticky(this);
    }

    public static void update(long timerLeft) {
        new TimerEvent(2, timerLeft);
    }

    public static void start() {
        new TimerEvent(1, 0);
    }

    public static void finish() {
        new TimerEvent(3, 0);
    }

}
