/*
 * Shows a network alert that cannot be cancelled, in one of two forms chosen by a flag that
 * defaults to strict. The strict form offers retry and exit buttons that report to a callback; the
 * other form has a single button that only closes the dialog. The flag is saved in
 * onSaveInstanceState and read back in onCreate, so the chosen form survives re-creation.
 * setStrictErrorDialog has to be called before onCreateDialog runs, because the buttons are fixed
 * when the dialog is built.
 */
package com.solrilia.kitchenstories.feature.common.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.solrilia.kitchenstories.feature.common.R;

import timber.log.Timber;

/**
 * Show a network error messasge either modal to retry the network call or as a non modal to
 * simply show an error (strict bool)
 */
public class NetworkErrorDialog extends DialogFragment {

    public static final String TAG = "NetworkErrorDialog";

    private static final String IS_STRICT_ERROR_DIALOG_KEY = "isStrictErrorDialog";

    private boolean isStrictErrorDialog = true;

    /**
     * Package-private and set from outside; while it is null, strict button presses only log a
     * warning and the dialog still closes.
     */
    NetworkErrorDialogCallbacks mCallback;

    public interface NetworkErrorDialogCallbacks {
        void onRetryPressed();
        void onExitPressed();
    }

    public void setStrictErrorDialog(boolean isStrictErrorDialog) {
        this.isStrictErrorDialog = isStrictErrorDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The fallback true matches the field's default, so a bundle without the key keeps the
            // strict form.
            isStrictErrorDialog = savedInstanceState.getBoolean(IS_STRICT_ERROR_DIALOG_KEY, true);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.network_alert_view_title)
                .setMessage(R.string.network_alert_view_message)
                .setCancelable(false);
        // In the strict form the user must pick retry or exit, because the dialog cannot be
        // cancelled.
        if(isStrictErrorDialog) {
            alertDialogBuilder.setPositiveButton(R.string.network_error_retry, (dialog, id) -> {
                if (mCallback != null) {
                    mCallback.onRetryPressed();
                } else {
                    Timber.w("No callback found for dialog");
                }
            }).setNegativeButton(R.string.network_error_exit, (dialog, id) -> {
                if (mCallback != null) {
                    mCallback.onExitPressed();
                } else {
                    Timber.w("No callback found for dialog");
                }
            });
        } else {
            // A null listener gives a button that just dismisses the dialog without any callback.
            alertDialogBuilder.setPositiveButton(R.string.push_button, null);
        }

        return alertDialogBuilder.create();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(IS_STRICT_ERROR_DIALOG_KEY, isStrictErrorDialog);
    }
}
