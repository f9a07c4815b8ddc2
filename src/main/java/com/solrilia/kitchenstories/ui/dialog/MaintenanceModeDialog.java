/*
 * A DialogFragment that builds a platform AlertDialog with a maintenance title and message and a
 * single exit button. Pressing the button closes the dialog, as AlertDialog buttons do. Its only
 * other effect is to call the callback given to setCallback, if one was set.
 */
package com.solrilia.kitchenstories.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.solrilia.kitchenstories.R;

/**
 * Tells that the service is in maintenance; its one button hands the exit to the callback.
 */
public class MaintenanceModeDialog extends DialogFragment {
    public static final String TAG = MaintenanceModeDialog.class.getSimpleName();

    /**
     * Kept only in a field and never in saved state, so a dialog recreated by the fragment manager
     * has none, and its button then just closes it.
     */
    private MaintenanceDialogCallbacks mCallback;

    public void setCallback(MaintenanceDialogCallbacks callback) {
        mCallback = callback;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.maintenance_mode_title)
                .setMessage(R.string.maintenance_mode_message)
                .setPositiveButton(R.string.network_error_exit, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // With no callback the press does nothing beyond the default dismissal.
                        if (mCallback != null) {
                            mCallback.onExitPressed();
                        }
                    }
                })
                .create();
    }

    public interface MaintenanceDialogCallbacks {
        void onExitPressed();
    }
}
