/*
 * Extends the floating search view so that, once the library has built its layout, the search
 * section gets extra elevation on Lollipop and newer and a media route button is inflated into it.
 * Both steps look up the section by id among the view's own children, so they run from each
 * constructor after super.
 */
package com.solrilia.kitchenstories.mvp.base.search;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.base.util.APILevelHelper;
import com.arlib.floatingsearchview.FloatingSearchView;

import timber.log.Timber;

/**
 * Floating search view implementation to add cast button through layout feature overriding.
 */

public class CastSupportingFloatingSearchView extends FloatingSearchView {

    public CastSupportingFloatingSearchView(Context context) {
        super(context);
        init(context);
    }

    public CastSupportingFloatingSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        elevateSearchBar();
        injectCastButton(context);
    }

    private void elevateSearchBar() {
        if (APILevelHelper.isAPILevelMinimal(Build.VERSION_CODES.LOLLIPOP)) {
            View searchContainer = ButterKnife.findById(this, R.id.search_query_section);
            // The elevation is only set when the section is a CardView, so any other container
            // type is left as it is.
            if (searchContainer != null && searchContainer instanceof CardView) {
                ((CardView) searchContainer).setCardElevation(8f);
            }
        }
    }

    private void injectCastButton(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        ViewGroup searchLayout = ButterKnife.findById(this, R.id.search_query_section);
        if (searchLayout != null && !isInEditMode()) {
            //the cast button is inflated into the first child of the search query section
            ViewGroup frameLayout = (ViewGroup) searchLayout.getChildAt(0);
            inflater.inflate(R.layout.layout_media_route_button, frameLayout);
        } else {
            Timber.e("FloatingSearchView seems to have updated its layouts - fix adding of CastButton");
        }
    }
}
