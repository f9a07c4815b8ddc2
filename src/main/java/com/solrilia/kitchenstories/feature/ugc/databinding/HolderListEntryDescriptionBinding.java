/*
 * Holds the TextView found under R.id.D inside a FrameLayout root for a list entry layout. bind
 * does that one lookup and either returns the binding or throws a NullPointerException naming the
 * id when the text view is missing.
 */
package com.solrilia.kitchenstories.feature.ugc.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.solrilia.kitchenstories.feature.ugc.R;

import androidx.viewbinding.ViewBindings;

public final class HolderListEntryDescriptionBinding {
    private final FrameLayout root;

    public final TextView descriptionText;

    private HolderListEntryDescriptionBinding(FrameLayout root,
            TextView descriptionText) {
        this.root = root;
        this.descriptionText = descriptionText;
    }

    public static HolderListEntryDescriptionBinding bind(View rootView) {
        int id;
        missing_id:
        {
            // With a single lookup, id always equals R.id.D if control reaches the error path.
            id = R.id.D;
            TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if(descriptionText == null) {
                break missing_id;
            }

            // The FrameLayout cast runs only after the text view is found; another root type fails
            // here with a ClassCastException.
            return new HolderListEntryDescriptionBinding((FrameLayout) rootView, descriptionText);
        }
        // Resolves R.id.D to its resource name for the exception message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
