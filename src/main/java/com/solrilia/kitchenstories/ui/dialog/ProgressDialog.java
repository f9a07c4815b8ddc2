/*
 * Shows a non-cancelable progress dialog with an optional message, driven by StatusUpdateEvent
 * posts on the main thread. createDialog stores a message resource id and a type in the arguments.
 * onCreateView reads them to choose between a progress widget and an indeterminate spinner. Events
 * with status 3 animate the widget toward the new value, and status 4 or 5 closes the dialog.
 * onDestroyView drops the view references, after which updateProgress skips the animation.
 */
package com.solrilia.kitchenstories.ui.dialog;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.base.event.StatusUpdateEvent;
import com.solrilia.kitchenstories.ui.base.BaseDialogFragment;
import com.solrilia.kitchenstories.feature.common.view.ProgressWidget;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProgressDialog extends BaseDialogFragment {

    public static final String TAG = ProgressDialog.class.getSimpleName();
    ProgressWidget mProgressWidget;
    ProgressBar mSpinner;
    ValueAnimator mLastAnimator;
    /**
     * -1 means no message; any non-negative id is set as the text.
     */
    private int mMessageId = -1;
    private int mProgress;

    public ProgressDialog() {
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveProgress(StatusUpdateEvent event) {
        // Events with any status other than 3, 4 or 5 are ignored.
        if (event.updateStatus == 3) {
            updateProgress(event.progress);
        } else if (event.updateStatus == 5 || event.updateStatus == 4) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dia = getDialog();
        Window window = dia.getWindow();
        // Requesting the no-title feature here runs before the dialog's content is set, which
        // Android requires for requestFeature.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Bundle arguments = getArguments();
        // A missing RESOURCE_ID reads as -1, which leaves the layout's own text in place.
        mMessageId = arguments.getInt("RESOURCE_ID", -1);

        View root = inflater.inflate(R.layout.fragment_progress_dialog, container, false);

        mProgressWidget = (ProgressWidget) root.findViewById(R.id.fragment_progress_dialog_custom_progress);
        mSpinner = (ProgressBar) root.findViewById(R.id.fragment_progress_dialog_spinner);

        // Type 2 shows the indeterminate spinner, any other type the progress widget
        if (arguments.getInt("TYPE_ID", 1) == 2) {
            mProgressWidget.setVisibility(View.GONE);
            mSpinner.setVisibility(View.VISIBLE);
        } else {
            mProgressWidget.setVisibility(View.VISIBLE);
            mSpinner.setVisibility(View.GONE);
        }

        if (mMessageId > -1) {
            TextView message = (TextView) root.findViewById(R.id.fragment_progress_dialog_text);
            message.setText(mMessageId);
        }

        // Turns off cancel by back press or outside tap, so the dialog closes through a status
        // event or an explicit dismiss.
        setCancelable(false);
        return root;
    }

    private void updateProgress(int progress) {
        // Ending the running animation jumps the widget to that animation's target, so the next
        // one starts from an up-to-date getProgress(). For example, if the widget is at 20 and
        // animating to 50 when 80 arrives, it jumps to 50 and then animates from 50 to 80.
        if(mLastAnimator != null){
            mLastAnimator.end();
        }

        mProgress = progress;
        if (mProgressWidget != null) {
            // The animator drives the widget through its setProgress method, named by the
            // "progress" property.
            mLastAnimator = ObjectAnimator.ofInt(mProgressWidget, "progress", mProgressWidget.getProgress(), progress);
            mLastAnimator.start();
        }
    }

    /**
     * message is a string resource id, or -1 for no text. A type of 2 selects the spinner; any
     * other value selects the progress widget.
     */
    public static ProgressDialog createDialog(int message, int type) {
        ProgressDialog fragment = new ProgressDialog();
        Bundle bund = new Bundle();
        bund.putInt("RESOURCE_ID", message);
        bund.putInt("TYPE_ID", type);
        fragment.setArguments(bund);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        // A null widget makes later updateProgress calls store the value without animating.
        mLastAnimator = null;
        mProgressWidget = null;
        mSpinner = null;
        super.onDestroyView();
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ProgressStyle {
    }
}
