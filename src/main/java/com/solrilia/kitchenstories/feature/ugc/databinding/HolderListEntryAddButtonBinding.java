/*
 * Holds the MaterialButton found under R.id.C inside a FrameLayout root for a list entry layout.
 * bind performs that single lookup and either returns the binding or throws a NullPointerException
 * naming the id when the button is absent.
 */
package com.solrilia.kitchenstories.feature.ugc.databinding;

import android.view.View;
import android.widget.FrameLayout;

import com.solrilia.kitchenstories.feature.ugc.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

public final class HolderListEntryAddButtonBinding {
    private final FrameLayout root;

    public final MaterialButton addButton;

    private HolderListEntryAddButtonBinding(FrameLayout root,
            MaterialButton addButton) {
        this.root = root;
        this.addButton = addButton;
    }

    public static HolderListEntryAddButtonBinding bind(View rootView) {
        int id;
        missing_id:
        {
            // With only one lookup, id always equals R.id.C on the error path below.
            id = R.id.C;
            MaterialButton addButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if(addButton == null) {
                break missing_id;
            }

            // The root is cast after the button is found; a root that is not a FrameLayout fails
            // here with a ClassCastException.
            return new HolderListEntryAddButtonBinding((FrameLayout) rootView, addButton);
        }
        // Turns R.id.C into its resource name so the exception says which view the layout lacks.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
