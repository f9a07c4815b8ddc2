/*
 * Shows a countdown in a container view and reacts to TimerEvents from the event bus: state 1
 * shows the container, state 2 writes the remaining minutes and seconds, and state 3 shows a
 * finish dialog. Starting and stopping the countdown are handed to UtilityService. The bus's
 * sticky TimerEvent is the shared record of whether a timer is active. onCreate must run first,
 * because every display method uses the views it looks up.
 */
package com.solrilia.kitchenstories.ui;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.text.format.Time;
import android.view.View;
import android.widget.TextView;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.event.TimerEvent;
import com.solrilia.kitchenstories.event.TrackEvent;
import com.solrilia.kitchenstories.service.api.UtilityService;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class TimerDelegate {

    /**
     * Pattern for Time.format that prints zero-padded minutes and seconds, such as 01:30.
     */
    private static final String TIME_FORMAT = "%M:%S";

    private final Context context;
    private final EventBus eventbus;
    private final UtilityService utilityService;

    private View mTimerLayout;
    private TextView mTimerText;
    private Time mTime;

    public TimerDelegate(Context context, EventBus eventbus, UtilityService utilityService) {
        this.context = context;
        this.eventbus = eventbus;
        this.utilityService = utilityService;
    }

    /**
     * Sticky delivery also hands over the latest TimerEvent when this object registers, so a
     * running timer shows at once. MainThread delivery lets the handlers touch views. States other
     * than 1 to 3 are ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MainThread)
    public void onTimerEvent(TimerEvent timerEvent) {
        // 1 = started, 2 = running, 3 = finished
        switch (timerEvent.state) {
            case 1:
                setTimerVisible(true);
                break;
            case 2:
                onTimerUpdate(timerEvent.timerLeft);
                break;
            case 3:
                onTimerFinished();
                break;
        }
    }

    /**
     * Looks up the timer views and clears notification 1. If the container is absent, the text
     * view, mTime and the click listener all stay unset.
     */
    public void onCreate(@NonNull View rootView) {
        mTimerLayout = rootView.findViewById(R.id.activity_navigation_drawer_timer_container);
        if (mTimerLayout != null) {
            mTimerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTimerStopDialog();
                }
            });
            mTimerText = (TextView) rootView.findViewById(R.id.activity_navigation_drawer_timer_container_text);
            mTime = new Time();
            cancelNotification();
        }
    }

    /**
     * Time.set reads the value as an instant in the local zone, and the pattern keeps only its
     * minute and second fields; in a zone with a whole-hour offset, 90,500 ms shows as 01:30.
     */
    public void onTimerUpdate(final long millisUntilFinished) {
        // Shows the container even when the started event (state 1) was never received.
        if (mTimerLayout.getVisibility() != View.VISIBLE) {
            mTimerLayout.setVisibility(View.VISIBLE);
        }
        mTime.set(millisUntilFinished);
        mTimerText.setText(mTime.format(TIME_FORMAT));
    }

    public void onTimerFinished() {
        mTime.set(0L);
        mTimerText.setText(mTime.format(TIME_FORMAT));
        showTimerDismissDialog();
        // Dropping the sticky event makes isTimerStarted return false and keeps a later
        // registration from replaying the finished state.
        eventbus.removeStickyEvent(TimerEvent.class);
    }

    private void setTimerVisible(boolean visible) {
        mTimerLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void cancelNotification() {
        NotificationManager nManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        nManager.cancel(1);
    }


    /**
     * shows a dialog informing the user that the timer has finished.
     */
    public void showTimerDismissDialog() {
        // The dialog can't be cancelled, so the only way out is its button, which runs stopTimer
        // and hides the container.
        new AlertDialog.Builder(context).setMessage(R.string.timer_alert_view_message)
                .setNeutralButton(R.string.timer_alert_view_button,
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(final DialogInterface dialog, final int which) {
                                stopTimer();
                            }
                        }).setCancelable(false).show();
    }


    /**
     * shows a dialog that asks the user if he wants to stop the timer.
     */
    public void showTimerStopDialog() {
        // Logs the tap before asking. Each button posts its own tracking event, and only the
        // positive button stops the timer.
        TrackEvent.event("BUTTON_TIMER").post();
        new AlertDialog.Builder(context).setMessage(R.string.timer_alert_stop_message)
                .setPositiveButton(R.string.timer_alert_stop_button_yes,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                stopTimer();
                                TrackEvent.event("BUTTON_TIMER_CANCEL").post();
                            }
                        }).setNegativeButton(R.string.timer_alert_stop_button_no,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        TrackEvent.event("DO_NOT_STOP_TIMER_BUTTON").post();
                    }
                }).setCancelable(false).show();
    }


    /**
     * Used to start the timer with the passed in time.
     *
     * @param timer the timer duration in milliseconds.
     */
    public void startTimer(final long timer) {
        // Nothing here changes the display; it changes only when TimerEvents arrive.
        utilityService.startTimer(timer);
    }

    public void stopTimer() {
        // Removing the sticky event first makes isTimerStarted false at once, before the service
        // is told to stop.
        eventbus.removeStickyEvent(TimerEvent.class);
        setTimerVisible(false);
        utilityService.stopTimer();
        cancelNotification();
    }

    public boolean isTimerStarted() {
        TimerEvent timerEvent = eventbus.getStickyEvent(TimerEvent.class);
        //never ran the timer or it has run before but it is now finished
        return timerEvent != null && timerEvent.state != 3;

    }
}
