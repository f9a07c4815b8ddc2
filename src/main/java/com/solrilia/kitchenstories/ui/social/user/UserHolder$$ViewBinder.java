/*
 * Fills the four view fields of a UserHolder from its item view by resource id, casting each view
 * to its field's type, and clears them in unbind. Every lookup is required, so the item layout
 * must contain all four ids, or bind fails and names the missing field.
 */
package com.solrilia.kitchenstories.ui.social.user;

import android.view.View;

import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;

public class UserHolder$$ViewBinder<T extends UserHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.profile_user_item_image, "field 'image'");
        target.image = finder.castView(view, R.id.profile_user_item_image, "field 'image'");
        view = (View) finder.findRequiredView(source, R.id.profile_user_item_nameAndAge, "field 'nameAndAge'");
        target.nameAndAge = finder.castView(view, R.id.profile_user_item_nameAndAge, "field 'nameAndAge'");
        view = (View) finder.findRequiredView(source, R.id.profile_user_item_occupation, "field 'ocupation'");
        target.ocupation = finder.castView(view, R.id.profile_user_item_occupation, "field 'ocupation'");
        view = (View) finder.findRequiredView(source, R.id.profile_user_item_location, "field 'location'");
        target.location = finder.castView(view, R.id.profile_user_item_location, "field 'location'");
    }
    /**
     * The holder keeps only view references, so nulling these four fields releases all of them.
     */
    @Override public void unbind(T target) {
        target.image = null;
        target.nameAndAge = null;
        target.ocupation = null;
        target.location = null;
    }
}
