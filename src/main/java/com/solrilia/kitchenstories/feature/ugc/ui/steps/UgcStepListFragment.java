/*
 * Shows a list of step entries and turns list gestures into calls on a steps presenter. The
 * presenter comes from an injection delegate that is given this fragment as its view, and the
 * fragment serves that presenter through the two ViewMethods it implements, showSteps and
 * scrollToPosition. onViewCreated attaches an item touch helper whose callbacks forward moves,
 * deletion flags and drag starts to the presenter, while the adapter is only built on the first
 * showSteps. onDestroyView drops both objects, so every new view gets a fresh helper and adapter.
 */
package com.solrilia.kitchenstories.feature.ugc.ui.steps;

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
import com.solrilia.kitchenstories.feature.ugc.databinding.FragmentUgcStepBinding;
import com.solrilia.kitchenstories.feature.ugc.presentation.steps.PresenterMethods;
import com.solrilia.kitchenstories.feature.ugc.presentation.steps.StepEntryUiItem;
import com.solrilia.kitchenstories.feature.ugc.presentation.steps.StepListEntryItem;
import com.solrilia.kitchenstories.feature.ugc.presentation.steps.UgcStepListPresenter;
import com.solrilia.kitchenstories.feature.ugc.presentation.steps.ViewMethods;
import com.solrilia.kitchenstories.feature.ugc.ui.common.holder.ListEntryItemTouchHelper;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class UgcStepListFragment extends BaseFragment implements ViewMethods {
    /**
     * Property references for the two delegated values; getBinding reads index 0 and getPresenter
     * reads index 1, so the order in this array must match those indexes.
     */
    static final KProperty[] propertyDelegates = {
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(UgcStepListFragment.class), "binding",
                    "getBinding()Lcom/solrilia/kitchenstories/feature/ugc/databinding/FragmentUgcStepBinding;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(UgcStepListFragment.class), "presenter",
                    "getPresenter()Lcom/solrilia/kitchenstories/feature/ugc/presentation/steps/PresenterMethods;"))};
    private final FragmentViewBindingProperty binding$delegate = FragmentViewBindingPropertyKt.viewBindingPropertyDefault(this,
            new Function1<View, FragmentUgcStepBinding>() {
                @Override
                public FragmentUgcStepBinding invoke(View view) {
                    return FragmentUgcStepBinding.bind(view);
                }
            }, null, 2, null);
    /**
     * Fetched once when the fragment is constructed; getTransition hands back this same instance
     * on every call.
     */
    private final FragmentTransition transition = FragmentTransitionKt.getPrimaryTransition();
    private final PresenterInjectionDelegate presenter$delegate;
    /**
     * Null before the first showSteps and again after onDestroyView, which is how showSteps knows
     * to build a new adapter for the current RecyclerView.
     */
    private UgcStepListAdapter adapter;
    /**
     * Set in onViewCreated and cleared in onDestroyView; while it is null, scrollToPosition does
     * nothing.
     */
    private ItemTouchHelper itemTouchHelper;

    public UgcStepListFragment() {
        super(R.layout.fragment_ugc_step);
        // The provider returns this fragment, so the presenter created by the delegate for
        // UgcStepListPresenter talks back to this instance.
        Function0<BaseViewMethods> viewProvider = new Function0<BaseViewMethods>() {
            @Override
            public BaseViewMethods invoke() {
                return UgcStepListFragment.this;
            }
        };
        this.presenter$delegate = new PresenterInjectionDelegate<>(this, viewProvider, UgcStepListPresenter.class, null);
    }

    @Override
    public FragmentTransition getTransition() {
        return this.transition;
    }

    private final FragmentUgcStepBinding getBinding() {
        return (FragmentUgcStepBinding) this.binding$delegate.getValue(this,
                propertyDelegates[0]);
    }

    private final PresenterMethods getPresenter() {
        return (PresenterMethods) this.presenter$delegate.getValue(this, propertyDelegates[1]);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The helper is rebuilt for each new view because onDestroyView drops the previous one.
        // Its three callbacks forward to the presenter: an item plus a position go to moveStep, an
        // item alone goes to flagStepForDeletion, and a call with no arguments goes to
        // startReordering.
        this.itemTouchHelper = new ItemTouchHelper(new ListEntryItemTouchHelper(1,
                new Function2() {
                    @Override
                    public Object invoke(Object item, Object position) {
                        // The untyped invoke casts the item, unboxes the position through Number
                        // and returns Unit, as Function2 requires, after running the typed
                        // overload.
                        invoke((StepListEntryItem) item, ((Number) position).intValue());
                        return Unit.INSTANCE;
                    }

                    public void invoke(StepListEntryItem item, int position) {
                        UgcStepListFragment.this.getPresenter().moveStep(item, position);
                    }
                }, new Function1() {
                    @Override
                    public Object invoke(Object item) {
                        invoke((StepListEntryItem) item);
                        return Unit.INSTANCE;
                    }

                    public void invoke(StepListEntryItem item) {
                        UgcStepListFragment.this.getPresenter().flagStepForDeletion(item);
                    }
                }, new Function0() {
                    @Override
                    public Object invoke() {
                        notifyDragStarted();
                        return Unit.INSTANCE;
                    }

                    public final void notifyDragStarted() {
                        UgcStepListFragment.this.getPresenter().startReordering();
                    }
                }
        ));
        // Read back from the field and null-checked before it is attached to the list view held by
        // the binding.
        ItemTouchHelper helper = this.itemTouchHelper;
        if (helper != null) {
            helper.attachToRecyclerView(getBinding().list);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without clearing these, the next view would reuse an adapter and helper bound to the old
        // RecyclerView; now showSteps builds a new adapter and scrollToPosition stays a no-op
        // until onViewCreated runs again.
        this.adapter = null;
        this.itemTouchHelper = null;
    }

    @Override
    public void showSteps(List<? extends StepEntryUiItem> items, boolean animate) {
        // The adapter and layout manager are created only when there is no adapter yet, which is
        // the first call or the first call after onDestroyView. Later calls only submit items.
        if (this.adapter == null) {
            this.adapter = new UgcStepListAdapter(getPresenter());
            getBinding().list.setAdapter(this.adapter);
            // The second argument is the orientation, where 1 is the library's vertical constant,
            // and false keeps items in normal rather than reversed order.
            getBinding().list.setLayoutManager(new LinearLayoutManager(getContext(),
                    1, false));
        }
        UgcStepListAdapter ugcStepListAdapter = this.adapter;
        if (ugcStepListAdapter != null) {
            // Items are submitted on every call, including the first one, after the adapter has
            // been attached to the list.
            ugcStepListAdapter.submitItems(items);
        }
        // When animate is set, the list gets the index of the last item. With 5 items that is 4, and
        // with no items it is -1.
        if (animate) {
            UgcStepListAdapter currentAdapter = this.adapter;
            if (currentAdapter != null) {
                int itemCount = currentAdapter.getItemCount() - 1;
                getBinding().list.scrollToPosition(itemCount);
            }
        }
    }

    @Override
    public void scrollToPosition(int position) {
        // Nothing happens if no view holder comes back for the position or if the touch helper has
        // been cleared.
        RecyclerView.ViewHolder findViewHolderForAdapterPosition = getBinding().list
                .findViewHolderForAdapterPosition(position);
        if (findViewHolderForAdapterPosition != null) {
            ItemTouchHelper helper = this.itemTouchHelper;
            if (helper != null) {
                // Starts a drag on the holder found for that adapter position; the lookup only
                // finds holders that are currently laid out, so a position scrolled off screen is
                // ignored.
                helper.startDrag(findViewHolderForAdapterPosition);
            }
        }
    }
}
