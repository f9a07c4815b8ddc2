/*
 * Binds a FrameLayout-rooted layout to four required children: a LinearLayout, a FrameLayout, a
 * NumberStepperView and a TextView. bind looks them up in that fixed order and builds the instance
 * only when every one exists. Otherwise it throws a NullPointerException naming the first id that
 * returned null.
 */
package com.solrilia.kitchenstories.feature.common.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrilia.kitchenstories.feature.common.R;
import com.solrilia.kitchenstories.feature.common.view.NumberStepperView;

import androidx.viewbinding.ViewBindings;

public final class HolderRecipeDetailIngredientsDynamicBinding {
    private final FrameLayout rootView;

    public final LinearLayout ingredientsContainer;

    public final FrameLayout stepperContainer;

    public final NumberStepperView servingsStepper;

    public final TextView servingsText;

    private HolderRecipeDetailIngredientsDynamicBinding(
            FrameLayout rootView,
            LinearLayout ingredientsContainer,
            FrameLayout stepperContainer,
            NumberStepperView servingsStepper,
            TextView servingsText) {
        this.rootView = rootView;
        this.ingredientsContainer = ingredientsContainer;
        this.stepperContainer = stepperContainer;
        this.servingsStepper = servingsStepper;
        this.servingsText = servingsText;
    }

    /**
     * Example: if o0 and z2 are found but R.id.A2 yields null, id holds A2 at the break, the
     * message names it, and B2 is never searched.
     */
    public static HolderRecipeDetailIngredientsDynamicBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.o0;
            LinearLayout ingredientsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (ingredientsContainer == null) {
                break missingId;
            }

            id = R.id.z2;
            // This child has the same class as the root. The lookup still searches only below
            // rootView, so the root itself never satisfies it.
            FrameLayout stepperContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (stepperContainer == null) {
                break missingId;
            }

            id = R.id.A2;
            // A view with this id that is not a NumberStepperView throws ClassCastException here
            // instead of reaching the missing-view exception.
            NumberStepperView servingsStepper = (NumberStepperView) ViewBindings.findChildViewById(rootView, id);
            if (servingsStepper == null) {
                break missingId;
            }

            id = R.id.B2;
            TextView servingsText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (servingsText == null) {
                break missingId;
            }

            // All four children are non-null at this point, so a returned binding never has a null
            // field.
            return new HolderRecipeDetailIngredientsDynamicBinding((FrameLayout) rootView, ingredientsContainer, stepperContainer, servingsStepper, servingsText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
