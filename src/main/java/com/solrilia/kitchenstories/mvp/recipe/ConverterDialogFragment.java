/*
 * Shows a dialog with three parallel pickers for metric, imperial and ingredient values, filled
 * from string arrays of equal length. One value therefore selects the same row in all three.
 * Moving any picker moves the other two to the same value, either when the value changes or when a
 * drag scroll stops. idxMap and modulo-3 arithmetic find the two other pickers, and the change
 * listener is detached from them while they move so their changes don't feed back.
 */
package com.solrilia.kitchenstories.mvp.recipe;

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

public class ConverterDialogFragment extends DialogFragment {

    public static final String TAG = ConverterDialogFragment.class.getSimpleName();

    /**
     * Array order 0 metric, 1 imperial, 2 ingredient must match idxMap, because both listeners
     * index mPickers with the mapped position.
     */
    NumberPicker[] mPickers;
    HashMap<NumberPicker, Integer> idxMap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_converter, container, false);
        View mDoneButton = root.findViewById(R.id.dialog_converter_done);
        mDoneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        final NumberPicker mMetricPicker = (NumberPicker) root.findViewById(R.id.dialog_converter_metric);
        final NumberPicker mImperialPicker = (NumberPicker) root.findViewById(R.id.dialog_converter_imperial);
        final NumberPicker mIngredientPicker = (NumberPicker) root.findViewById(R.id.dialog_converter_ingredient);

        mPickers = new NumberPicker[]{mMetricPicker, mImperialPicker, mIngredientPicker};

        idxMap = new HashMap<>();
        idxMap.put(mMetricPicker, 0);
        idxMap.put(mImperialPicker, 1);
        idxMap.put(mIngredientPicker, 2);


        final Resources resources = getActivity().getResources();
        String[] metricValues = resources.getStringArray(R.array.converter_metric_values);
        String[] imperialValues = resources.getStringArray(R.array.converter_imperial_values);
        String[] ingredientValues = resources.getStringArray(R.array.converter_ingredient_values);

        // The pickers share one value range, so a length mismatch throws here instead of showing
        // rows that don't line up.
        if ((metricValues.length != imperialValues.length)
                || (metricValues.length != ingredientValues.length)) {
            throw new IllegalStateException("Values arrays are of different length. Missing some resource?");
        }

        preparePickers(mMetricPicker, metricValues);
        preparePickers(mImperialPicker, imperialValues);
        preparePickers(mIngredientPicker, ingredientValues);

        return root;
    }

    private void preparePickers(final NumberPicker picker, String[] array) {
        picker.setDisplayedValues(array);
        picker.setMinValue(1);
        // Range 1 to the array length gives one value per displayed string; ten entries give
        // values 1 to 10.
        picker.setMaxValue(array.length);
        picker.setWrapSelectorWheel(false);
        picker.setDisplayedValues(array);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.performClick();
                // The scroll listener is attached only once a drag moves, so syncing on stop
                // follows user drags. Returning false leaves the touch to the picker's own
                // handling.
                if (event.getAction() == MotionEvent.ACTION_MOVE)
                    picker.setOnScrollListener(scrollListener);
                return false;
            }
        });
        picker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        picker.setOnValueChangedListener(onValueChangeListener);
        // Every picker starts on value 6, so the three begin on the same row.
        picker.setValue(6);
    }

    final NumberPicker.OnScrollListener scrollListener = new NumberPicker.OnScrollListener() {
        @Override
        public void onScrollStateChange(NumberPicker view, int scrollState) {
            // 0: scrolling has stopped
            if (scrollState == 0) {
                // Removing itself makes the listener fire once per drag until the next move
                // attaches it again.
                view.setOnScrollListener(null);
                int idx = idxMap.get(view);
                // (idx + 1) % 3 and (idx + 2) % 3 pick the other two pickers; for idx 2 that is 0
                // and 1.
                mPickers[(idx + 1) % 3].smoothSetValue(view.getValue());
                mPickers[(idx + 2) % 3].smoothSetValue(view.getValue());
            }
        }
    };

    final NumberPicker.OnValueChangeListener onValueChangeListener = new NumberPicker.OnValueChangeListener() {
        @Override
        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
            int idx = idxMap.get(picker);
            final NumberPicker picker1 = mPickers[(idx + 1) % 3];
            final NumberPicker picker2 = mPickers[(idx + 2) % 3];

            final NumberPicker.OnValueChangeListener o = this;
            // Without this, the two pickers' own value changes would call back into this listener
            // and push values back at the picker that started the change.
            picker1.setOnValueChangedListener(null);
            picker2.setOnValueChangedListener(null);

            picker1.smoothSetValue(newVal);
            picker2.smoothSetValue(newVal);

            // The listener returns 350 ms after the moves start. Changes on these pickers inside
            // that window are not passed on.
            picker1.postDelayed(new Runnable() {
                @Override
                public void run() {
                    picker1.setOnValueChangedListener(o);
                }
            }, 350);
            picker2.postDelayed(new Runnable() {
                @Override
                public void run() {
                    picker2.setOnValueChangedListener(o);
                }
            }, 350);
        }
    };

}
