/*
 * Fills the row holder's three annotated view fields from the inflated row and clears them again
 * on unbind, following ButterKnife's Unbinder contract. Each lookup is required. A row layout that
 * lacks one of these ids, or holds a different view class there, throws when the binding is built.
 */
package com.solrilia.kitchenstories.mvp.cookbook.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrilia.kitchenstories.ui.widget.TripleImageView;
import com.solrilia.kitchenstories.R;

public class ChooseCookbookListViewHolder_ViewBinding implements Unbinder {
    private ChooseCookbookListViewHolder target;

    public ChooseCookbookListViewHolder_ViewBinding(ChooseCookbookListViewHolder target, View source) {
        this.target = target;

        target.mCookbookImages = Utils.findRequiredViewAsType(source, R.id.image, "field 'mCookbookImages'", TripleImageView.class);
        target.mCookbookTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mCookbookTitle'", TextView.class);
        target.mEntryCount = Utils.findRequiredViewAsType(source, com.solrilia.kitchenstories.R.id.cookbook_entry_count, "field 'mEntryCount'", TextView.class);
    }

    @Override
    public void unbind() {
        ChooseCookbookListViewHolder target = this.target;
        // A second unbind throws, since the first one clears the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCookbookImages = null;
        target.mCookbookTitle = null;
        target.mEntryCount = null;
    }
}
