/*
 * Connects a SearchResultContentHolder to its views. The constructor looks up each required view
 * in the given root and stores it in the matching holder field. unbind clears those fields and may
 * run only once.
 */
package com.solrilia.kitchenstories.mvp.search.holder;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.ui.widget.KSImageView;

public class SearchResultContentHolder_ViewBinding implements Unbinder {
    //region Fields
    private SearchResultContentHolder target;
    //endregion

    public SearchResultContentHolder_ViewBinding(@NonNull SearchResultContentHolder _target, @NonNull View source) {
        target = _target;

        // Each lookup checks the view's id and type. The string names the holder field in any
        // failure message.
        _target.mTitle = Utils.findRequiredViewAsType(source, R.id.list_item_title, "field 'mTitle'", TextView.class);
        _target.mImage = Utils.findRequiredViewAsType(source, R.id.list_item_icon, "field 'mImage'", KSImageView.class);
        _target.mNumbers = Utils.findRequiredViewAsType(source, R.id.list_item_numbers, "field 'mNumbers'", TextView.class);
        _target.mPlay = Utils.findRequiredViewAsType(source, R.id.play, "field 'mPlay'", ImageView.class);
        _target.mThirdPartyIcon = Utils.findRequiredViewAsType(source, R.id.third_party_icon, "field 'mThirdPartyIcon'", KSImageView.class);
    }

    @Override
    public void unbind() {
        SearchResultContentHolder _target = target;
        if (_target == null) {
            // A second unbind call fails here, because the first call set the target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        // The fields are cleared so the holder stops referring to views from the inflated layout.
        _target.mTitle = null;
        _target.mImage = null;
        _target.mNumbers = null;
        _target.mPlay = null;
        _target.mThirdPartyIcon = null;
    }
}
