/*
 * Binds the oven control screen layout: bind fetches a button, a divider, nine text views and a
 * toolbar from under the given root and stores them, with the root, in final fields of one holder.
 * Children are looked up in a fixed order, and the first one not found ends bind with a
 * NullPointerException naming its resource, so later children are never searched. getRoot returns
 * the root passed to bind, cast to LinearLayout.
 */
package com.solrilia.kitchenstories.feature.homeconnect.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrilia.kitchenstories.feature.homeconnect.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

public final class FragmentOvenControlBinding {
    /**
     * Private and exposed only through getRoot; it is the same view that was passed to bind.
     */
    private final LinearLayout rootView;

    public final MaterialButton button;

    public final TextView ovenText;

    /**
     * Kept as a plain View because bind only checks that it exists and never casts it.
     */
    public final View divider;

    public final TextView programText;

    public final TextView temperatureText;

    public final TextView timeText;

    public final TextView statusText;

    public final TextView descriptionText;

    public final TextView hintText;

    public final TextView errorText;

    public final TextView summaryText;

    public final MaterialToolbar toolbar;

    private FragmentOvenControlBinding(LinearLayout rootView, MaterialButton button,
                                       TextView ovenText, View divider, TextView programText, TextView temperatureText,
                                       TextView timeText, TextView statusText, TextView descriptionText, TextView hintText,
                                       TextView errorText, TextView summaryText, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.button = button;
        this.ovenText = ovenText;
        this.divider = divider;
        this.programText = programText;
        this.temperatureText = temperatureText;
        this.timeText = timeText;
        this.statusText = statusText;
        this.descriptionText = descriptionText;
        this.hintText = hintText;
        this.errorText = errorText;
        this.summaryText = summaryText;
        this.toolbar = toolbar;
    }

    /**
     * Gives callers the whole bound layout rather than one of its children.
     */
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Precondition: rootView is the oven control layout with a LinearLayout root; a child found
     * under the right id but of another type fails its cast with ClassCastException.
     */
    public static FragmentOvenControlBinding bind(View rootView) {
        int id;
        // Every lookup sets id before searching, so when a check breaks out id names the missing
        // view; for example, a missing toolbar leaves id at R.id.m.
        missingId: {
            id = R.id.b;
            MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.c;
            TextView ovenText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ovenText == null) {
                break missingId;
            }

            id = R.id.d;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.e;
            TextView programText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (programText == null) {
                break missingId;
            }

            id = R.id.f;
            TextView temperatureText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (temperatureText == null) {
                break missingId;
            }

            id = R.id.g;
            TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.h;
            TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.i;
            TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.j;
            TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.k;
            TextView errorText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            id = R.id.l;
            TextView summaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (summaryText == null) {
                break missingId;
            }

            id = R.id.m;
            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only after all twelve lookups returned a view.
            return new FragmentOvenControlBinding((LinearLayout) rootView, button, ovenText, divider,
                    programText, temperatureText, timeText, statusText, descriptionText, hintText, errorText,
                    summaryText, toolbar);
        }
        // getResourceName turns the numeric id into its resource name for the message; it throws
        // Resources.NotFoundException if the id is unknown to rootView's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
