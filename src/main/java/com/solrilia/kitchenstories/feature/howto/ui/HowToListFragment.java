/*
 * Shows a paginated grid of how-to items under a toolbar, driven by a presenter that calls back
 * through showLoading, showItems and showError. The presenter comes from
 * PresenterInjectionDelegate, which hands it any "deeplink" argument when it is created. The
 * adapter and GridLayoutManager are built on the first showItems and released in onDestroyView.
 * Before release, their layout state is kept in savedLayoutState and reapplied when the next view
 * gets items. Scrolling near the end and every retry action ask the presenter for the next page.
 */
package com.solrilia.kitchenstories.feature.howto.ui;

import com.google.android.material.snackbar.Snackbar;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.common.databinding.FragmentEmptyStateRecyclerViewWithAppBarBinding;
import com.solrilia.kitchenstories.feature.common.listener.PaginatedListScrollListener;
import com.solrilia.kitchenstories.feature.common.navigation.DeepLink;
import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;
import com.solrilia.kitchenstories.feature.common.presentation.PresenterInjectionDelegate;
import com.solrilia.kitchenstories.feature.common.ui.recyclerview.LoadingIndicatorSpanSizeLookUp;
import com.solrilia.kitchenstories.feature.common.ui.recyclerview.ScrollableFromExternalView;
import com.solrilia.kitchenstories.feature.common.ui.toolbar.BaseToolbarFragment;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentTransition;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentTransitionKt;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentViewBindingProperty;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentViewBindingPropertyKt;
import com.solrilia.kitchenstories.feature.common.util.view.SnackbarHelperKt;
import com.solrilia.kitchenstories.feature.common.view.EmptyStateRecyclerView;
import com.solrilia.kitchenstories.feature.howto.R;
import com.solrilia.kitchenstories.feature.howto.presentation.HowToListItem;
import com.solrilia.kitchenstories.feature.howto.presentation.HowToListPresenter;
import com.solrilia.kitchenstories.feature.howto.presentation.PresenterMethods;
import com.solrilia.kitchenstories.feature.howto.presentation.ViewMethods;
import com.google.android.material.appbar.MaterialToolbar;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.reflect.KProperty;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.functions.Function0;

public final class HowToListFragment extends BaseToolbarFragment implements ViewMethods, ScrollableFromExternalView {
   /**
    * Property references used as keys by the delegates: index 0 is binding, index 1 is presenter.
    */
   static final KProperty<Object>[] delegatedProperties;

   private final FragmentViewBindingProperty binding$delegate;
   private final PresenterInjectionDelegate presenter$delegate;
   private final FragmentTransition fragmentTransition;
   private final Lazy columnCount$delegate;
   /**
    * Grid scroll state carried across view recreation; set in onViewCreated and onDestroyView,
    * consumed in showItems.
    */
   private Parcelable savedLayoutState;
   /**
    * Both are null while no view exists or before the first showItems; a non-null adapter means
    * the grid is already set up.
    */
   private HowToListAdapter adapter;
   private GridLayoutManager gridLayoutManager;

   private final FragmentEmptyStateRecyclerViewWithAppBarBinding getBinding() {
      return (FragmentEmptyStateRecyclerViewWithAppBarBinding)binding$delegate.getValue(this, delegatedProperties[0]);
   }

   public HowToListFragment() {
      super(R.layout.fragment_empty_state_recycler_view_with_app_bar);
      // Builds the binding through FragmentBinder from the fragment's view.
      binding$delegate = FragmentViewBindingPropertyKt.viewBindingPropertyDefault(this, FragmentBinder.bindingInstance, null, 2, null);
      fragmentTransition = FragmentTransitionKt.getPrimaryTransition();
      // The first lambda supplies this fragment as the presenter's view; the second receives the
      // created presenter and passes it the deep link.
      presenter$delegate = new PresenterInjectionDelegate(this, new Function0<BaseViewMethods>() {
         @Override
         public BaseViewMethods invoke() {
            return HowToListFragment.this;
         }
      }, HowToListPresenter.class, new Function1() {
         @Override
         public Object invoke(Object presenter) {
            injectDeepLink((HowToListPresenter)presenter);
            return Unit.INSTANCE;
         }

         // hands a pending deep link from the arguments to the presenter once and then drops it
         public final void injectDeepLink(HowToListPresenter presenter) {
            Bundle arguments = HowToListFragment.this.getArguments();
            DeepLink deepLink = null;
            // A missing bundle and a bundle without the key both leave deepLink null, and the
            // presenter is still handed that null.
            if (arguments != null) {
               boolean hasDeepLink = arguments.containsKey("deeplink");
               if (!hasDeepLink) {
                  arguments = null;
               }

               if (arguments != null) {
                  deepLink = (DeepLink)arguments.getParcelable("deeplink");
               }
            }

            presenter.setPendingDeepLink(deepLink);
            // Arguments are read again because the local may have been cleared; once the key is
            // removed, running this again passes null.
            arguments = HowToListFragment.this.getArguments();
            if (arguments != null) {
               arguments.remove("deeplink");
            }

         }
      });
      // Read lazily because resources need the fragment attached to a context; the first value is
      // then kept for this fragment instance.
      columnCount$delegate = LazyKt.lazy(new Function0() {
         @Override
         public Object invoke() {
            return columnCount();
         }

         public final int columnCount() {
            return HowToListFragment.this.getResources().getInteger(R.integer.howto_list_column_count);
         }
      });
   }

   /**
    * Unboxes the lazy integer; the first call triggers the resource lookup.
    */
   private final int getColumnCount() {
      return ((Number)columnCount$delegate.getValue()).intValue();
   }

   /**
    * Resolved through the delegate with the presenter property reference.
    */
   private final PresenterMethods getPresenter() {
      return (PresenterMethods)presenter$delegate.getValue(this, delegatedProperties[1]);
   }

   /**
    * The RecyclerView lives inside the EmptyStateRecyclerView container from the binding.
    */
   private final RecyclerView getRecyclerView() {
      EmptyStateRecyclerView recyclerContainer = this.getRecyclerContainer();
      return recyclerContainer.getRecyclerView();
   }

   @Override
   public void onSaveInstanceState(Bundle outState) {
      // Writes "extra_position" only while a grid exists; after onDestroyView the manager is null,
      // and savedLayoutState is not put into outState.
      LinearLayoutManager layoutManager = this.gridLayoutManager;
      if (layoutManager != null) {
         outState.putParcelable("extra_position", layoutManager.onSaveInstanceState());
      }

      super.onSaveInstanceState(outState);
   }

   @Override
   public FragmentTransition getTransition() {
      return this.fragmentTransition;
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      Parcelable restoredState;
      // The bundle's position wins over the field; with both absent, savedLayoutState stays null
      // and showItems restores nothing.
      if (savedInstanceState == null) {
         restoredState = null;
      } else {
         restoredState = savedInstanceState.getParcelable("extra_position");
      }

      if (restoredState == null) {
         restoredState = this.savedLayoutState;
      }

      this.savedLayoutState = restoredState;
      // Insets, title and padding are applied on every view creation, since each view brings a new
      // toolbar and container.
      this.applyToolbarInsets();
      this.getToolbar().setTitle(R.string.howto_list_title);
      // The listener gets a loadNextPage callback and columnCount * 3 + 1, for example 7 with two
      // columns.
      this.getRecyclerView().addOnScrollListener(new PaginatedListScrollListener(new OnViewCreatedLoadNextPage(this.getPresenter()), this.getColumnCount() * 3 + 1));
      EmptyStateRecyclerView recyclerContainer = this.getRecyclerContainer();
      Resources resources = this.getResources();
      recyclerContainer.setContentPadding(resources.getDimensionPixelSize(R.dimen.howto_list_content_padding));
   }

   @Override
   public Toolbar getToolbar() {
      MaterialToolbar toolbar = this.getBinding().toolbar;
      return toolbar;
   }

   @Override
   public void showLoading() {
      this.getRecyclerContainer().showLoading();
   }

   @Override
   public void showItems(List<? extends HowToListItem> items) {
      // Setup runs once per view: adapter and layout manager are created together, and the span
      // lookup is built from that adapter and the column count.
      if (this.adapter == null) {
         HowToListAdapter listAdapter = new HowToListAdapter(this.getPresenter());
         this.adapter = listAdapter;
         GridLayoutManager layoutManager = new GridLayoutManager(this.getContext(), this.getColumnCount());
         this.gridLayoutManager = layoutManager;
         GridLayoutManager currentLayoutManager = this.gridLayoutManager;
         if (currentLayoutManager != null) {
            currentLayoutManager.setSpanSizeLookup(new LoadingIndicatorSpanSizeLookUp(this.adapter, this.getColumnCount()));
         }

         // Layout manager and adapter are attached before the restore below, so the pending
         // position applies once the new list is laid out.
         this.getRecyclerView().setLayoutManager(this.gridLayoutManager);
         this.getRecyclerView().setAdapter(this.adapter);
         // restore the scroll position kept from a previous view
         Parcelable savedState = this.savedLayoutState;
         if (savedState != null) {
            LinearLayoutManager restoringLayoutManager = this.gridLayoutManager;
            if (restoringLayoutManager != null) {
               restoringLayoutManager.onRestoreInstanceState(savedState);
            }
         }
      }

      this.getRecyclerContainer().updateVisibility();
      ListAdapter currentAdapter = this.adapter;
      if (currentAdapter != null) {
         // ListAdapter diffs the list against its current one, so each call just replaces the
         // shown items.
         currentAdapter.submitList(items);
      }

   }

   @Override
   public void showError(int message, boolean loadNextPage) {
      // Both branches retry with presenter.loadNextPage: a failed next page shows the error inside
      // the list container, and any other failure shows an indefinite snackbar on contentLayout
      // with a retry action.
      if (loadNextPage) {
         this.getRecyclerContainer().showErrorRes(message, new ShowErrorLoadNextPage(this.getPresenter()));
      } else {
         FragmentEmptyStateRecyclerViewWithAppBarBinding binding = this.getBinding();
         SnackbarHelperKt.showSnackbarFromResource$default(binding.contentLayout, message, Snackbar.LENGTH_INDEFINITE, R.string.howto_list_error_retry, new ShowErrorRetry(this.getPresenter()), 0, 16, null);
      }

   }

   @Override
   public void onDestroyView() {
      // Layout state is captured before the manager is dropped; nulling adapter and manager makes
      // the next showItems rebuild the grid for the new RecyclerView, where onViewCreated falls
      // back to this state.
      super.onDestroyView();
      LinearLayoutManager layoutManager = this.gridLayoutManager;
      Parcelable layoutState;
      if (layoutManager == null) {
         layoutState = null;
      } else {
         layoutState = layoutManager.onSaveInstanceState();
      }

      this.savedLayoutState = layoutState;
      this.adapter = null;
      this.gridLayoutManager = null;
   }

   @Override
   public void scrollToTop() {
      // Delegates to the interface's default implementation with this fragment as the target.
      ScrollableFromExternalView.DefaultImpls.scrollToTop(this);
   }

   @Override
   public EmptyStateRecyclerView getRecyclerContainer() {
      FragmentEmptyStateRecyclerViewWithAppBarBinding binding = this.getBinding();
      EmptyStateRecyclerView recyclerContainer = binding.recyclerView;
      return recyclerContainer;
   }

   static {
      KProperty[] properties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(HowToListFragment.class), "binding", "getBinding()Lcom/solrilia/kitchenstories/feature/common/databinding/FragmentEmptyStateRecyclerViewWithAppBarBinding;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(HowToListFragment.class), "presenter", "getPresenter()Lcom/solrilia/kitchenstories/feature/howto/presentation/PresenterMethods;")), null};
      delegatedProperties = properties;
   }
}
