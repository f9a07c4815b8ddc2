package com.solrilia.kitchenstories.feature.common.view.recipe;

import android.content.Context;
import android.util.AttributeSet;

import com.solrilia.kitchenstories.feature.common.R;
import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.solrilia.kitchenstories.feature.common.view.RoundedFrameLayout;

/**
 * Rounded container that inflates and shows a small recipe placeholder image.
 */
public final class SmallRecipePlaceholderImageView extends RoundedFrameLayout {

    public SmallRecipePlaceholderImageView(Context context, AttributeSet attrs) {
        // The default style attribute is used.
        super(context, attrs);
        // true adds the inflated placeholder layout as a child of this view.
        AndroidExtensionsKt.inflateLayout(this, R.layout.view_small_recipe_placeholder_image, true);
    }
}
