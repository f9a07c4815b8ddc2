/*
 * Holds typed references to three EditText fields and a TextView label inside a layout rooted at a
 * ScrollView. bind finds the four children by id in the order u1, z1, A1, B1 and returns the
 * binding once all are present. The first id with no matching view is reported in a
 * NullPointerException, and later ids are not searched.
 */
package com.solrilia.kitchenstories.feature.ugc.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.solrilia.kitchenstories.feature.ugc.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentUgcTagBinding {
    /**
     * The cast root view, kept only in this private field.
     */
    private final ScrollView root;

    public final EditText ugcTagDishTypes;

    public final EditText ugcTagCuisines;

    public final EditText ugcTagOccasions;

    public final TextView label;

    private FragmentUgcTagBinding(ScrollView root, EditText ugcTagDishTypes,
            EditText ugcTagCuisines, EditText ugcTagOccasions,
            TextView label) {
        this.root = root;
        this.ugcTagDishTypes = ugcTagDishTypes;
        this.ugcTagCuisines = ugcTagCuisines;
        this.ugcTagOccasions = ugcTagOccasions;
        this.label = label;
    }

    public static FragmentUgcTagBinding bind(View rootView) {
        int id;
        missing_id:
        {
            id = R.id.u1;
            // The field is typed as EditText, so any EditText subclass under this id also passes
            // the cast.
            EditText ugcTagDishTypes = (EditText) ViewBindings.findChildViewById(rootView, id);
            if(ugcTagDishTypes == null) {
                break missing_id;
            }

            id = R.id.z1;
            EditText ugcTagCuisines = (EditText) ViewBindings.findChildViewById(rootView, id);
            if(ugcTagCuisines == null) {
                break missing_id;
            }

            id = R.id.A1;
            EditText ugcTagOccasions = (EditText) ViewBindings.findChildViewById(rootView, id);
            if(ugcTagOccasions == null) {
                break missing_id;
            }

            id = R.id.B1;
            TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
            if(label == null) {
                break missing_id;
            }

            // The root is cast only after all four lookups succeed; a root that is not a
            // ScrollView fails here with a ClassCastException.
            return new FragmentUgcTagBinding((ScrollView) rootView, ugcTagDishTypes, ugcTagCuisines, ugcTagOccasions, label);
        }
        // Resolves the id left by the break into its resource name, so the message says which of
        // the four views is absent.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
