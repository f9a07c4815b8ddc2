/*
 * Shows an ingredient list in a RecyclerView and routes row drags, swipes and undo to a
 * UgcIngredientListPresenter obtained through PresenterInjectionDelegate. onViewCreated attaches
 * an ItemTouchHelper to the list. The first showIngredients call builds the adapter, and
 * onDestroyView drops both the adapter and the helper so that the next view gets new ones. The
 * presenter drives this screen through the ViewMethods calls showIngredients and scrollToPosition.
 */
package com.solrilia.kitchenstories.feature.ugc.ui.ingredients;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;
import com.solrilia.kitchenstories.feature.common.presentation.PresenterInjectionDelegate;
import com.solrilia.kitchenstories.feature.common.ui.BaseFragment;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentTransition;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentTransitionKt;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentViewBindingProperty;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentViewBindingPropertyKt;
import com.solrilia.kitchenstories.feature.ugc.R;
import com.solrilia.kitchenstories.feature.ugc.databinding.FragmentUgcIngredientBinding;
import com.solrilia.kitchenstories.feature.ugc.presentation.ingredients.PresenterMethods;
import com.solrilia.kitchenstories.feature.ugc.presentation.ingredients.UgcIngredient;
import com.solrilia.kitchenstories.feature.ugc.presentation.ingredients.UgcIngredientListItem;
import com.solrilia.kitchenstories.feature.ugc.presentation.ingredients.UgcIngredientListPresenter;
import com.solrilia.kitchenstories.feature.ugc.presentation.ingredients.ViewMethods;
import com.solrilia.kitchenstories.feature.ugc.ui.common.holder.ListEntryItemTouchHelper;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * The recipe editor's ingredient list: description, title, one row per ingredient and the add
 * button. Rows are moved, swiped away and edited through the presenter.
 */
public final class UgcIngredientListFragment extends BaseFragment implements ViewMethods {
    /** The binding's property reference, which the Kotlin delegate requires (non-null). */
    static final KProperty<?> bindingProperty = Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(UgcIngredientListFragment.class),
            "binding", "getBinding()Lcom/solrilia/kitchenstories/feature/ugc/databinding/FragmentUgcIngredientBinding;"));
    /**
     * Binds FragmentUgcIngredientBinding from the fragment's view through its static bind method.
     * getBinding reads it via the Kotlin delegate, with bindingProperty as the property reference.
     */
    private final FragmentViewBindingProperty<FragmentUgcIngredientBinding> binding =
            FragmentViewBindingPropertyKt.viewBindingProperty(this, FragmentUgcIngredientBinding::bind, null);
    private final FragmentTransition transition = FragmentTransitionKt.getPrimaryTransition();
    private final PresenterInjectionDelegate<UgcIngredientListPresenter> presenter;
    private UgcIngredientAdapter adapter;
    private ItemTouchHelper itemTouchHelper;

    public UgcIngredientListFragment() {
        super(R.layout.fragment_ugc_ingredient);
        // The supplier hands this fragment to the delegate as the view the presenter talks to.
        this.presenter = new PresenterInjectionDelegate<>(this, () -> (BaseViewMethods) this, UgcIngredientListPresenter.class, null);
    }

    @Override
    public FragmentTransition getTransition() {
        return this.transition;
    }

    private FragmentUgcIngredientBinding getBinding() {
        return this.binding.getValue(this, bindingProperty);
    }

    private PresenterMethods getPresenter() {
        return this.presenter.getValue(this, null);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // ListEntryItemTouchHelper receives 1 and three callbacks: reorder (item and a position),
        // swipe (item) and undo start. Each Java lambda returns Unit.INSTANCE because it
        // implements a Kotlin function type.
        this.itemTouchHelper = new ItemTouchHelper(new ListEntryItemTouchHelper<UgcIngredient>(1,
                (item, position) -> {
                    getPresenter().onIngredientReordered(item, position);
                    return Unit.INSTANCE;
                },
                item -> {
                    getPresenter().onIngredientSwiped(item);
                    return Unit.INSTANCE;
                },
                () -> {
                    getPresenter().onUndoStarted();
                    return Unit.INSTANCE;
                }));
        // The helper is bound to the current view's list, which is why it is made again in each
        // onViewCreated.
        this.itemTouchHelper.attachToRecyclerView(getBinding().list);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The next showIngredients builds the adapter again for the new view.
        this.adapter = null;
        // The old view's helper is dropped; scrollToPosition checks for null before starting a
        // drag.
        this.itemTouchHelper = null;
    }

    @Override
    public void showIngredients(List<? extends UgcIngredientListItem> ingredients, boolean animated) {
        // On the first call after a view exists, creates the adapter with the presenter, then sets
        // it together with a vertical layout manager on the list.
        if (this.adapter == null) {
            this.adapter = new UgcIngredientAdapter(getPresenter());
            getBinding().list.setAdapter(this.adapter);
            getBinding().list.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        }
        // Every call hands the full item list to the adapter, including the first one that created
        // it.
        this.adapter.submitItems(ingredients);
        if (animated) {
            // With animated true, scrolls to the last row, e.g. index 4 when the adapter holds 5
            // items. With no items, the index passed is -1.
            getBinding().list.scrollToPosition(this.adapter.getItemCount() - 1);
        }
    }

    /**
     * Starts dragging the row at this adapter position; the presenter passes the position of the
     * drag handle that was touched.
     */
    @Override
    public void scrollToPosition(int offset) {
        // The lookup returns null when that row is not currently laid out, e.g. scrolled off
        // screen. In that case, or after onDestroyView cleared the helper, no drag starts.
        RecyclerView.ViewHolder holder = getBinding().list.findViewHolderForAdapterPosition(offset);
        if (holder != null && this.itemTouchHelper != null) {
            this.itemTouchHelper.startDrag(holder);
        }
    }
}
