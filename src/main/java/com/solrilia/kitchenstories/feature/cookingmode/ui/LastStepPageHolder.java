/*
 * Shows the final page of the cooking mode list as a RecyclerView view holder. The constructor
 * inflates the layout, sets up a lazily built view binding and wires the add-image button;
 * bindRecipe then fills the page from a Recipe. Each bind sets the image, its placeholder, the
 * add-image button and the title from the recipe's image and type, so every visibility and the
 * title are set again on each call. A tap on the add-image button goes through onAddImageClicked
 * and openAddImage to the presenter given at construction.
 */
package com.solrilia.kitchenstories.feature.cookingmode.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.common.presentation.comment.AddCommentImagePresenterMethods;
import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.solrilia.kitchenstories.feature.common.util.view.ImageViewExtensionsKt;
import com.solrilia.kitchenstories.feature.cookingmode.R;
import com.solrilia.kitchenstories.feature.cookingmode.databinding.HolderCookingModeLastStepBinding;
import com.solrilia.kitchenstories.feature.cookingmode.presentation.PresenterMethods;
import com.solrilia.kitchenstories.repository.common.model.feeditem.Recipe;
import com.solrilia.kitchenstories.ultron.model.recipe.RecipeType;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class LastStepPageHolder extends RecyclerView.ViewHolder {
    /**
     * Receives add-image requests; set once in the constructor.
     */
    private final PresenterMethods presenter;
    /**
     * Holds the binding until first use; LazyKt.lazy with no mode is synchronized, so the bind
     * call runs at most once.
     */
    private final Lazy binding$delegate;

    public LastStepPageHolder(ViewGroup parent, PresenterMethods presenter) {
        // A Java constructor must call super first, so the layout is inflated into itemView before
        // the null checks below run.
        super(AndroidExtensionsKt.inflateLayout(parent, R.layout.c, false));
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(presenter, "presenter");
        Function0<HolderCookingModeLastStepBinding> function;
        this.presenter = presenter;
        // Binds against itemView, which super has already set, so the lambda may run at any point
        // after construction.
        function = new Function0<HolderCookingModeLastStepBinding>() {
            @Override
            public HolderCookingModeLastStepBinding invoke() {
                return HolderCookingModeLastStepBinding.bind(LastStepPageHolder.this.itemView);
            }
        };
        this.binding$delegate = LazyKt.lazy(function);
        // This first getBinding call forces the lazy value, so the binding is built during
        // construction rather than on the first bindRecipe.
        getBinding().addImage.setOnClickListener(view -> onAddImageClicked(this, view));
    }

    private final HolderCookingModeLastStepBinding getBinding() {
        return (HolderCookingModeLastStepBinding) this.binding$delegate.getValue();
    }

    public final void bindRecipe(Recipe recipe) {
        int missingImage;
        int imageVisibility;
        Intrinsics.checkNotNullParameter(recipe, "recipe");
        ImageView imageView = getBinding().lastStepImage;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.lastStepImage");
        // The load starts before the null check below, so it also runs with a null image; the
        // visibility steps then hide the view in that case.
        ImageViewExtensionsKt.loadImage$default(imageView, recipe.getImage(), 0, null, false, false, 30, null);
        // missingImage is 1 only when the recipe has no image. It drives both the image and the placeholder
        // below, keeping them opposite.
        if (recipe.getImage() == null) {
            missingImage = 1;
        } else {
            missingImage = 0;
        }
        final ImageView lastStepImage = getBinding().lastStepImage;
        Intrinsics.checkNotNullExpressionValue(lastStepImage, "binding.lastStepImage");
        // With no image the view is INVISIBLE, not GONE, so it still takes up its space in the
        // layout.
        if (missingImage != 0) {
            imageVisibility = View.INVISIBLE;
        } else {
            imageVisibility = View.VISIBLE;
        }
        lastStepImage.setVisibility(imageVisibility);

        View view = getBinding().lastStepImagePlaceholder;
        Intrinsics.checkNotNullExpressionValue(view, "binding.lastStepImagePlaceholder");
        // The placeholder is GONE when there is an image and VISIBLE when there is none.
        int placeholderVisibility = View.GONE;
        if (missingImage != 0) {
            placeholderVisibility = View.VISIBLE;
        }
        view.setVisibility(placeholderVisibility);

        View addImageView = getBinding().addImage;
        Intrinsics.checkNotNullExpressionValue(addImageView, "binding.addImage");
        // adding an image is not offered for external or preview recipes
        int canAddImage = 1;
        if (recipe.getType() == RecipeType.external || recipe.getType() == RecipeType.preview) {
            canAddImage = 0;
        }
        addImageView.setVisibility(canAddImage == 0 ? View.GONE : View.VISIBLE);

        TextView textView = getBinding().titleText;
        // Only external recipes use R.string.b; a preview recipe hides the add button yet keeps
        // R.string.a like all other types.
        int titleRes = R.string.a;
        if (recipe.getType() == RecipeType.external) {
            titleRes = R.string.b;
        }
        textView.setText(titleRes);
    }

    /**
     * Static target of the click listener set in the constructor, which passes the holder itself
     * as this$0.
     */
    private static final void onAddImageClicked(LastStepPageHolder this$0, View v) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.openAddImage();
    }

    private final void openAddImage() {
        // Asks the presenter, through the AddCommentImagePresenterMethods default implementation,
        // to start adding a comment image; no recipe data is passed.
        AddCommentImagePresenterMethods.DefaultImpls.addCommentImage(presenter, 0, 1, null);
    }
}
