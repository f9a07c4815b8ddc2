/*
 * Shows the dialog_whats_new layout as a dialog of fixed size, binds its title view and dismisses
 * itself from a click handler. It reports to tracking as page "PAGE_WHATS_NEW" opened from "FEED".
 * The window size comes from two dimension resources and is set in onResume.
 */
package com.solrilia.kitchenstories.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.base.event.TrackEvent;
import com.solrilia.kitchenstories.base.event.TrackEventBuilder;
import com.solrilia.kitchenstories.ui.base.BaseDialogFragment;

public class WhatsNewDialog extends BaseDialogFragment implements TrackEvent.TrackablePage {

    /**
     * The fully qualified class name, usable as the fragment manager tag.
     */
    public static final String TAG = WhatsNewDialog.class.getName();

    @BindView(R.id.title)
    TextView mTitle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the dialog fragment attaches the returned view itself.
        return inflater.inflate(R.layout.dialog_whats_new, container, false);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        // mTitle stays null until this binding runs on the inflated view.
        ButterKnife.bind(this, view);
    }

    @Override public void onResume() {
        super.onResume();
        // getDimensionPixelSize converts the resource dimension to whole pixels for the current
        // screen density.
        int width = getResources().getDimensionPixelSize(R.dimen.whats_new_dialog_width);
        int height = getResources().getDimensionPixelSize(R.dimen.whats_new_dialog_height);
        // Runs after super.onResume on every resume, so the size is applied again each time the
        // dialog returns.
        setUpDialogWindow(width, height, 0.95F);
    }

    @OnClick
    public void onClickRateNow() {
        // The handler only closes the dialog; it does nothing else.
        dismiss();
    }

    @Override public String getPageName() {
        return "PAGE_WHATS_NEW";
    }

    @Override public TrackEventBuilder addTrackingInformation(TrackEvent trackEvent) {
        // Every event from this page is tagged as opened from "FEED", wherever the dialog was
        // shown from.
        return trackEvent.addOpenFrom("FEED");
    }
}
