/*
 * Assigns the tile holder's image, title and count fields from the inflated tile and nulls them on
 * unbind, following ButterKnife's Unbinder contract. Lookups are required. A tile layout that
 * lacks one of the ids, or holds another view class there, throws when the binding is built.
 */
package com.solrilia.kitchenstories.mvp.cookbook.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.ui.widget.TripleImageView;

public class CookbookListItemViewHolder_ViewBinding implements Unbinder {
    private CookbookListItemViewHolder target;

    public CookbookListItemViewHolder_ViewBinding(CookbookListItemViewHolder target, View source) {
        this.target = target;

        target.mCookbookImages = Utils.findRequiredViewAsType(source, R.id.cookbook_images, "field 'mCookbookImages'", TripleImageView.class);
        target.mCookbookTitle = Utils.findRequiredViewAsType(source, R.id.cookbook_title, "field 'mCookbookTitle'", TextView.class);
        target.mRecipeCount = Utils.findRequiredViewAsType(source, R.id.cookbook_entry_count, "field 'mRecipeCount'", TextView.class);
    }

    @Override
    public void unbind() {
        CookbookListItemViewHolder target = this.target;
        // Unbinding twice throws because the first call clears the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCookbookImages = null;
        target.mCookbookTitle = null;
        target.mRecipeCount = null;
    }
}
