/*
 * Shows a video playback error alert with a title, a message and a single positive button, and
 * forwards the press to a callback set through setCallback. The callback is held only in a plain
 * field, so a fragment the system recreates starts without one and just logs the press.
 */
package com.solrilia.kitchenstories.ui.video;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import com.solrilia.kitchenstories.R;

import timber.log.Timber;

public class VideoPlaybackErrorDialog extends DialogFragment {

	public static final String TAG = VideoPlaybackErrorDialog.class.getSimpleName();

	private OnErrorDialogBtnPressedCallback mCallback;

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {

		// use the Builder class for convenient dialog construction
		Activity activity = getActivity();
		AlertDialog.Builder builder = new AlertDialog.Builder(activity)
						.setTitle(R.string.video_alert_view_title)
						.setPositiveButton(R.string.push_button, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int id) {
								// With no callback the press only logs a warning, and the alert
								// closes as its buttons do by default.
								if (mCallback != null) {
									mCallback.onErrorDialogBtnPressed();
								} else {
									Timber.w("No callback found for dialog");
								}
							}
						})
						.setMessage(R.string.video_alert_view_message);

		return builder.create();
	}

	public void setCallback(OnErrorDialogBtnPressedCallback callback) {
		this.mCallback = callback;
	}

	public interface OnErrorDialogBtnPressedCallback {
		void onErrorDialogBtnPressed();
	}
}
