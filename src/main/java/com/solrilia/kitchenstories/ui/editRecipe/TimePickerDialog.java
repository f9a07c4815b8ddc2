/*
 * Shows a dialog with two number pickers for entering a duration and returns the result as a total
 * number of minutes. A caller builds it with instance, which stores the title, the starting
 * minutes and a caller id in the arguments. onCreateView binds the views, fills both pickers with
 * labelled values and splits the starting total into hours and minutes. Pressing done posts a
 * PickerUpdateEvent on the default EventBus with the caller id and the recombined total, so a
 * listener can tell which field the value belongs to, and then dismisses the dialog.
 */
package com.solrilia.kitchenstories.ui.editRecipe;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.event.PickerUpdateEvent;
import com.solrilia.kitchenstories.ui.base.BaseDialogFragment;
import com.solrilia.kitchenstories.ui.widget.NumberPicker;

import de.greenrobot.event.EventBus;

public class TimePickerDialog extends BaseDialogFragment {
    public static final String TAG = TimePickerDialog.class.getSimpleName();

    public static final String BUNDLE_CALLER_ID = "callerId";
    public static final String BUNDLE_TITLE = "title";
    public static final String BUNDLE_VALUE = "value";

    @Bind(R.id.dialog_minute_pick) NumberPicker mMinutes;
    @Bind(R.id.dialog_hour_pick) NumberPicker mHours;
    @Bind(R.id.title) TextView mTitle;

    /**
     * Fragment arguments survive recreation of the fragment, so the values go there rather than
     * into fields. callerId is passed back unchanged in the posted event.
     */
    public static TimePickerDialog instance(String title, int minutes, int callerId) {
        final TimePickerDialog ret = new TimePickerDialog();
        final Bundle args = new Bundle(3);
        args.putString(BUNDLE_TITLE, title);
        args.putInt(BUNDLE_VALUE, minutes);
        args.putInt(BUNDLE_CALLER_ID, callerId);
        ret.setArguments(args);
        return ret;
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BaseDialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View ret = inflater.inflate(R.layout.dialog_time_picker, container, false);

        ButterKnife.bind(this, ret);

        initPicker(mMinutes, 60, R.string.recipe_edit_minutes);
        // Minutes run from 0 to 59 and hours from 0 to 23, so the largest total the dialog can
        // return is 23 * 60 + 59 = 1439.
        initPicker(mHours, 24, R.string.recipe_edit_hours);

        final Bundle b = getArguments();
        mTitle.setText(b.getString(BUNDLE_TITLE));

        // stored value is a total in minutes
        final int timeVal = b.getInt(BUNDLE_VALUE);
        // For example, a stored 135 splits into 2 hours and 15 minutes.
        final int hoursVal = timeVal / 60;
        final int minutesVal = timeVal % 60;

        mMinutes.setValue(minutesVal);
        mHours.setValue(hoursVal);

        return ret;
    }

    private void initPicker(NumberPicker picker, int range, @StringRes int placeId) {
        picker.setMinValue(0);
        picker.setMaxValue(range - 1);
        picker.setWrapSelectorWheel(false);

        final String[] vals = new String[range];
        for (int i = 0; i < range; i++) {
            // Each label comes from a format string with the index as its argument. The displayed
            // text can carry a unit while getValue still returns the plain index.
            vals[i] = getString(placeId, i);
        }
        picker.setDisplayedValues(vals);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
    }

    @Override public void onStart() {
        super.onStart();

        setUpDialogWindow();
    }

    private void setUpDialogWindow() {
        final Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final Resources res = getResources();
        final WindowManager.LayoutParams params = window.getAttributes();
        params.width = res.getDimensionPixelSize(R.dimen.dialog_time_picker_width);
        params.height = res.getDimensionPixelSize(R.dimen.dialog_time_picker_height);
        window.setAttributes(params);
    }

    @OnClick(R.id.btn_done) public void onClick(View v) {
        // Recombines the two pickers; for example, 2 hours and 15 minutes give 15 + 2 * 60 = 135.
        final int value = mMinutes.getValue() + mHours.getValue() * 60;
        EventBus.getDefault().post(new PickerUpdateEvent(getArguments().getInt(BUNDLE_CALLER_ID), value));
        dismiss();
    }

    @Override public void onDestroyView() {
        // Clears the bound view fields before the view is torn down.
        ButterKnife.unbind(this);
        super.onDestroyView();
    }
}
