/*
 * A dialog with three linked number pickers (metric, imperial, ingredient) that move together, so
 * one row index shows matching entries from three string-array resources of equal length.
 * onCreateView builds the pickers, records each one's position in mPickers and idxMap, and checks
 * the arrays' lengths before preparePickers configures each picker. Two shared listeners keep them
 * in step: the value-change listener copies a new value to the other two pickers, and the scroll
 * listener syncs them again once a touch-driven scroll ends.
 */
package com.solrilia.kitchenstories.mvp.feeddetail.recipe;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.ui.widget.NumberPicker;

import java.util.HashMap;

public class ConverterDialogFragment extends DialogFragment
{

	public static final String TAG = ConverterDialogFragment.class.getSimpleName();
	/**
	 * Picker order here (metric 0, imperial 1, ingredient 2) must match idxMap, because the
	 * listeners find the other two pickers by index arithmetic on this array.
	 */
	NumberPicker[] mPickers;
	HashMap<NumberPicker, Integer> idxMap;

	@Override
	public void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
	}

	@Override
	public View onCreateView(final LayoutInflater li, final ViewGroup container, final Bundle savedInstanceState)
	{
		final View root = li.inflate(R.layout.dialog_converter, container, false);
		View mDoneButton = root.findViewById(R.id.dialog_converter_done);
		mDoneButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(final View v)
			{
				dismiss();
			}
		});
		NumberPicker mMetricPicker = (NumberPicker) root.findViewById(R.id.dialog_converter_metric);
		NumberPicker mImperialPicker = (NumberPicker) root.findViewById(R.id.dialog_converter_imperial);
		NumberPicker mIngredientPicker = (NumberPicker) root.findViewById(R.id.dialog_converter_ingredient);
		mPickers = new NumberPicker[] { mMetricPicker, mImperialPicker, mIngredientPicker };
		idxMap = new HashMap<>();
		idxMap.put(mMetricPicker, 0);
		idxMap.put(mImperialPicker, 1);
		idxMap.put(mIngredientPicker, 2);

		Resources resources = getActivity().getResources();
		String[] metricValues = resources.getStringArray(R.array.converter_metric_values);
		String[] imperialValues = resources.getStringArray(R.array.converter_imperial_values);
		String[] ingredientValues = resources.getStringArray(R.array.converter_ingredient_values);
		// Equal lengths are required because the same value selects a row in every picker; a
		// shorter array would leave some values with no matching entry.
		if (metricValues.length != imperialValues.length || metricValues.length != ingredientValues.length)
		{
			throw new IllegalStateException("Values arrays are of different length. Missing some resource?");
		}

		preparePickers(mMetricPicker, metricValues);
		preparePickers(mImperialPicker, imperialValues);
		preparePickers(mIngredientPicker, ingredientValues);

		return root;
	}

	private void preparePickers(final NumberPicker picker, final String[] array)
	{
		picker.setDisplayedValues(array);
		// Values run from 1 to array.length, so value v shows array[v - 1]; for a 10-entry array
		// the range is 1..10.
		picker.setMinValue(1);
		picker.setMaxValue(array.length);
		picker.setWrapSelectorWheel(false);
		picker.setDisplayedValues(array);
		picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
		picker.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(final View v, final MotionEvent event)
			{
				// Returning false below lets the picker still handle the touch itself; this
				// listener only watches it.
				v.performClick();
				switch (event.getAction())
				{
					case MotionEvent.ACTION_MOVE:
						// The scroll listener is attached only once a drag starts, so scrolls that
						// do not come from a touch move never trigger the sync below.
						picker.setOnScrollListener(scrollListener);
						break;
				}
				return false;
			}
		});
		picker.setOnValueChangedListener(onValueChangeListener);
		// Starts every picker on value 6, i.e. the sixth entry of its array, so all three show the
		// same row.
		picker.setValue(6);
	}

	final NumberPicker.OnScrollListener scrollListener = new NumberPicker.OnScrollListener()
	{
		@Override
		public void onScrollStateChange(final NumberPicker view, final int scrollState)
		{
			switch (scrollState)
			{
				case 0:
					// Detaches itself so it runs once per drag; the next ACTION_MOVE attaches it
					// again.
					view.setOnScrollListener(null);
					int idx = idxMap.get(view);
					// (idx + 1) % 3 and (idx + 2) % 3 give the other two pickers; for idx 1
					// (imperial) that is 2 then 0.
					mPickers[(idx + 1) % 3].smoothSetValue(view.getValue());
					mPickers[(idx + 2) % 3].smoothSetValue(view.getValue());
					break;
			}
		}
	};

	final NumberPicker.OnValueChangeListener onValueChangeListener = new NumberPicker.OnValueChangeListener()
	{
		@Override
		public void onValueChange(final NumberPicker picker, final int oldVal, final int newVal)
		{
			int idx = idxMap.get(picker);
			final NumberPicker picker1 = mPickers[(idx + 1) % 3];
			final NumberPicker picker2 = mPickers[(idx + 2) % 3];
			// The other pickers' listeners are removed before moving them, so their animated value
			// changes do not fire this listener again and send values back.
			picker1.setOnValueChangedListener(null);
			picker2.setOnValueChangedListener(null);
			picker1.smoothSetValue(newVal);
			picker2.smoothSetValue(newVal);

			// Listeners are restored after 350 ms, leaving time for the smooth animation to finish
			// while they stay detached.
			picker1.postDelayed(() -> picker1.setOnValueChangedListener(ConverterDialogFragment.this.onValueChangeListener), 350);
			picker2.postDelayed(() -> picker2.setOnValueChangedListener(ConverterDialogFragment.this.onValueChangeListener), 350);
		}
	};
}
