package com.solrilia.kitchenstories.ui.base;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.ui.widget.NumberPicker;

/**
 * Binds the timer picker's wheel and unit text and routes taps on the start button to onClick (its @OnClick is
 * ButterKnife 7's, kept only in the class file, so nothing can bind it by reflection).
 */
public class TimerPickerDialog_ViewBinding implements Unbinder {
    private TimerPickerDialog target;

    private View startView;

    public TimerPickerDialog_ViewBinding(final TimerPickerDialog target, View source) {
        this.target = target;

        target.mPicker = Utils.findRequiredViewAsType(source, R.id.dialog_timer_picker, "field 'mPicker'", NumberPicker.class);
        target.mText = Utils.findRequiredViewAsType(source, R.id.dialog_timer_text, "field 'mText'", TextView.class);
        startView = Utils.findRequiredView(source, R.id.dialog_time_pick_start, "method 'onClick'");
        startView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TimerPickerDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPicker = null;
        target.mText = null;

        startView.setOnClickListener(null);
        startView = null;
    }
}
