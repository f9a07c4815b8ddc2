/*
 * Binds the report-abuse layout. bind takes the inflated root, which must be a FrameLayout, and
 * finds seven MaterialButtons under it by resource id. It exposes them as fields, together with
 * the root. The constructor is private, so bind is the only way to get an instance, and it either
 * returns a fully populated object or throws.
 */
package com.solrilia.kitchenstories.feature.report.databinding;

import android.view.View;
import android.widget.FrameLayout;

import com.solrilia.kitchenstories.feature.report.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

public final class FragmentReportAbuseBinding {
    /**
     * The same object as root, because bind passes the cast root view for both.
     */
    public final FrameLayout container;
    public final MaterialButton buttonOne;
    public final MaterialButton buttonTwo;
    public final MaterialButton buttonThree;
    public final MaterialButton buttonFour;
    public final MaterialButton buttonFive;
    public final MaterialButton buttonSix;
    public final MaterialButton buttonSeven;
    private final FrameLayout root;

    private FragmentReportAbuseBinding(FrameLayout rootView, FrameLayout container, MaterialButton buttonOne, MaterialButton buttonTwo, MaterialButton buttonThree, MaterialButton buttonFour, MaterialButton buttonFive, MaterialButton buttonSix, MaterialButton buttonSeven) {
        this.root = rootView;
        this.container = container;
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.buttonThree = buttonThree;
        this.buttonFour = buttonFour;
        this.buttonFive = buttonFive;
        this.buttonSix = buttonSix;
        this.buttonSeven = buttonSeven;
    }

    /**
     * Lookups run in id order from R.id.a to R.id.g and stop at the first null. i always holds the
     * id last tried, so the exception names the view that is missing. For example, if the first
     * two buttons are found but R.id.c is not, the message carries R.id.c's resource name. A root
     * that is not a FrameLayout fails earlier, with ClassCastException at the cast.
     */
    public static FragmentReportAbuseBinding bind(View rootView) {
        FrameLayout frameLayout = (FrameLayout) rootView;
        int i = R.id.a;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(rootView, i);
        if (materialButton != null) {
            i = R.id.b;
            MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(rootView, i);
            if (materialButton2 != null) {
                i = R.id.c;
                MaterialButton materialButton3 = (MaterialButton) ViewBindings.findChildViewById(rootView, i);
                if (materialButton3 != null) {
                    i = R.id.d;
                    MaterialButton materialButton4 = (MaterialButton) ViewBindings.findChildViewById(rootView, i);
                    if (materialButton4 != null) {
                        i = R.id.e;
                        MaterialButton materialButton5 = (MaterialButton) ViewBindings.findChildViewById(rootView, i);
                        if (materialButton5 != null) {
                            i = R.id.f;
                            MaterialButton materialButton6 = (MaterialButton) ViewBindings.findChildViewById(rootView, i);
                            if (materialButton6 != null) {
                                i = R.id.g;
                                MaterialButton materialButton7 = (MaterialButton) ViewBindings.findChildViewById(rootView, i);
                                if (materialButton7 != null) {
                                    return new FragmentReportAbuseBinding(frameLayout, frameLayout, materialButton, materialButton2, materialButton3, materialButton4, materialButton5, materialButton6, materialButton7);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
