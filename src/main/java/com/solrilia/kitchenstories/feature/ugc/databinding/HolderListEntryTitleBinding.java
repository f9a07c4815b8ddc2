/*
 * Holds the UgcSectionTitleView found under R.id.F inside a FrameLayout root for a list entry
 * layout. bind makes one lookup and either returns the binding or throws a NullPointerException
 * naming the id when no such view exists.
 */
package com.solrilia.kitchenstories.feature.ugc.databinding;

import android.view.View;
import android.widget.FrameLayout;

import com.solrilia.kitchenstories.feature.ugc.R;
import com.solrilia.kitchenstories.feature.ugc.ui.UgcSectionTitleView;

import androidx.viewbinding.ViewBindings;

public final class HolderListEntryTitleBinding {
    private final FrameLayout root;

    public final UgcSectionTitleView titleView;

    private HolderListEntryTitleBinding(FrameLayout root,
            UgcSectionTitleView titleView) {
        this.root = root;
        this.titleView = titleView;
    }

    public static HolderListEntryTitleBinding bind(View rootView) {
        int id;
        missing_id:
        {
            // With one lookup, the error path always reports R.id.F.
            id = R.id.F;
            UgcSectionTitleView titleView = (UgcSectionTitleView) ViewBindings.findChildViewById(rootView, id);
            if(titleView == null) {
                break missing_id;
            }

            // The root is cast to FrameLayout only after the title view is found; any other root
            // type fails here with a ClassCastException.
            return new HolderListEntryTitleBinding((FrameLayout) rootView, titleView);
        }
        // Resolves R.id.F to its resource name so the thrown message identifies the absent view.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
