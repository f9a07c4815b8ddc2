package com.solrilia.kitchenstories.base.event;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class StatusUpdateEvent {

	@Retention(RetentionPolicy.SOURCE)
	public @interface UpdateStatus {
	}

	/**
	 * Mutable with no constructor, so both fields stay 0 until a caller sets them.
	 */
	public
	@StatusUpdateEvent.UpdateStatus
	int updateStatus;

	public int progress;

	/** An upload's progress, in percent (status 3: a progress dialog moves its bar). */
	public static StatusUpdateEvent progress(int progress) {
		StatusUpdateEvent event = new StatusUpdateEvent();
		event.updateStatus = 3;
		event.progress = progress;
		return event;
	}

	/** The work is over (status 4: a progress dialog closes). */
	public static StatusUpdateEvent finished() {
		StatusUpdateEvent event = new StatusUpdateEvent();
		event.updateStatus = 4;
		return event;
	}

	@Override
	public String toString() {
		return "StatusUpdateEvent(status=" + updateStatus + ", progress=" + progress + ")";
	}

}
