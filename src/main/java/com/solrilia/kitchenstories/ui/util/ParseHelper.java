/*
 * Shows an error dialog for a failed operation and hands it the Parse error code when the
 * exception carries one.
 */
package com.solrilia.kitchenstories.ui.util;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.solrilia.kitchenstories.ui.dialog.ParseErrorDialog;
import com.parse.ParseException;

public class ParseHelper {

    public static void handleParseException(@Nullable final Activity context, final Exception ex)
    {
        if (context != null) {
            // Exceptions other than ParseException report code 0; a null activity shows nothing.
            int errorCode = 0;
            if (ex instanceof ParseException) {
                final ParseException pe = (ParseException) ex;
                errorCode = pe.getCode();
            }

            ParseErrorDialog dialog = new ParseErrorDialog();
            dialog.setErrorCode(errorCode);
            dialog.show(context.getFragmentManager(), ParseErrorDialog.TAG);
            // Runs the queued show transaction at once, so the dialog is added before this method
            // returns.
            context.getFragmentManager().executePendingTransactions();
        }
    }
}
