/*
 * Lets the user pick a timer length of 1 to 60 minutes in a small fixed-size dialog, keeping a
 * pluralised minutes label in step with the picker. Pressing start logs the chosen value, hands it
 * to the hosting RecipeDetailActivity in milliseconds and closes the dialog. Views are bound in
 * onCreateView and unbound in onDestroyView, and the window is sized in onStart.
 */
package com.solrilia.kitchenstories.ui.recipedetail;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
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
import com.solrilia.kitchenstories.event.TrackEvent;
import com.solrilia.kitchenstories.ui.widget.NumberPicker;

public class TimePickDialog extends DialogFragment implements TrackEvent.TrackablePage {
    public static final String TAG = TimePickDialog.class.getSimpleName();

    @Bind(R.id.dialog_time_pick)
    NumberPicker mPicker;

    @Bind(R.id.dialog_time_text)
    TextView mText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar, and the theme supplies the dialog's minimum width.
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_timer_pick, container, false);
        ButterKnife.bind(this, view);

        // The labels are 1 to 60, one per picker value from min 1 to max 60, so texts[0] is 1 and
        // texts[59] is 60.
        final String[] texts = new String[60];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = String.valueOf(i + 1);
        }
        // Starts with the form for one minute, matching the minimum value, and the listener below
        // re-picks the plural form on each change.
        mText.setText(getResources().getQuantityString(R.plurals.minute_plurals, 1));
        mPicker.setMinValue(1);
        mPicker.setMaxValue(60);
        mPicker.setWrapSelectorWheel(false);
        mPicker.setDisplayedValues(texts);
        mPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        mPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                mText.setText(getResources().getQuantityString(R.plurals.minute_plurals, newVal));
            }
        });

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        setUpDialogWindow();
    }

    private void setUpDialogWindow() {
        Resources res = getResources();

        // Sizing is redone on every onStart, overriding the window attributes the theme set.
        Window dialogWindow = getDialog().getWindow();
        ColorDrawable transparentDrawable = new ColorDrawable(Color.TRANSPARENT);
        dialogWindow.setBackgroundDrawable(transparentDrawable);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = res.getDimensionPixelSize(R.dimen.dialog_timer_width);
        lp.height = res.getDimensionPixelSize(R.dimen.dialog_timer_height);
        dialogWindow.setAttributes(lp);
    }

    @OnClick({R.id.dialog_time_pick_up, R.id.dialog_time_pick_down, R.id.dialog_time_pick_start})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_time_pick_up:
                up();
                break;
            case R.id.dialog_time_pick_down:
                down();
                break;
            case R.id.dialog_time_pick_start:
                TrackEvent.event("BUTTON_TIMER_START")
                        .add("TIME", String.valueOf(mPicker.getValue()) + "min")
                        .post();
                chooseAndDismiss();
                break;
        }
    }

    private void down() {
        mPicker.increment();
    }

    private void up() {
        mPicker.decrement();
    }

    private void chooseAndDismiss() {
        int minutesToWait = mPicker.getValue();
        // The 1000l literal makes the final multiplication long, e.g. 5 minutes gives 5 * 60 *
        // 1000 = 300000 ms.
        long millisToWait = minutesToWait * 60 * 1000l;
        // The cast requires the dialog to be shown from a RecipeDetailActivity, and any other host
        // throws ClassCastException here.
        RecipeDetailActivity activity = (RecipeDetailActivity) getActivity();
        activity.onTimerTimeChosen(millisToWait);
        dismiss();
    }

    @Override
    public void onDestroyView() {
        // Bound views are released before the superclass tears the view down.
        ButterKnife.unbind(this);
        super.onDestroyView();
    }

    @Override
    public String getPageName() {
        return "PAGE_TIME_PICKER";
    }
}
