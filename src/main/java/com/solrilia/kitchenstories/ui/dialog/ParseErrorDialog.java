/*
 * Shows a platform AlertDialog for a failed call. startParseErrorDialog reduces the throwable to a
 * Parse error code and shows the dialog through the platform fragment manager. The code and the
 * finish flag are written in onSaveInstanceState and read back in onCreateDialog, so a recreated
 * dialog keeps both its message and its button behaviour.
 */
package com.solrilia.kitchenstories.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import com.parse.ParseException;
import com.solrilia.kitchenstories.R;

/**
 * Alert for a failed Parse call: a connection failure asks to check the connection, any other
 * error code to retry later. With finishActivity its button also closes the activity.
 */
public class ParseErrorDialog extends DialogFragment {
    public static final String TAG = ParseErrorDialog.class.getSimpleName();

    private static final String STATE_ERROR_CODE = "error_code";
    private static final String STATE_FINISH_ACTIVITY = "finish_activity";

    private int mErrorCode;
    private boolean mFinishActivity;

    /** Shows the dialog for the exception's Parse error code (0 for another exception). */
    public static void startParseErrorDialog(Activity activity, Throwable exception, boolean finishActivity) {
        ParseErrorDialog dialog = new ParseErrorDialog();
        // For example, a ParseException with CONNECTION_FAILED yields the connection message,
        // while any non-Parse exception becomes 0 and yields the retry-later message.
        dialog.setErrorCode(exception instanceof ParseException ? ((ParseException) exception).getCode() : 0);
        dialog.mFinishActivity = finishActivity;
        // Uses the platform getFragmentManager to match the android.app.DialogFragment base class.
        dialog.show(activity.getFragmentManager(), TAG);
    }

    public void setErrorCode(int errorCode) {
        mErrorCode = errorCode;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_ERROR_CODE, mErrorCode);
        outState.putBoolean(STATE_FINISH_ACTIVITY, mFinishActivity);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // The current field values serve as defaults, so a missing key leaves the field as it
            // is.
            mErrorCode = savedInstanceState.getInt(STATE_ERROR_CODE, mErrorCode);
            mFinishActivity = savedInstanceState.getBoolean(STATE_FINISH_ACTIVITY, mFinishActivity);
        }
        return new AlertDialog.Builder(getActivity())
                .setMessage(mErrorCode == ParseException.CONNECTION_FAILED ? R.string.error_connection_error : R.string.error_retry_later)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The activity can already be detached when the click arrives, so the
                        // finish is skipped then.
                        if (mFinishActivity && getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                })
                .create();
    }
}
