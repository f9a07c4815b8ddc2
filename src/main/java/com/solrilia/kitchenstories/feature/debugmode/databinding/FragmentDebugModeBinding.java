/*
 * Binds the views of a fragment layout rooted in a FrameLayout: a LinearLayout, five
 * MaterialButtons and a RecyclerView are found by id and handed to the private constructor. The
 * root view fills two fields, rootView and container, so both refer to the same FrameLayout. bind
 * is the only way to obtain an instance. It either returns one with every public field set or
 * throws a NullPointerException naming the first id it could not find.
 */
package com.solrilia.kitchenstories.feature.debugmode.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.debugmode.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

public final class FragmentDebugModeBinding {
    private final FrameLayout rootView;

    public final LinearLayout linearLayout;

    public final MaterialButton firstButton;

    public final MaterialButton secondButton;

    public final MaterialButton thirdButton;

    public final MaterialButton fourthButton;

    public final MaterialButton fifthButton;

    /**
     * Same object as rootView, as the constructor call in bind passes the root for both.
     */
    public final FrameLayout container;

    public final RecyclerView recyclerView;

    private FragmentDebugModeBinding(FrameLayout rootView,  LinearLayout linearLayout,  MaterialButton firstButton,  MaterialButton secondButton,  MaterialButton thirdButton,  MaterialButton fourthButton,  MaterialButton fifthButton,  FrameLayout container,  RecyclerView recyclerView) {
        this.rootView = rootView;
        this.linearLayout = linearLayout;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.fifthButton = fifthButton;
        this.container = container;
        this.recyclerView = recyclerView;
    }

    /**
     * Checks seven ids one after another; any null ends the chain at once and skips the later
     * lookups.
     */
    public static FragmentDebugModeBinding bind( View view) {
         int i;

         String string;
        i = R.id.a;
         LinearLayout linearLayout = (LinearLayout)ViewBindings.findChildViewById(view, i);
        if (linearLayout != null) {
            i = R.id.b;
             MaterialButton materialButton = (MaterialButton)ViewBindings.findChildViewById(view, i);
            if (materialButton != null) {
                i = R.id.c;
                 MaterialButton materialButton2 = (MaterialButton)ViewBindings.findChildViewById(view, i);
                if (materialButton2 != null) {
                    i = R.id.d;
                     MaterialButton materialButton3 = (MaterialButton)ViewBindings.findChildViewById(view, i);
                    if (materialButton3 != null) {
                        i = R.id.e;
                         MaterialButton materialButton4 = (MaterialButton)ViewBindings.findChildViewById(view, i);
                        if (materialButton4 != null) {
                            i = R.id.f;
                             MaterialButton materialButton5 = (MaterialButton)ViewBindings.findChildViewById(view, i);
                            if (materialButton5 != null) {
                                 // The cast happens before the RecyclerView lookup, so a root that
                                 // is not a FrameLayout throws ClassCastException even if that
                                 // later view is missing.
                                 FrameLayout frameLayout = (FrameLayout)view;
                                i = R.id.n;
                                 RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(view, i);
                                if (recyclerView != null) {
                                    // Reached only when all seven lookups succeed; the argument
                                    // order must match the constructor, since five parameters
                                    // share the MaterialButton type and a swap would still
                                    // compile.
                                    return new FragmentDebugModeBinding(frameLayout, linearLayout, materialButton, materialButton2, materialButton3, materialButton4, materialButton5, frameLayout, recyclerView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // i is the id of the failed lookup here, for example R.id.n when only the RecyclerView is
        // absent.
        string = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(string));
    }
}
