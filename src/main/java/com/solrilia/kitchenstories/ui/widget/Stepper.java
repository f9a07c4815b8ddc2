package com.solrilia.kitchenstories.ui.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;

import com.solrilia.kitchenstories.event.TrackEvent;
import com.solrilia.kitchenstories.event.UiClickedEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows one whole-number value of a form (servings, minutes, difficulty). A tap posts a
 * UiClickedEvent with the view's id, so the screen opens its picker, and the tracking event set
 * with setEvent; the screen sets the chosen value back.
 */
public class Stepper extends AppCompatTextView implements View.OnClickListener {

    private int mValue;
    private String mEvent;

    public Stepper(Context context) {
        this(context, null);
    }

    public Stepper(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void setValue(int value) {
        mValue = value;
        setText(String.valueOf(value));
    }

    public int getValue() {
        return mValue;
    }

    public void setEvent(String event) {
        mEvent = event;
    }

    public void addWatcher(TextWatcher watcher) {
        addTextChangedListener(watcher);
    }

    public void removeWatcher(TextWatcher watcher) {
        removeTextChangedListener(watcher);
    }

    @Override
    public void onClick(View view) {
        if (mEvent != null) {
            TrackEvent.event(mEvent).post();
        }
        EventBus.getDefault().post(new UiClickedEvent(getId()));
    }
}
