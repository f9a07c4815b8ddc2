/*
 * Builds a card-style button whose icon and label come from XML attributes. The constructor
 * inflates the child layout into the card, then reads the two attributes and pushes them into the
 * inflated views.
 */
package com.solrilia.kitchenstories.feature.search.ui.overview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.solrilia.kitchenstories.feature.search.R;
import com.solrilia.kitchenstories.feature.search.databinding.ViewSearchOverviewButtonBinding;
import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.internal.Intrinsics;

public final class SearchOverviewButton extends MaterialCardView {
    private final ViewSearchOverviewButtonBinding binding;

    public SearchOverviewButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflation must come before initAttributes, which writes into the binding's icon and
        // label views; passing this card as parent with true makes them its children.
        ViewSearchOverviewButtonBinding b = ViewSearchOverviewButtonBinding.inflate(LayoutInflater.from(getContext()), this, true);
        Intrinsics.checkNotNullExpressionValue(b, "inflate(LayoutInflater.from(context), this, true)");
        binding = b;
        initAttributes(attrs);
    }

    private final void initAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SearchOverviewButton, 0, 0);
        Intrinsics.checkNotNullExpressionValue(typedArray, "context.obtainStyledAttributes(attrs, R.styleable.SearchOverviewButton, 0, 0)");
        Drawable icon = typedArray.getDrawable(R.styleable.SearchOverviewButton_icon);
        String label = typedArray.getString(R.styleable.SearchOverviewButton_label);
        // Recycling here is fine because the drawable and string were already read out; a missing
        // attribute gives null, which clears the image or text.
        typedArray.recycle();
        binding.icon.setImageDrawable(icon);
        binding.label.setText(label);
    }
}
