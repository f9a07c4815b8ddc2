/*
 * Connects RecipeAuthorHolder to its layout. The constructor finds the testimonial, image, name,
 * occupation and link views by id and stores them in the holder's fields. It also attaches
 * debounced click listeners to the testimonial and to the author box. unbind clears the fields,
 * removes both listeners and drops the view references, and may run only once.
 */
package com.solrilia.kitchenstories.mvp.feeddetail.recipe.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.ui.widget.KSImageView;

public class RecipeAuthorHolder_ViewBinding implements Unbinder {
    private RecipeAuthorHolder target;

    private View testimonialView;
    private View authorBoxView;

    public RecipeAuthorHolder_ViewBinding(final RecipeAuthorHolder target, View source) {
        this.target = target;

        View view;
        // The testimonial view is looked up once and serves both as the field and as the click
        // target calling onClickTestimonial; a missing id throws with this description.
        view = Utils.findRequiredView(source, R.id.details_author_testimonial, "field 'mAuthorTestimonial' and method 'onClickTestimonial'");
        target.mAuthorTestimonial = Utils.castView(view, R.id.details_author_testimonial, "field 'mAuthorTestimonial'", TextView.class);
        testimonialView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickTestimonial();
            }
        });
        // Each lookup throws when its id is missing or the view has the wrong type, so a layout
        // lacking any of these views fails at bind time.
        target.mAuthorImage = Utils.findRequiredViewAsType(source, R.id.details_author_image, "field 'mAuthorImage'", KSImageView.class);
        target.mAuthorName = Utils.findRequiredViewAsType(source, R.id.details_author_name, "field 'mAuthorName'", TextView.class);
        target.mAuthorOccupation = Utils.findRequiredViewAsType(source, R.id.details_author_occupation, "field 'mAuthorOccupation'", TextView.class);
        target.mAuthorHyperlink = Utils.findRequiredViewAsType(source, R.id.details_author_hyperlink, "field 'mAuthorHyperlink'", TextView.class);
        // The author box has no field in the holder; it is kept here only so that unbind can
        // detach its listener.
        view = Utils.findRequiredView(source, R.id.details_author_box, "method 'onAuthorClick'");
        authorBoxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAuthorClick();
            }
        });
    }

    @Override
    public void unbind() {
        RecipeAuthorHolder target = this.target;
        // A second unbind throws, because target is already null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAuthorTestimonial = null;
        target.mAuthorImage = null;
        target.mAuthorName = null;
        target.mAuthorOccupation = null;
        target.mAuthorHyperlink = null;

        // Removing the listeners keeps taps on views that outlive the binding from calling back
        // into the holder.
        testimonialView.setOnClickListener(null);
        testimonialView = null;
        authorBoxView.setOnClickListener(null);
        authorBoxView = null;
    }
}
