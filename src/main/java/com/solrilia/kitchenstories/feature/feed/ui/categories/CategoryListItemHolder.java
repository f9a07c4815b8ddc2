/*
 * Row view for one category. bind shows the category's title and image and remembers the Category,
 * and a click on the row opens the remembered category through the presenter. The click listener
 * is attached once per holder, so recycling only changes which category a click opens.
 */
package com.solrilia.kitchenstories.feature.feed.ui.categories;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.solrilia.kitchenstories.feature.common.util.view.ImageViewExtensionsKt;
import com.solrilia.kitchenstories.feature.feed.R;
import com.solrilia.kitchenstories.feature.feed.databinding.ListItemCategoriesBinding;
import com.solrilia.kitchenstories.feature.feed.presentation.categories.PresenterMethods;
import com.solrilia.kitchenstories.repository.common.model.search.Category;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class CategoryListItemHolder extends RecyclerView.ViewHolder {
    private final PresenterMethods presenter;
    private final Lazy binding;
    /**
     * Set by bind; it is null until the first bind and is replaced on each rebind.
     */
    private Category category;

    public CategoryListItemHolder(ViewGroup parent, PresenterMethods presenter) {
        super(AndroidExtensionsKt.inflateLayout(parent, R.layout.f, false));
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(presenter, "presenter");

        this.presenter = presenter;
        binding = LazyKt.lazy(new BindingSupplier());
        itemView.setOnClickListener(view -> onItemClick(this, view));
    }

    private static final void onItemClick(CategoryListItemHolder this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Category category = this$0.category;

        // A click that arrives before any bind does nothing.
        if (category != null) {
            this$0.presenter.openCategory(category);
        }
    }

    private final ListItemCategoriesBinding getBinding() {
        return (ListItemCategoriesBinding) binding.getValue();
    }

    public final void bind(Category category) {
        Intrinsics.checkNotNullParameter(category, "category");
        this.category = category;
        getBinding().labelText.setText(category.getTitle());
        ImageView iconImage = getBinding().image;
        Intrinsics.checkNotNullExpressionValue(iconImage, "binding.image");
        // Loads category.getImage() into the row's image view through ImageViewExtensionsKt;
        // iconImage was checked as non-null just above.
        ImageViewExtensionsKt.loadImage$default(iconImage, category.getImage(), 0, null, false, false, 30, null);
    }

    /**
     * Builds the binding from itemView on the first getBinding call.
     */
    private final class BindingSupplier extends Lambda<ListItemCategoriesBinding>
            implements Function0<ListItemCategoriesBinding> {
        public BindingSupplier() {
            super(0);
        }

        @Override
        public final ListItemCategoriesBinding invoke() {
            return ListItemCategoriesBinding.bind(itemView);
        }
    }
}
