/*
 * Holds the MaterialButton found under R.id.E inside a FrameLayout root for a list entry layout.
 * bind does one lookup and either returns the binding or throws a NullPointerException naming the
 * id when the button is missing.
 */
package com.solrilia.kitchenstories.feature.ugc.databinding;

import android.view.View;
import android.widget.FrameLayout;

import com.solrilia.kitchenstories.feature.ugc.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

public final class HolderListEntryUndoButtonBinding {
    private final FrameLayout root;

    public final MaterialButton undoButton;

    private HolderListEntryUndoButtonBinding(FrameLayout root,
            MaterialButton undoButton) {
        this.root = root;
        this.undoButton = undoButton;
    }

    public static HolderListEntryUndoButtonBinding bind(View rootView) {
        int id;
        missing_id:
        {
            // With one lookup, id always equals R.id.E when control reaches the error path.
            id = R.id.E;
            MaterialButton undoButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if(undoButton == null) {
                break missing_id;
            }

            // The root is cast to FrameLayout only after the button is found; any other root type
            // fails here with a ClassCastException.
            return new HolderListEntryUndoButtonBinding((FrameLayout) rootView, undoButton);
        }
        // Resolves R.id.E to its resource name for the exception message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
