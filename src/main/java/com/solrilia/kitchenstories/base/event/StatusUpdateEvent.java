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

	@Override
	public String toString() {
		return "StatusUpdateEvent(status=" + updateStatus + ", progress=" + progress + ")";
	}

}
