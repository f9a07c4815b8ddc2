/*
 * Shows a title-less dialog with three wheel pickers, filled from the metric, imperial and
 * ingredient string arrays, and keeps all three on the same position. Creating the view fills the
 * pickers, records each picker's slot in idxMap and mPickers, and starts every picker at value 6.
 * When the user changes one picker, the value-change listener moves the other two to the same
 * value and mutes their own value listeners for 350 ms. Once a dragged scroll settles, the scroll
 * listener repeats that sync one time. The Done button only dismisses the dialog.
 */
package com.solrilia.kitchenstories.ui.recipedetail;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
     * Maps each picker to its slot in mPickers so a listener can find the other two pickers; it is
     * filled in onCreateView before any listener is attached.
     */
    private HashMap<NumberPicker, Integer> idxMap;
    private NumberPicker[] mPickers;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
    }

    @Nullable @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_converter, container, false);

        View mDoneButton = root.findViewById(R.id.dialog_converter_done);
        mDoneButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                dismiss();
            }
        });

        NumberPicker mMetricPicker = (NumberPicker) root.findViewById(R.id.dialog_converter_metric);
        NumberPicker mImperialPicker = (NumberPicker) root.findViewById(R.id.dialog_converter_imperial);
        NumberPicker mIngredientPicker = (NumberPicker) root.findViewById(R.id.dialog_converter_ingredient);

        // This order must match the slots put in idxMap: 0 is metric, 1 is imperial and 2 is
        // ingredient.
        mPickers = new NumberPicker[] { mMetricPicker, mImperialPicker, mIngredientPicker };

        idxMap = new HashMap<>();
        idxMap.put(mMetricPicker, 0);
        idxMap.put(mImperialPicker, 1);
        idxMap.put(mIngredientPicker, 2);

        Resources resources = getActivity().getResources();
        String[] metricValues = resources.getStringArray(R.array.converter_metric_values);
        String[] imperialValues = resources.getStringArray(R.array.converter_imperial_values);
        String[] ingredientValues = resources.getStringArray(R.array.converter_ingredient_values);

        // Rows are matched by position across the three pickers, so arrays of unequal length would
        // leave some positions with no counterpart.
        if(metricValues.length != imperialValues.length || metricValues.length != ingredientValues.length)
        {
            throw new IllegalStateException("Values arrays are of different length. Missing some resource?");
        }

        preparePickers(mMetricPicker, metricValues);
        preparePickers(mImperialPicker, imperialValues);
        preparePickers(mIngredientPicker, ingredientValues);

        return root;
    }

    private void preparePickers(final NumberPicker picker, String[] array)
    {
        picker.setDisplayedValues(array);
        // A range from 1 to array.length gives one position per displayed string, so 10 entries
        // give values 1 to 10.
        picker.setMinValue(1);
        picker.setMaxValue(array.length);
        picker.setWrapSelectorWheel(false);
        picker.setDisplayedValues(array);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // The scroll listener is attached only once a drag (ACTION_MOVE) begins, and returning
        // false leaves the touch to the picker's own handling.
        picker.setOnTouchListener(new View.OnTouchListener() {
            @Override public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_MOVE)
                {
                    picker.setOnScrollListener(scrollListener);
                }
                return false;
            }
        });
        picker.setOnValueChangedListener(onValueChangeListener);

        // Every picker starts at the same value, so all three begin aligned.
        picker.setValue(6);
    }

    final NumberPicker.OnScrollListener scrollListener = new NumberPicker.OnScrollListener()
    {

        @Override public void onScrollStateChange(NumberPicker view, int scrollState) {

            // 0: scrolling has stopped
            if(scrollState == 0)
            {
                // The listener removes itself so that later scrolls do not sync again until the
                // next drag attaches it.
                view.setOnScrollListener(null);

                final int idx = idxMap.get(view);

                // (idx + 1) % 3 and (idx + 2) % 3 pick the other two slots; for example, idx 2
                // gives slots 0 and 1.
                mPickers[(idx + 1)%  3].smoothSetValue(view.getValue());
                mPickers[(idx + 2)% 3].smoothSetValue(view.getValue());
            }
        }
    };

    final NumberPicker.OnValueChangeListener onValueChangeListener = new NumberPicker.OnValueChangeListener()
    {
        @Override public void onValueChange(final NumberPicker picker, int oldVal, int newVal)
        {
            final int idx = idxMap.get(picker);
            final NumberPicker picker1 = mPickers[(idx + 1) % 3];
            final NumberPicker picker2 = mPickers[(idx + 2) % 3];

            // The other two listeners are detached first, so that any value changes they report
            // while being moved are not relayed back into another sync.
            picker1.setOnValueChangedListener(null);
            picker2.setOnValueChangedListener(null);

            picker1.smoothSetValue(newVal);
            picker2.smoothSetValue(newVal);

            // Captures this anonymous listener itself so the delayed runnables can reattach it.
            final NumberPicker.OnValueChangeListener listener = this;

            // Each listener is restored after 350 ms, so changes made during that window are not
            // propagated.
            picker1.postDelayed(new Runnable() {
                @Override public void run() {
                    picker1.setOnValueChangedListener(listener);
                }
            }, 350);
            picker2.postDelayed(new Runnable() {
                @Override public void run() {
                    picker2.setOnValueChangedListener(listener);
                }
            }, 350);
        }
    };
}
