package com.solrilia.kitchenstories.ui.socialRecipe.adapter;

import android.view.View;

import com.solrilia.kitchenstories.ui.base.BaseViewHolder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * Base for every row holder. Both binds do nothing here; the adapter always calls the
 * three-argument one, so subclasses must override that one or forward it.
 */
public class SocialListViewHolder extends BaseViewHolder {
    public SocialListViewHolder(View itemView) {
        super(itemView);
    }

    void bind(SocialDataHolder data, DisplayImageOptions mOptionsForThumbnails, boolean isFavorite) {
        //no op to be implemented by subclass
    }

    public void bind(SocialDataHolder data) {
        //no op to be implemented by subclass
    }
}
