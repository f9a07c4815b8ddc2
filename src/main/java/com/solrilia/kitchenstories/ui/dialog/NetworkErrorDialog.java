/*
 * Shows a network error alert with a title and message. In strict mode it offers retry and exit
 * buttons that forward to a NetworkErrorDialogCallbacks registered through setCallback. Otherwise
 * it offers one button with no listener. setStrictErrorDialog must be called before the dialog is
 * built. The strict flag is saved to the instance state and read back in onCreate.
 */
package com.solrilia.kitchenstories.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.solrilia.kitchenstories.R;

import timber.log.Timber;

public class NetworkErrorDialog extends DialogFragment {
    public static final String TAG = NetworkErrorDialog.class.getSimpleName();
    NetworkErrorDialogCallbacks mCallback;

    /**
     * Defaults to true, so a dialog built without calling setStrictErrorDialog shows the
     * retry/exit pair.
     */
    private boolean isStrictErrorDialog = true;

    public void setCallback(NetworkErrorDialogCallbacks callback) {
        mCallback = callback;
    }

    public void setStrictErrorDialog(boolean isStrict) {
        isStrictErrorDialog = isStrict;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The default of true matches the field's initial value when the key is absent.
            isStrictErrorDialog = savedInstanceState.getBoolean("isStrictErrorDialog", true);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        Activity activity = getActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(R.string.network_alert_view_title)
                .setMessage(R.string.network_alert_view_message)
                .setCancelable(false);

        if (isStrictErrorDialog) {
            builder.setPositiveButton(R.string.network_error_retry, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Without a callback, the press only logs a warning.
                    if (mCallback != null) {
                        mCallback.onRetryPressed();
                    } else {
                        Timber.w("No callback found for dialog");
                    }
                }
            }).setNegativeButton(R.string.network_error_exit, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    if (mCallback != null) {
                        mCallback.onExitPressed();
                    } else {
                        Timber.w("No callback found for dialog");
                    }
                }
            });
        } else {
            // A null listener gives this button no action of its own beyond closing the alert.
            builder.setPositiveButton(R.string.push_button, null);
        }
        // Create the AlertDialog object and return it
        return builder.create();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("isStrictErrorDialog", isStrictErrorDialog);
    }

    /**
     * Implemented by whoever handles the strict-mode choice; each method answers one of the two
     * strict-mode buttons.
     */
    public interface NetworkErrorDialogCallbacks {
        void onExitPressed();

        void onRetryPressed();
    }
}
