/*
 * Shows cookbooks in a grid inside an empty-state recycler view and forwards clicks to a presenter
 * injected through PresenterInjectionDelegate. The presenter drives the screen by calling
 * showLoadingState, showCookbooks, showEmptyState or showErrorState. The first showCookbooks call
 * after a view is created builds the adapter and GridLayoutManager, and onDestroyView drops them.
 * Scroll position lives in recyclerViewState: it is taken from the layout manager when the view is
 * destroyed, written to the Bundle under "extra_position", read back in onViewCreated, and applied
 * when the grid is next built.
 */
package com.solrilia.kitchenstories.feature.profile.ui.cookbooks;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.common.databinding.FragmentEmptyStateRecyclerViewBinding;
import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;
import com.solrilia.kitchenstories.feature.common.presentation.PresenterInjectionDelegate;
import com.solrilia.kitchenstories.feature.common.ui.BaseFragment;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentViewBindingProperty;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentViewBindingPropertyKt;
import com.solrilia.kitchenstories.feature.profile.R;
import com.solrilia.kitchenstories.feature.profile.presentation.cookbooks.CookbookListPresenter;
import com.solrilia.kitchenstories.feature.profile.presentation.cookbooks.PresenterMethods;
import com.solrilia.kitchenstories.feature.profile.presentation.cookbooks.ViewMethods;
import com.solrilia.kitchenstories.repository.common.model.user.Cookbook;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;

public final class CookbookListFragment extends BaseFragment implements ViewMethods {
  /**
   * Property descriptors handed to the delegates' getValue calls, with index 0 for binding and
   * index 1 for presenter.
   */
  static final KProperty[] $$delegatedProperties = new KProperty[] { Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CookbookListFragment.class), "binding", "getBinding()Lcom/solrilia/kitchenstories/feature/common/databinding/FragmentEmptyStateRecyclerViewBinding;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CookbookListFragment.class), "presenter", "getPresenter()Lcom/solrilia/kitchenstories/feature/profile/presentation/cookbooks/PresenterMethods;")) };

  /**
   * Builds the binding from the fragment's view through the bind reference in
   * CookbookListFragment$binding$2.
   */
  private final FragmentViewBindingProperty binding$delegate = FragmentViewBindingPropertyKt.viewBindingProperty(this, CookbookListFragment$binding$2.INSTANCE, null);

  private final PresenterInjectionDelegate presenter$delegate;

  /**
   * Stays null until the first showCookbooks after a view is created, and is reset in
   * onDestroyView.
   */
  private GridLayoutManager layoutManager;

  private CookbookListAdapter adapter;

  /**
   * Last known grid state, kept across view destruction in this field and across recreation
   * through the saved Bundle.
   */
  private Parcelable recyclerViewState;

  public CookbookListFragment() {
    super(R.layout.fragment_empty_state_recycler_view);
    // The factory hands this fragment to the presenter as the view it talks to.
    presenter$delegate = new PresenterInjectionDelegate<>(this, new Function0<BaseViewMethods>() {
        @Override
        public final BaseViewMethods invoke() {
          return CookbookListFragment.this;
        }
    }, CookbookListPresenter.class, null);
  }

  private final FragmentEmptyStateRecyclerViewBinding getBinding() {
    return (FragmentEmptyStateRecyclerViewBinding)binding$delegate.getValue(this, $$delegatedProperties[0]);
  }

  private final PresenterMethods getPresenter() {
    return (PresenterMethods)presenter$delegate.getValue(this, $$delegatedProperties[1]);
  }

  private final RecyclerView getRecyclerView() {
    return getBinding().recyclerView.getRecyclerView();
  }

  private static final void onEmptyStateActionClicked(CookbookListFragment this$0, View it) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    this$0.getPresenter().onCreateCookbookClicked();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    Parcelable parcelable;
    if (savedInstanceState == null) {
      parcelable = null;
    } else {
      parcelable = savedInstanceState.getParcelable("extra_position");
    } 
    // A value from the Bundle wins; otherwise the state kept by an earlier onDestroyView stays, as
    // when the view is rebuilt without a saved Bundle.
    recyclerViewState = (parcelable == null ? recyclerViewState : parcelable);
    getBinding().recyclerView.setContentPadding(getResources().getDimensionPixelSize(R.dimen.cookbook_list_padding));
  }

  @Override
  public void showCookbooks(List<Cookbook> cookbooks) {
    Intrinsics.checkNotNullParameter(cookbooks, "cookbooks");
    // Only the first call per view builds the adapter and grid. Later calls just refresh
    // visibility and submit the new list.
    if (adapter == null) {
      final PresenterMethods presenter = getPresenter();
      adapter = new CookbookListAdapter(new Function1<Cookbook, Unit>() {
          @Override
          public final Unit invoke(Cookbook it) {
            Intrinsics.checkNotNullParameter(it, "it");
            presenter.onCookbookClicked(it);
            return Unit.INSTANCE;
          }
      });
      // The column count comes from an integer resource, so it can differ per configuration.
      layoutManager = new GridLayoutManager(getActivity(), getResources().getInteger(R.integer.cookbook_list_column_count));
      getRecyclerView().setLayoutManager(layoutManager);
      getRecyclerView().setAdapter(adapter);
      // The manager holds the restored state as pending and applies it on its next layout, which
      // runs once the submitted items arrive.
      Parcelable parcelable = recyclerViewState;
      if (parcelable != null) {
        LinearLayoutManager linearLayoutManager = layoutManager;
        if (linearLayoutManager != null) {
          linearLayoutManager.onRestoreInstanceState(parcelable);
        }
      } 
    } 
    getBinding().recyclerView.updateVisibility();
    ListAdapter listAdapter;
    if ((listAdapter = adapter) != null) {
      // ListAdapter diffs the new list against the current one and dispatches only the changed
      // items.
      listAdapter.submitList(cookbooks);
    }
  }

  @Override
  public void showLoadingState() {
    getBinding().recyclerView.showLoading();
  }

  @Override
  public void showEmptyState() {
    getBinding().recyclerView.inflateEmptyView(R.layout.empty_state_cookbooks);
    View findViewById;
    // The button is looked up in the inflated empty layout. If it is absent, no listener is set
    // and the empty state has no action.
    if ((findViewById = getBinding().recyclerView.findViewById(R.id.empty_state_button)) != null) {
      findViewById.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
              CookbookListFragment.onEmptyStateActionClicked(CookbookListFragment.this, v);
            }
          });
    } 
  }

  @Override
  public void showErrorState(int messageResId) {
    final PresenterMethods presenter = getPresenter();
    // The retry action calls loadNextPage on the presenter captured when the error is shown.
    getBinding().recyclerView.showErrorRes(messageResId, (Function0)new Function0<Unit>() {
          @Override
          public final Unit invoke() {
            presenter.loadNextPage();
            return Unit.INSTANCE;
          }
        });
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    Intrinsics.checkNotNullParameter(outState, "outState");
    super.onSaveInstanceState(outState);
    LinearLayoutManager linearLayoutManager = layoutManager;
    // Without a layout manager, because no list was shown since the view was created, the field's
    // stored state is saved so the position isn't lost.
    outState.putParcelable("extra_position", linearLayoutManager == null ? recyclerViewState : linearLayoutManager.onSaveInstanceState());
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    LinearLayoutManager linearLayoutManager;
    // Captured before the manager is cleared, so the position survives until the next view is
    // created.
    recyclerViewState = ((linearLayoutManager = layoutManager) == null) ? null : Parcelable.class.cast(linearLayoutManager.onSaveInstanceState());
    // Clearing both makes the next showCookbooks attach fresh instances to the new RecyclerView.
    layoutManager = null;
    adapter = null;
  }
}
