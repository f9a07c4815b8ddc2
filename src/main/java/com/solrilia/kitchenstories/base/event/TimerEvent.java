/*
 * Timer state events that post themselves. Each static factory creates an instance whose
 * constructor posts it as a sticky event on the default EventBus, so the factories return nothing.
 */
package com.solrilia.kitchenstories.base.event;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.greenrobot.eventbus.EventBus;

public class TimerEvent {

    public final static int STATE_START =1;
    public final static int STATE_UPDATE =2;
    public final static int STATE_FINISH =3;

    @Retention(RetentionPolicy.SOURCE)
    public @interface TimerState {
    }

    public final
    @TimerState
    int state;

    public final long timerLeft;

    private TimerEvent(@TimerState int state, final long timerLeft){
        this.state = state;
        this.timerLeft = timerLeft;
        // Posted last, after both fields are set. As a sticky event it stays held on the bus, and
        // subscribers that register later still receive it.
        EventBus.getDefault().postSticky(this);
    }

    public static void update(final long timerLeft){
        // the constructor posts the event itself
        new TimerEvent(STATE_UPDATE, timerLeft);
    }

    public static void start(){
        // Start and finish carry 0 as the time left; only update passes a real value.
        new TimerEvent(STATE_START, 0);
    }

    public static void finish(){
        new TimerEvent(STATE_FINISH, 0);
    }
}
