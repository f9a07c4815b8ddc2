/*
 * Shows a countdown as minutes and seconds, driven by sticky TimerEvent objects on the injected
 * EventBus. State 1 makes the view visible, state 2 updates the text, and state 3 shows 00:00 and
 * a dismiss dialog. Starting and stopping are handed to UtilityService. Stopping also removes the
 * sticky event, hides the view and cancels the notification with id 1. Tapping the view asks for
 * confirmation before stopping.
 */
package com.solrilia.kitchenstories.ui.widget;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.support.v7.widget.LinearLayoutCompat;
import android.text.format.Time;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.base.event.TimerEvent;
import com.solrilia.kitchenstories.base.event.TrackEvent;
import com.solrilia.kitchenstories.service.api.UtilityService;
import com.solrilia.kitchenstories.ui.base.BaseActivity;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TimerView extends LinearLayoutCompat {

	@BindView(R.id.timer) TextView mText;
	/**
	 * True only while the stop dialog is open; both buttons reset it, and the dialog cannot be
	 * cancelled by back or an outside tap.
	 */
	boolean mIsCancelDialogVisible = false;
	@Inject UtilityService mUtilityService;
	@Inject EventBus mEventBus;
	private Time mTime;

	public TimerView(Context context) {
		super(context);
		init(context);
	}

	public TimerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public TimerView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	private void init(Context context) {
		LayoutInflater.from(context).inflate(R.layout.timer, this, true);
		ButterKnife.bind(this, this);
		mText = findViewById(R.id.timer);
		// In the layout editor, injection, notification access and the click handler are skipped.
		// At runtime the context must be a BaseActivity, or the cast that follows throws
		// ClassCastException.
		if (!isInEditMode()) {
			mTime = new Time();

			((BaseActivity) context).getBaseActivityComponent().inject(this);
			cancelNotification();

			setOnClickListener(v -> showTimerStopDialog());
		}
	}

	public void startTimer(long millis) {
		mUtilityService.startTimer(millis);
	}

	/**
	 * A timer counts as running when a sticky event exists and its state is not 3, the finished
	 * state.
	 */
	public boolean isTimerStarted() {
		TimerEvent timerEvent = mEventBus.getStickyEvent(TimerEvent.class);
		return timerEvent != null && timerEvent.state != 3;
	}

	public void showTimerStopDialog() {
		TrackEvent.event("BUTTON_TIMER").post();
		mIsCancelDialogVisible = true;
		new AlertDialog.Builder(getContext()).setMessage(R.string.timer_alert_stop_message)
				.setPositiveButton(R.string.timer_alert_stop_button_yes,
						(dialog, which) -> {
							mIsCancelDialogVisible = false;
							stopTimer();
							TrackEvent.event("BUTTON_TIMER_CANCEL").post();
						})
				.setNegativeButton(R.string.timer_alert_stop_button_no,
						(dialog, which) -> {
							mIsCancelDialogVisible = false;
							TrackEvent.event("DO_NOT_STOP_TIMER_BUTTON").post();
						})
				.setCancelable(false).show();
	}

	public void stopTimer() {
		// Removing the sticky event first makes isTimerStarted return false and stops a later
		// sticky subscriber from receiving the old state.
		mEventBus.removeStickyEvent(TimerEvent.class);
		setVisibility(GONE);
		mUtilityService.stopTimer();
		cancelNotification();
	}

	private void cancelNotification() {
		NotificationManager nm = (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);
		nm.cancel(1);
	}

	/**
	 * Being sticky, the last posted TimerEvent is delivered as soon as this view subscribes, so a
	 * newly created view picks up a running timer. MAIN delivery keeps the view calls on the UI
	 * thread. Unknown states are ignored.
	 */
	@Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
	public void onTimerEvent(TimerEvent e) {
		switch (e.state) {
		case 1:
			setVisibility(View.VISIBLE);
			break;
		case 2:
			onTimerUpdate(e.timerLeft);
			break;
		case 3:
			onTimerFinished();
			break;
		default:
			break;
		}
	}

	/**
	 * Updates can arrive before any state-1 event, so visibility is set here too.
	 */
	private void onTimerUpdate(long millisUntilFinished) {
		if (getVisibility() != View.VISIBLE) {
			setVisibility(View.VISIBLE);
		}
		// Only the minute and second fields of the Time are shown, so any hours part is not
		// displayed.
		mTime.set(millisUntilFinished);
		mText.setText(mTime.format("%M:%S"));
	}

	/**
	 * The sticky event is removed after the dialog is shown, so a later subscriber does not replay
	 * the finish and open a second dialog.
	 */
	public void onTimerFinished() {
		mTime.set(0L);
		mText.setText(mTime.format("%M:%S"));
		showTimerDismissDialog();
		mEventBus.removeStickyEvent(TimerEvent.class);
	}

	public void showTimerDismissDialog() {
		new AlertDialog.Builder(getContext()).setMessage(R.string.timer_alert_view_message)
				.setPositiveButton(R.string.timer_alert_view_button, (dialog, which) -> stopTimer()).setCancelable(false).show();
	}

	/**
	 * Hides a view that is still visible after its sticky event has gone, for example when the
	 * timer was stopped while this screen was in the background.
	 */
	public void onResume() {
		if (mEventBus.getStickyEvent(TimerEvent.class) == null && getVisibility() == VISIBLE) {
			setVisibility(GONE);
		}
	}

	/**
	 * Both checks must hold; a hidden view never reports the dialog as visible.
	 */
	public boolean isCancelDialogVisible() {
		return getVisibility() == VISIBLE && mIsCancelDialogVisible;
	}

	/**
	 * Drops the click lambda that refers to this view, along with the inflated children. Later
	 * event callbacks use mText, so they depend on it not having been cleared here.
	 */
	public void tearDown() {
		setOnClickListener(null);
		removeAllViews();
		mText = null;
	}
}
