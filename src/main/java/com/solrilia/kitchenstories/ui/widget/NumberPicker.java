package com.solrilia.kitchenstories.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The platform number picker whose listeners are handed this picker, and which steps its value
 * one up or down (increment, decrement) within its range.
 */
public class NumberPicker extends android.widget.NumberPicker {

    public interface OnValueChangeListener extends android.widget.NumberPicker.OnValueChangeListener {
        void onValueChange(NumberPicker picker, int oldVal, int newVal);

        @Override
        default void onValueChange(android.widget.NumberPicker picker, int oldVal, int newVal) {
            onValueChange((NumberPicker) picker, oldVal, newVal);
        }
    }

    public interface OnScrollListener extends android.widget.NumberPicker.OnScrollListener {
        void onScrollStateChange(NumberPicker view, int scrollState);

        @Override
        default void onScrollStateChange(android.widget.NumberPicker view, int scrollState) {
            onScrollStateChange((NumberPicker) view, scrollState);
        }
    }

    public NumberPicker(Context context) {
        super(context);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Moves the wheel to the value (the platform picker has no public animated form). */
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
