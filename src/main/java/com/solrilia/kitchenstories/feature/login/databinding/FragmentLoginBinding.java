/*
 * Binds the views of an inflated login layout, whose root is a CoordinatorLayout, into typed final
 * fields so callers use fields instead of repeated id lookups. The static bind method looks up
 * each required child by id in a fixed order. Only when all sixteen are found does it pass them,
 * with the root, to the private constructor. A view missing from the layout surfaces at bind time
 * as an exception naming the first missing id, not later as a null field.
 */
package com.solrilia.kitchenstories.feature.login.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.solrilia.kitchenstories.feature.login.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

public final class FragmentLoginBinding {
    /**
     * Root of the layout; it is the same object as coordinatorLayout, because bind passes the cast
     * root view for both.
     */
    private final CoordinatorLayout rootView;

    public final LinearLayout contentLayout;

    /**
     * Not looked up by id: bind fills it by casting the root view itself.
     */
    public final CoordinatorLayout coordinatorLayout;

    public final EditText emailInput;

    public final ImageView logoImage;

    public final EditText passwordInput;

    public final TextView titleText;

    /**
     * firstButton to thirdButton come from ids j, k and l, and fourthButton to sixthButton from p,
     * q and r; the names carry only their order, so check the layout before relying on one.
     */
    public final MaterialButton firstButton;

    public final MaterialButton secondButton;

    public final MaterialButton thirdButton;

    public final LinearLayout buttonContainer;

    public final TextView firstTextView;

    public final TextView secondTextView;

    public final MaterialButton fourthButton;

    public final MaterialButton fifthButton;

    public final MaterialButton sixthButton;

    public final MaterialToolbar toolbar;

    public final EditText nameInput;

    /**
     * Private so that instances come only from bind, which guarantees every argument is non-null;
     * it stores the views without further checks.
     */
    private FragmentLoginBinding(CoordinatorLayout rootView,
            LinearLayout contentLayout, CoordinatorLayout coordinatorLayout,
            EditText emailInput, ImageView logoImage,
            EditText passwordInput, TextView titleText,
            MaterialButton firstButton, MaterialButton secondButton,
            MaterialButton thirdButton, LinearLayout buttonContainer,
            TextView firstTextView, TextView secondTextView,
            MaterialButton fourthButton, MaterialButton fifthButton,
            MaterialButton sixthButton, MaterialToolbar toolbar,
            EditText nameInput) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.emailInput = emailInput;
        this.logoImage = logoImage;
        this.passwordInput = passwordInput;
        this.titleText = titleText;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.buttonContainer = buttonContainer;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.fourthButton = fourthButton;
        this.fifthButton = fifthButton;
        this.sixthButton = sixthButton;
        this.toolbar = toolbar;
        this.nameInput = nameInput;
    }

    public static FragmentLoginBinding bind(View rootView) {
        // id is reassigned before each lookup so that, when a lookup returns null, it still holds
        // the id that failed and the code after the nested ifs can name it.
        int id = R.id.b;
        // findChildViewById searches the root's descendants; a null result skips the rest of the
        // chain and falls through to the throw.
        LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (contentLayout != null) {
            // Casts the root rather than looking it up, so a root of another type throws
            // ClassCastException here, after contentLayout was found but before any further
            // lookup.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
            id = R.id.c;
            EditText emailInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (emailInput != null) {
                id = R.id.d;
                ImageView logoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (logoImage != null) {
                    id = R.id.h;
                    EditText passwordInput = (EditText) ViewBindings.findChildViewById(rootView, id);
                    if (passwordInput != null) {
                        id = R.id.i;
                        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (titleText != null) {
                            id = R.id.j;
                            MaterialButton firstButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                            if (firstButton != null) {
                                id = R.id.k;
                                MaterialButton secondButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                                if (secondButton != null) {
                                    id = R.id.l;
                                    MaterialButton thirdButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                                    if (thirdButton != null) {
                                        id = R.id.m;
                                        LinearLayout buttonContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (buttonContainer != null) {
                                            id = R.id.n;
                                            TextView firstTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (firstTextView != null) {
                                                id = R.id.o;
                                                TextView secondTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (secondTextView != null) {
                                                    id = R.id.p;
                                                    MaterialButton fourthButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                                                    if (fourthButton != null) {
                                                        id = R.id.q;
                                                        MaterialButton fifthButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                                                        if (fifthButton != null) {
                                                            id = R.id.r;
                                                            MaterialButton sixthButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                                                            if (sixthButton != null) {
                                                                id = R.id.s;
                                                                MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
                                                                if (toolbar != null) {
                                                                    id = R.id.t;
                                                                    EditText nameInput = (EditText) ViewBindings.findChildViewById(rootView, id);
                                                                    if (nameInput != null) {
                                                                        // Reached only when all sixteen lookups succeeded;
                                                                        // the root is cast again for the private rootView
                                                                        // field and is also passed as coordinatorLayout.
                                                                        return new FragmentLoginBinding((CoordinatorLayout) rootView, contentLayout,
                                                                                coordinatorLayout, emailInput, logoImage, passwordInput, titleText, firstButton, secondButton, thirdButton, buttonContainer, firstTextView, secondTextView, fourthButton, fifthButton, sixthButton, toolbar, nameInput);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if R.id.h is absent, the checks for b, c and d pass, passwordInput is null, id
        // still equals R.id.h, and its full resource name goes into the message.
        String s = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix joined to that resource name; no binding is returned on
        // this path.
        throw new NullPointerException("Missing required view with ID: ".concat(s));
    }
}
