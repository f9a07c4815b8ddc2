/*
 * Shows a dialog where the user picks a timer length of 1 to 60 minutes, then hands the choice in
 * milliseconds to the hosting BaseActivity. onCreateView inflates the layout, binds the views and
 * sets up the picker together with its pluralized minute label. onStart sizes the dialog window
 * and makes its background transparent. The start button posts a tracking event, passes the value
 * on and dismisses the dialog. The unbinder stored at bind time is released in onDestroyView, so
 * the bound views are valid only between those two calls.
 */
package com.solrilia.kitchenstories.ui.base;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.base.event.TrackEvent;
import com.solrilia.kitchenstories.base.event.TrackEventBuilder;
import com.solrilia.kitchenstories.ui.widget.NumberPicker;

public class TimerPickerDialog extends DialogFragment implements TrackEvent.TrackablePage {

	public static final String TAG = TimerPickerDialog.class.getSimpleName();
	private Unbinder mUnbinder;

	@Override
	public void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
	}

	@BindView(R.id.dialog_timer_picker)
	NumberPicker mPicker;

	@BindView(R.id.dialog_timer_text)
	TextView mText;

	@Override
	public View onCreateView(final LayoutInflater pInflater, final ViewGroup pContainer, final Bundle pSavedInstanceState) {

		final View root = pInflater.inflate(R.layout.dialog_timer_picker_oldest, pContainer, false);
		mUnbinder = ButterKnife.bind(this, root);

		// The array holds the labels "1" to "60", one for each value from the picker's min to its
		// max.
		final String[] values = new String[60];
		for (int i = 0; i < values.length; i++) {
			values[i] = String.valueOf(i + 1);
		}

		// The label starts with quantity 1, the same as the picker's minimum.
		mText.setText(getResources().getQuantityString(R.plurals.minute_plurals, 1));

		mPicker.setMinValue(1);
		mPicker.setMaxValue(60);
		// The wheel does not wrap, so scrolling stops at 1 and at 60.
		mPicker.setWrapSelectorWheel(false);
		mPicker.setDisplayedValues(values);
		mPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
		mPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {

			@Override
			public void onValueChange(final NumberPicker picker, final int oldVal, final int newVal) {
				// The label follows each change, so picking 1 gives the singular form and any
				// other value gives the form the plurals resource defines for that count.
				mText.setText(getResources().getQuantityString(R.plurals.minute_plurals, newVal));
			}
		});

		return root;
	}

	@Override
	public void onStart() {
		super.onStart();
		// Sizing is done here, once the dialog and its window exist.
		setUpDialogWindow();
	}

	private void setUpDialogWindow() {
		final Resources resources = getResources();
		final Window window = getDialog().getWindow();
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		final WindowManager.LayoutParams attributes = window.getAttributes();
		attributes.width = resources.getDimensionPixelSize(R.dimen.dialog_timer_width);
		attributes.height = resources.getDimensionPixelSize(R.dimen.dialog_timer_height);

		window.setAttributes(attributes);
	}

	@OnClick(R.id.dialog_time_pick_start)
	public void onClick(final View pView) {
		switch (pView.getId()) {

			case R.id.dialog_time_pick_start:
				TrackEvent.event("BUTTON_TIMER_START")
						.add("TIME", String.valueOf(mPicker.getValue()) + "min")
						.post();
				chooseAndDismiss();
				break;
		}
	}

	private void chooseAndDismiss() {
		final int value = mPicker.getValue();
		// For example, 5 minutes gives 5 * 60 * 1000 = 300000 ms; the 1000L literal makes the
		// product a long. The cast on the next line requires the host activity to be a
		// BaseActivity.
		final long mills = value * 60 * 1000L;
		((BaseActivity) getActivity()).onTimerTimeChosen(mills);
		dismiss();
	}

	@Override
	public void onDestroyView() {
		mUnbinder.unbind();
		super.onDestroyView();
	}


	@Override
	public String getPageName() {
		return "PAGE_TIME_PICKER";
	}

	@Override
	public TrackEventBuilder addTrackingInformation(final TrackEvent pBuildingEvent) {
		// Adds no data of its own and returns the event unchanged.
		return pBuildingEvent;
	}
}
