/*
 * Builds a row of step views from a step count, marks progress up to a selected step, and reports
 * taps to a listener. createSteps inflates one view per step on its first call only, styling the
 * last step and numbering the others when there are six or fewer. Each tap goes through
 * updateSelection, which selects every view up to the tapped index and then notifies the listener.
 * The activity calls updateSelection with notification off when the presenter changes the step.
 */
package com.solrilia.kitchenstories.feature.cookingmode.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.solrilia.kitchenstories.feature.common.util.view.ViewHelper;
import com.solrilia.kitchenstories.feature.cookingmode.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Customized view representing the navigation bar for Cooking Mode.
 * Custom view contains multiple steps which can be selected.
 */
public final class CookingModeNavigationBar extends LinearLayout {
    /**
     * Null until createSteps runs; updateSelection reads it without a null check, so createSteps
     * must come first.
     */
    private List<? extends View> stepViews;
    private Function1<? super Integer, Unit> stepSelectionListener;

    public CookingModeNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void createSteps(int stepCount) {
        // Only the first call builds views; later calls with any count are ignored.
        if (stepViews == null) {
            List<View> views = new ArrayList<>();
            for (int index = 0; index < stepCount; index++) {
                final int stepIndex = index;
                View stepView = AndroidExtensionsKt.inflateLayout(this, R.layout.cm_step_navigation, false);
                TextView stepNumber = (TextView) stepView.findViewById(R.id.stepNumber);
                View finishIcon = stepView.findViewById(R.id.finishIcon);
                View currentStepIndicator = stepView.findViewById(R.id.currentStepIndicator);
                // The last step shows neither a number nor an indicator, and shows the finish icon
                // only when there are at most six steps.
                if (stepIndex == stepCount - 1) {
                    ViewHelper.hide(stepNumber, currentStepIndicator);
                    if (stepCount <= 6) {
                        ViewHelper.show(finishIcon);
                    }
                } else if (stepCount <= 6) {
                    // Example: index 0 gives "01" and index 4 gives "05"; this branch runs only
                    // for six or fewer steps, so two digits always appear.
                    String text = stepIndex < 9 ? "0" + (stepIndex + 1) : String.valueOf(stepIndex + 1);
                    if (stepNumber != null) {
                        stepNumber.setText(text);
                    }
                } else {
                    // With more than six steps, no step shows a number.
                    ViewHelper.hide(stepNumber);
                }
                // A tap both updates the selection and notifies the listener.
                stepView.setOnClickListener(clickedView -> updateSelection(stepIndex, true));
                addView(stepView);
                views.add(stepView);
            }
            stepViews = views;
        }
    }

    public final void updateSelection(int index, boolean notifyListener) {
        List<? extends View> views = this.stepViews;
        int viewIndex = 0;
        for (View view : views) {
            // Example: index 2 selects views 0, 1 and 2 and deselects the rest.
            view.setSelected(viewIndex <= index);
            viewIndex++;
        }

        if (notifyListener) {
            Function1<? super Integer, Unit> listener = this.stepSelectionListener;
            if (listener != null) {
                listener.invoke(index);
            }
        }
    }

    public final Function1<Integer, Unit> getStepSelectionListener() {
        return (Function1<Integer, Unit>) stepSelectionListener;
    }

    public final void setStepSelectionListener(Function1<? super Integer, Unit> listener) {
        this.stepSelectionListener = listener;
    }
}
