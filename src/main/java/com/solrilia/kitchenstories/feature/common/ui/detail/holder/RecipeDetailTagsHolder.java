/*
 * Fills a tag cloud with one text view per tag and wires each view to the handler's tag click
 * action, with that tag bound in. bind does its work only once per holder: after the cloud has
 * children, later calls return at once, so a reused holder keeps the tags it was first given.
 */
package com.solrilia.kitchenstories.feature.common.ui.detail.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.common.R;
import com.solrilia.kitchenstories.feature.common.databinding.HolderDetailTagsBinding;
import com.solrilia.kitchenstories.feature.common.extension.ClickListenerExtensionsKt;
import com.solrilia.kitchenstories.feature.common.extension.ClickListenerExtensionsKt$toParameterlessLambda$1;
import com.solrilia.kitchenstories.feature.common.presentation.recipe.RecipeDetailContentClickHandler;
import com.solrilia.kitchenstories.feature.common.presentation.recipe.TagsViewModel;
import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.solrilia.kitchenstories.feature.common.view.recipe.TagCloudLayout;
import com.solrilia.kitchenstories.repository.common.model.base.Tag;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class RecipeDetailTagsHolder extends RecyclerView.ViewHolder {

    /**
     * Built from itemView on the first getBinding call.
     */
    private final Lazy<HolderDetailTagsBinding> binding;
    private final RecipeDetailContentClickHandler clickHandler;

    public RecipeDetailTagsHolder(ViewGroup parent, RecipeDetailContentClickHandler clickHandler) {
        super(AndroidExtensionsKt.inflateLayout(parent, R.layout.x, false));
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(clickHandler, "clickHandler");

        this.clickHandler = clickHandler;
        this.binding = LazyKt.lazy(new Function0<HolderDetailTagsBinding>() {
            @Override
            public final HolderDetailTagsBinding invoke() {
                return HolderDetailTagsBinding.bind(itemView);
            }
        });
    }

    private final HolderDetailTagsBinding getBinding() {
        return this.binding.getValue();
    }

    public final void bind(TagsViewModel viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        // The cloud's child count serves as the built-once flag; nothing here removes children, so
        // later view models are ignored.
        if (getBinding().tagCloud.getChildCount() > 0) {
            return;
        }

        Iterator iterator = viewModel.getTags().iterator();

        while (iterator.hasNext()) {
            Tag next = (Tag) iterator.next();

            TagCloudLayout tagCloudLayout = getBinding().tagCloud;
            Intrinsics.checkNotNullExpressionValue(tagCloudLayout, "binding.tagCloud");
            // Inflated with attach false against the cloud for its layout params, then added at
            // the end of the pass.
            View tagView = AndroidExtensionsKt.inflateLayout(tagCloudLayout, R.layout.d0, false);

            ((TextView)tagView.findViewById(R.id.R2)).setText(next.getTitle());
            // Asked again for each tag. When it is null the tag gets a null listener; otherwise
            // the action is wrapped together with the current tag, so a click passes that tag.
            Function1 onTagClickAction = clickHandler.onTagClick();

            ClickListenerExtensionsKt.setOptionalClickListener(tagView, onTagClickAction != null ? new ClickListenerExtensionsKt$toParameterlessLambda$1(onTagClickAction, next) : null);

            getBinding().tagCloud.addView(tagView);

        }
    }
}
