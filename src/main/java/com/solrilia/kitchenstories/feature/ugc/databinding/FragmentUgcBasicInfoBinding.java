/*
 * Holds typed references to the views of a form layout whose root is a ScrollView, so callers can
 * reach each text, section title, divider, the spacer and the DifficultyButtons widget without
 * looking them up again. The static bind method is the only way to build an instance. It resolves
 * each required child by id in a fixed order and casts each to its expected type. It either
 * returns a binding holding all twenty views plus the root, or throws on the first id it cannot
 * find. The private constructor only copies its arguments into final fields, so a binding never
 * changes after creation.
 */
package com.solrilia.kitchenstories.feature.ugc.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import com.solrilia.kitchenstories.feature.ugc.R;
import com.solrilia.kitchenstories.feature.ugc.ui.UgcSectionTitleView;
import com.solrilia.kitchenstories.feature.ugc.ui.basicinfo.DifficultyButtons;

import androidx.viewbinding.ViewBindings;

public final class FragmentUgcBasicInfoBinding {
    /**
     * The layout's root view. bind passes the same cast rootView object here and to scrollView, so
     * both fields refer to one ScrollView.
     */
    private final ScrollView root;

    public final UgcSectionTitleView fifthSectionTitle;

    public final UgcSectionTitleView firstSectionTitle;

    /**
     * Typed as plain View, so bind stores the lookup result without a cast and any widget class
     * under this id is accepted; firstDivider and secondDivider work the same way.
     */
    public final View divider;

    public final View firstDivider;

    public final TextView eighthText;

    public final TextView fifthText;

    public final TextView fourthText;

    public final UgcSectionTitleView fourthSectionTitle;

    public final TextView ninthText;

    public final TextView secondText;

    public final UgcSectionTitleView secondSectionTitle;

    public final View secondDivider;

    public final TextView seventhText;

    public final TextView sixthText;

    public final UgcSectionTitleView thirdSectionTitle;

    public final TextView thirdText;

    /**
     * Same object as root, but public. It comes from casting rootView rather than from a child
     * lookup, so it can fail only with a ClassCastException, never with the missing-view
     * exception.
     */
    public final ScrollView scrollView;

    public final Space spacer;

    public final TextView firstText;

    /**
     * Found under R.id.r0 and cast to DifficultyButtons, so a layout that puts another view class
     * under that id fails in bind with a ClassCastException.
     */
    public final DifficultyButtons difficultyButtons;

    /**
     * Only stores its arguments and does no null checks, because bind has already verified that
     * each view exists. The parameter order follows bind's lookup order, not the field order, so a
     * new view must go into this list and into the call in bind at the same position.
     */
    private FragmentUgcBasicInfoBinding(ScrollView root, Space spacer,
            TextView firstText, TextView secondText,
            UgcSectionTitleView firstSectionTitle, View firstDivider,
            DifficultyButtons difficultyButtons,
            UgcSectionTitleView secondSectionTitle, View secondDivider,
            TextView thirdText, TextView fourthText,
            UgcSectionTitleView thirdSectionTitle, TextView fifthText,
            TextView sixthText, UgcSectionTitleView fourthSectionTitle,
            TextView seventhText, View divider, ScrollView scrollView,
            TextView eighthText, TextView ninthText,
            UgcSectionTitleView fifthSectionTitle) {
        this.root = root;
        this.spacer = spacer;
        this.firstText = firstText;
        this.secondText = secondText;
        this.firstSectionTitle = firstSectionTitle;
        this.firstDivider = firstDivider;
        this.difficultyButtons = difficultyButtons;
        this.secondSectionTitle = secondSectionTitle;
        this.secondDivider = secondDivider;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.thirdSectionTitle = thirdSectionTitle;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.fourthSectionTitle = fourthSectionTitle;
        this.seventhText = seventhText;
        this.divider = divider;
        this.scrollView = scrollView;
        this.eighthText = eighthText;
        this.ninthText = ninthText;
        this.fifthSectionTitle = fifthSectionTitle;
    }

    /**
     * Resolves the views of an already inflated layout rooted at rootView. Example: if nothing has
     * id R.id.s0, the lookups for j through r0 succeed and the one for s0 returns null. Control
     * then leaves the labeled block with id still equal to R.id.s0, and the exception names that
     * id. Nothing after s0 is looked up.
     */
    public static FragmentUgcBasicInfoBinding bind(View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id of the
        // lookup that failed.
        int id;
        // Any null lookup breaks out of this block to the error path below, skipping the return.
        missing_id:
        {
            // Each id is assigned before its lookup; that order is what lets the error path report
            // the view that was actually missing.
            id = R.id.j;
            // findChildViewById returns null when no descendant has this id. A view that is found
            // but has the wrong type fails at the cast with a ClassCastException, which is not
            // turned into the missing-view message.
            Space spacer = (Space) ViewBindings.findChildViewById(rootView, id);
            if(spacer == null) {
                break missing_id;
            }

            id = R.id.n0;
            TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if(firstText == null) {
                break missing_id;
            }

            id = R.id.o0;
            TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if(secondText == null) {
                break missing_id;
            }

            id = R.id.p0;
            UgcSectionTitleView firstSectionTitle = (UgcSectionTitleView) ViewBindings.findChildViewById(rootView, id);
            if(firstSectionTitle == null) {
                break missing_id;
            }

            id = R.id.q0;
            View firstDivider = ViewBindings.findChildViewById(rootView, id);
            if(firstDivider == null) {
                break missing_id;
            }

            id = R.id.r0;
            DifficultyButtons difficultyButtons = (DifficultyButtons) ViewBindings.findChildViewById(rootView, id);
            if(difficultyButtons == null) {
                break missing_id;
            }

            id = R.id.s0;
            UgcSectionTitleView secondSectionTitle = (UgcSectionTitleView) ViewBindings.findChildViewById(rootView, id);
            if(secondSectionTitle == null) {
                break missing_id;
            }

            id = R.id.t0;
            View secondDivider = ViewBindings.findChildViewById(rootView, id);
            if(secondDivider == null) {
                break missing_id;
            }

            id = R.id.u0;
            TextView thirdText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if(thirdText == null) {
                break missing_id;
            }

            id = R.id.v0;
            TextView fourthText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if(fourthText == null) {
                break missing_id;
            }

            id = R.id.w0;
            UgcSectionTitleView thirdSectionTitle = (UgcSectionTitleView) ViewBindings.findChildViewById(rootView, id);
            if(thirdSectionTitle == null) {
                break missing_id;
            }

            id = R.id.x0;
            TextView fifthText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if(fifthText == null) {
                break missing_id;
            }

            id = R.id.y0;
            TextView sixthText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if(sixthText == null) {
                break missing_id;
            }

            id = R.id.z0;
            UgcSectionTitleView fourthSectionTitle = (UgcSectionTitleView) ViewBindings.findChildViewById(rootView, id);
            if(fourthSectionTitle == null) {
                break missing_id;
            }

            id = R.id.A0;
            TextView seventhText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if(seventhText == null) {
                break missing_id;
            }

            id = R.id.B0;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if(divider == null) {
                break missing_id;
            }

            // The root itself is not looked up. This cast throws a ClassCastException if rootView
            // is not a ScrollView, and runs only after the sixteen lookups before it have
            // succeeded.
            ScrollView scrollView = (ScrollView) rootView;

            id = R.id.C0;
            TextView eighthText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if(eighthText == null) {
                break missing_id;
            }

            id = R.id.D0;
            TextView ninthText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if(ninthText == null) {
                break missing_id;
            }

            id = R.id.E0;
            UgcSectionTitleView fifthSectionTitle = (UgcSectionTitleView) ViewBindings.findChildViewById(rootView, id);
            if(fifthSectionTitle == null) {
                break missing_id;
            }

            // Reached only when all nineteen child lookups have found a view. rootView is passed
            // both as root and, through scrollView, as the public ScrollView field.
            return new FragmentUgcBasicInfoBinding((ScrollView) rootView, spacer, firstText, secondText, firstSectionTitle, firstDivider, difficultyButtons, secondSectionTitle, secondDivider, thirdText, fourthText, thirdSectionTitle, fifthText, sixthText, fourthSectionTitle, seventhText, divider, scrollView, eighthText, ninthText, fifthSectionTitle);
        }
        // Turns the numeric id of the failed lookup into its resource name so the message says
        // which view is missing; getResourceName itself throws Resources.NotFoundException for an
        // id it cannot resolve.
        String resourceName = rootView.getResources().getResourceName(id);
        // A NullPointerException here means the inflated layout lacks a required view, so a caller
        // never receives a binding with null fields.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
