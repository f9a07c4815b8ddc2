/*
 * Shows one ingredient row for step editing: a checkbox, the ingredient name and, for an already
 * used ingredient, the step number it is used in. The view binding, the two typefaces and the two
 * text colors are each resolved from itemView's context on first use and then cached for the life
 * of the holder, so a recycled holder reuses them. bind() stores the item in currentItem and
 * restyles the views. The click listener is attached once in the constructor, reads currentItem at
 * click time and forwards only available ingredients to presenter.onIngredientToggled. Before the
 * first bind a click does nothing, since a null currentItem fails the type check.
 */
package com.solrilia.kitchenstories.feature.ugc.ui.steps.edit.ingredient;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.solrilia.kitchenstories.feature.ugc.R;
import com.solrilia.kitchenstories.feature.ugc.databinding.HolderStepIngredientSelectionItemBinding;
import com.solrilia.kitchenstories.feature.ugc.presentation.steps.edit.ingredient.PresenterMethods;
import com.solrilia.kitchenstories.feature.ugc.presentation.steps.edit.ingredient.StepEntryAlreadyUsedIngredient;
import com.solrilia.kitchenstories.feature.ugc.presentation.steps.edit.ingredient.StepEntryAvailableIngredient;
import com.solrilia.kitchenstories.feature.ugc.presentation.steps.edit.ingredient.StepEntryIngredientsItem;

import kotlin.jvm.internal.Lambda;
import androidx.core.content.res.ResourcesCompat;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class UgcStepIngredientSelectionItemHolder extends RecyclerView.ViewHolder {
    /**
     * Resolved on the first getBinding(); the listener setup at the end of the constructor already
     * calls it, so the binding exists by the time the holder is returned.
     */
    private final Lazy binding$delegate;
    /**
     * Last item passed to bind(), null before that; the click listener reads this field on every
     * click, so a recycled holder always acts on its newest item.
     */
    private StepEntryIngredientsItem currentItem;
    private final Lazy deselectedTypeface$delegate;
    private final Lazy selectedTypeface$delegate;
    /**
     * Holds a boxed Integer color, not a Typeface; the getters below unbox it through Number.
     */
    private final Lazy unavailableTextColor$delegate;
    private final Lazy availableTextColor$delegate;
    private final PresenterMethods presenter;

    public UgcStepIngredientSelectionItemHolder(ViewGroup parent, PresenterMethods presenter) {
        // trailing 2, null: Kotlin default-argument mask and marker
        super(AndroidExtensionsKt.inflateLayout(parent, R.layout.holder_step_ingredient_selection_item, false));
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(presenter, "presenter");

        this.presenter = presenter;

        // Supplies the lazy binding by binding the layout already inflated into itemView, rather
        // than inflating again.
        final class BindingProvider extends Lambda<HolderStepIngredientSelectionItemBinding>
                implements Function0<HolderStepIngredientSelectionItemBinding> {
            BindingProvider() {
                super(0);
            }

            @Override
            public final HolderStepIngredientSelectionItemBinding invoke() {
                return HolderStepIngredientSelectionItemBinding.bind(UgcStepIngredientSelectionItemHolder.this.itemView);
            }
        }
        binding$delegate = LazyKt.lazy(new BindingProvider());
        final class SelectedTypefaceProvider extends Lambda<Typeface> implements Function0<Typeface> {
            SelectedTypefaceProvider() {
                super(0);
            }

            @Override
            public final Typeface invoke() {
                return ResourcesCompat.getFont(UgcStepIngredientSelectionItemHolder.this.itemView.getContext(), R.font.selected_text);
            }
        }
        selectedTypeface$delegate = LazyKt.lazy(new SelectedTypefaceProvider());
        final class DeselectedTypefaceProvider extends Lambda<Typeface> implements Function0<Typeface> {
            DeselectedTypefaceProvider() {
                super(0);
            }

            @Override
            public final Typeface invoke() {
                return ResourcesCompat.getFont(UgcStepIngredientSelectionItemHolder.this.itemView.getContext(), R.font.deselected_text);
            }
        }
        deselectedTypeface$delegate = LazyKt.lazy(new DeselectedTypefaceProvider());
        final class AvailableTextColorProvider extends Lambda implements Function0 {
            AvailableTextColorProvider() {
                super(0);
            }

            /**
             * Returns the raw color int; invoke() boxes it because Lazy stores an Object.
             */
            public final int resolveColor() {
                return ContextCompat.getColor(UgcStepIngredientSelectionItemHolder.this.itemView.getContext(), R.color.available_ingredient_text);
            }

            @Override
            public Object invoke() {
                return resolveColor();
            }
        }
        availableTextColor$delegate = LazyKt.lazy(new AvailableTextColorProvider());
        final class UnavailableTextColorProvider extends Lambda implements Function0 {
            UnavailableTextColorProvider() {
                super(0);
            }

            public final int resolveColor() {
                return ContextCompat.getColor(UgcStepIngredientSelectionItemHolder.this.itemView.getContext(), R.color.unavailable_ingredient_text);
            }

            @Override
            public Object invoke() {
                return resolveColor();
            }
        }
        unavailableTextColor$delegate = LazyKt.lazy(new UnavailableTextColorProvider());

        // Attached once here rather than in bind(), so one listener serves every item this holder
        // is rebound to.
        getBinding().stepEntryIngredientsItemContainer.setOnClickListener(view -> {
            StepEntryAvailableIngredient ingredient = null;
            // Only available ingredients can be toggled; an already used ingredient or a null
            // currentItem produces no presenter call, matching bind() making the container
            // unclickable for used ingredients.
            if (UgcStepIngredientSelectionItemHolder.this.currentItem instanceof StepEntryAvailableIngredient) {
                ingredient = (StepEntryAvailableIngredient) UgcStepIngredientSelectionItemHolder.this.currentItem;
            } else {
                ingredient = null;
            }
            if (ingredient != null) {
                presenter.onIngredientToggled(ingredient);
            }
        });
    }

    private final HolderStepIngredientSelectionItemBinding getBinding() {
        return (HolderStepIngredientSelectionItemBinding) binding$delegate.getValue();
    }

    private final Typeface getSelectedTypeface() {
        return (Typeface) selectedTypeface$delegate.getValue();
    }

    private final Typeface getDeselectedTypeface() {
        return (Typeface) deselectedTypeface$delegate.getValue();
    }

    private final int getAvailableTextColor() {
        // getValue() yields the boxed color from resolveColor(); intValue() turns it back into the
        // int that setTextColor expects.
        return ((Number) availableTextColor$delegate.getValue()).intValue();
    }

    private final int getUnavailableTextColor() {
        return ((Number) unavailableTextColor$delegate.getValue()).intValue();
    }

    public final void bind(StepEntryIngredientsItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        currentItem = item;
        getBinding().stepEntryIngredientsItemCheckbox.setChecked(item.isSelected());
        getBinding().stepEntryIngredientsItemIngredientText.setText(item.getName());
        // Selected items use the selected_text font and others deselected_text; each font is
        // loaded at most once per holder.
        getBinding().stepEntryIngredientsItemIngredientText.setTypeface(item.isSelected() ? getSelectedTypeface() : getDeselectedTypeface());
        // Each branch sets clickability, checkbox enablement, step number visibility and text
        // color, because a recycled holder may still carry the styling of a different kind of
        // item.
        if (item instanceof com.solrilia.kitchenstories.feature.ugc.presentation.steps.edit.ingredient.StepEntryAvailableIngredient) {
            getBinding().stepEntryIngredientsItemContainer.setClickable(true);
            getBinding().stepEntryIngredientsItemCheckbox.setEnabled(true);
            View stepNumberView = getBinding().stepEntryIngredientsItemStepNumber;
            Intrinsics.checkNotNullExpressionValue(stepNumberView, "binding.stepEntryIngredientsItemStepNumber");
            // The step number is hidden and takes no space in the row.
            stepNumberView.setVisibility(View.GONE);
            getBinding().stepEntryIngredientsItemIngredientText.setTextColor(getAvailableTextColor());
            return;
        } else if (item instanceof com.solrilia.kitchenstories.feature.ugc.presentation.steps.edit.ingredient.StepEntryAlreadyUsedIngredient) {
            getBinding().stepEntryIngredientsItemContainer.setClickable(false);
            getBinding().stepEntryIngredientsItemCheckbox.setEnabled(false);
            View stepNumberView = getBinding().stepEntryIngredientsItemStepNumber;
            Intrinsics.checkNotNullExpressionValue(stepNumberView, "binding.stepEntryIngredientsItemStepNumber");
            stepNumberView.setVisibility(View.VISIBLE);
            getBinding().stepEntryIngredientsItemStepNumber.setText(((StepEntryAlreadyUsedIngredient) item).getUsedInStep());
            getBinding().stepEntryIngredientsItemIngredientText.setTextColor(getUnavailableTextColor());
            return;
        } else {
            return;
        }
    }
}
