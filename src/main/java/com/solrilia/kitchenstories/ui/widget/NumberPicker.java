package com.solrilia.kitchenstories.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The wheel number picker (the one the current converter dialog's binding casts to, so that the
 * generations' converter dialogs share their layout) whose listeners are handed this picker, and
 * which steps its value one up or down (increment, decrement) within its range.
 */
public class NumberPicker extends com.shawnlin.numberpicker.NumberPicker {

    public interface OnValueChangeListener extends com.shawnlin.numberpicker.NumberPicker.OnValueChangeListener {
        void onValueChange(NumberPicker picker, int oldVal, int newVal);

        @Override
        default void onValueChange(com.shawnlin.numberpicker.NumberPicker picker, int oldVal, int newVal) {
            onValueChange((NumberPicker) picker, oldVal, newVal);
        }
    }

    public interface OnScrollListener extends com.shawnlin.numberpicker.NumberPicker.OnScrollListener {
        void onScrollStateChange(NumberPicker view, int scrollState);

        @Override
        default void onScrollStateChange(com.shawnlin.numberpicker.NumberPicker view, int scrollState) {
            onScrollStateChange((NumberPicker) view, scrollState);
        }
    }

    public NumberPicker(Context context) {
        super(context);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Moves the wheel to the value. */
    public void smoothSetValue(int value) {
        setValue(value);
    }

    public void increment() {
        setValue(Math.min(getValue() + 1, getMaxValue()));
    }

    public void decrement() {
        setValue(Math.max(getValue() - 1, getMinValue()));
    }
}
