/*
 * Shows a search result screen with a search bar, a collapsing app bar and a tabbed pager, and
 * acts as the view for a SearchSubFeedPresenter. The constructor sets up delegates for the view
 * binding, shared view model and presenter. The presenter initializer gives the presenter the
 * SearchRequest and title from the fragment arguments. onViewCreated configures the search bar,
 * window insets and app-bar listener, then builds the pager. The pager has a third tab only when
 * the presenter reports more pages. releaseViews, run as the binding's destroy hook, detaches what
 * was attached.
 */
package com.solrilia.kitchenstories.feature.search.ui.subfeed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.activity.ComponentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.solrilia.kitchenstories.common.util.MathHelperKt;
import com.solrilia.kitchenstories.feature.common.extension.BundleExtensionsKt;
import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;
import com.solrilia.kitchenstories.feature.common.presentation.PresenterInjectionDelegate;
import com.solrilia.kitchenstories.feature.common.presentation.ViewModelInjectionDelegate;
import com.solrilia.kitchenstories.feature.common.ui.BackPressInterceptorFragment;
import com.solrilia.kitchenstories.feature.common.ui.BaseFragment;
import com.solrilia.kitchenstories.feature.common.ui.subfeeds.SubFeedSharedViewModel;
import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentTransition;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentTransitionKt;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentViewBindingProperty;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentViewBindingPropertyKt;
import com.solrilia.kitchenstories.feature.common.util.view.SnackbarHelperKt;
import com.solrilia.kitchenstories.feature.common.util.view.ViewExtensionsKt;
import com.solrilia.kitchenstories.feature.common.util.view.tooltip.KSTooltipManager;
import com.solrilia.kitchenstories.feature.common.view.SearchBarView;
import com.solrilia.kitchenstories.feature.search.R;
import com.solrilia.kitchenstories.feature.search.databinding.FragmentSearchSubFeedBinding;
import com.solrilia.kitchenstories.feature.search.presentation.subfeed.PresenterMethods;
import com.solrilia.kitchenstories.feature.search.presentation.subfeed.SearchSubFeedPresenter;
import com.solrilia.kitchenstories.feature.search.presentation.subfeed.ViewMethods;
import com.solrilia.kitchenstories.feature.search.ui.subfeed.browser.SubFeedBrowserFragment;
import com.solrilia.kitchenstories.repository.common.model.search.SearchRequest;
import com.solrilia.kitchenstories.tracking.constants.TrackPropertyValue;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import it.sephiroth.android.library.tooltip.Tooltip;
import kotlin.Unit;

public final class SearchSubFeedFragment extends BaseFragment implements ViewMethods, BackPressInterceptorFragment {
   /**
    * Property descriptors handed to the delegates: getBinding uses entry 0,
    * getSubFeedSharedViewModel entry 1 and getPresenter entry 2; the fourth slot is null and
    * nothing here reads it.
    */
   static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SearchSubFeedFragment.class), "binding", "getBinding()Lcom/solrilia/kitchenstories/feature/search/databinding/FragmentSearchSubFeedBinding;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SearchSubFeedFragment.class), "subFeedSharedViewModel", "getSubFeedSharedViewModel()Lcom/solrilia/kitchenstories/feature/common/ui/subfeeds/SubFeedSharedViewModel;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SearchSubFeedFragment.class), "presenter", "getPresenter()Lcom/solrilia/kitchenstories/feature/search/presentation/subfeed/PresenterMethods;")), null};
   private final FragmentViewBindingProperty bindingProperty;
   /**
    * Non-null only while a load-error tooltip exists; showContent and releaseViews hide it and set
    * it back to null.
    */
   private KSTooltipManager tooltipManager;
   private final FragmentTransition transition;
   private final ViewModelInjectionDelegate sharedViewModelDelegate;
   private final PresenterInjectionDelegate presenterDelegate;
   /**
    * Top padding read once on first access, before updateTabLayoutPadding adds any offset; as a
    * fragment field it keeps that value for any later view as well.
    */
   private final Lazy initialTabLayoutTopPadding;
   /**
    * Created in setupPager and cleared in releaseViews right after the pager drops it.
    */
   private SearchSubFeedPagerAdapter pagerAdapter;
   /**
    * Kept so releaseViews can remove the same listener instance onViewCreated added.
    */
   private AppBarLayout.OnOffsetChangedListener offsetChangedListener;
   private final ViewPager2.OnPageChangeCallback pageChangeCallback;
   /**
    * Label for tab 2, empty until showSubFeed replaces it; configureTab reads it whenever the
    * mediator labels that tab.
    */
   private String premiumTabTitle;

   public SearchSubFeedFragment() {
      super(R.layout.c);
      // Function reference that forwards to onDestroyViewBinding, so tearing down the binding
      // calls releaseViews.
      final class DestroyBindingReference extends FunctionReferenceImpl implements Function0 {
         DestroyBindingReference(SearchSubFeedFragment fragment) {
            super(0, fragment, SearchSubFeedFragment.class, "onDestroyViewBinding", "onDestroyViewBinding()V", 0);
         }

         public final void destroyBinding() {
            SearchSubFeedFragment.onDestroyViewBinding((SearchSubFeedFragment) this.receiver);
         }

         @Override
         public Object invoke() {
            this.destroyBinding();
            return Unit.INSTANCE;
         }
      }

      // The binder turns the root view into the binding; the second function is the property's
      // destroy hook.
      this.bindingProperty = FragmentViewBindingPropertyKt.viewBindingProperty(this, FragmentSearchSubFeedBinder.INSTANCE, new DestroyBindingReference(this));
      this.transition = FragmentTransitionKt.getPrimaryTransition();
      this.sharedViewModelDelegate = new ViewModelInjectionDelegate<>(SubFeedSharedViewModel.class, null);
      // Lets the presenter delegate obtain this fragment as the presenter's view.
      final class PresenterViewProvider extends Lambda<BaseViewMethods> implements Function0<BaseViewMethods> {
         PresenterViewProvider() {
            super(0);
         }

         @Override
         public final BaseViewMethods invoke() {
            return SearchSubFeedFragment.this;
         }
      }

      Function0 viewProvider = new PresenterViewProvider();
      // Receives the SearchSubFeedPresenter from the delegate and gives it the search request, the
      // bar title and the shared view model.
      final class PresenterInitializer extends Lambda implements Function1 {
         PresenterInitializer() {
            super(1);
         }

         public final void injectPresenter(SearchSubFeedPresenter presenter) {
            Bundle arguments = SearchSubFeedFragment.this.getArguments();
            // With no arguments, or no parcelable under EXTRA_SEARCH_REQUEST, setSearchRequest is
            // skipped and the presenter gets no request.
            if (arguments != null) {
               SearchRequest searchRequest = (SearchRequest) arguments.getParcelable("EXTRA_SEARCH_REQUEST");
               if (searchRequest != null) {
                  SearchSubFeedFragment fragment = SearchSubFeedFragment.this;
                  Bundle titleArguments = fragment.getArguments();
                  // A missing EXTRA_SEARCH_BAR_TITLE falls back to the empty string, as in
                  // onViewCreated.
                  String title = "";
                  if (titleArguments != null) {
                     String searchBarTitle = titleArguments.getString("EXTRA_SEARCH_BAR_TITLE");
                     if (searchBarTitle != null) {
                        title = searchBarTitle;
                     }
                  }

                  presenter.setSearchRequest(searchRequest, title, SearchSubFeedFragment.sharedViewModelOf(fragment));
               }
            }

         }

         @Override
         public Object invoke(Object presenter) {
            this.injectPresenter((SearchSubFeedPresenter) presenter);
            return Unit.INSTANCE;
         }
      }

      Class presenterClass = SearchSubFeedPresenter.class;
      this.presenterDelegate = new PresenterInjectionDelegate<>(this, viewProvider, presenterClass, new PresenterInitializer());
      // Reads the tab layout's current top padding; it is only invoked through the lazy field, so
      // only the first read is kept.
      final class TopPaddingProvider extends Lambda implements Function0 {
         TopPaddingProvider() {
            super(0);
         }

         public final int getTopPadding() {
            return SearchSubFeedFragment.bindingOf(SearchSubFeedFragment.this).tabLayout.getPaddingTop();
         }

         @Override
         public Object invoke() {
            return this.getTopPadding();
         }
      }

      this.initialTabLayoutTopPadding = LazyKt.lazy(new TopPaddingProvider());
      // On every page change the soft keyboard is hidden if an activity is attached, and the
      // filter button icon is tinted with R.color.b on tab 2 and R.color.c on tabs 0 and 1.
      this.pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
         @Override
         public void onPageSelected(int position) {
            FragmentActivity activity = SearchSubFeedFragment.this.getActivity();
            if (activity != null) {
               AndroidExtensionsKt.hideSoftKeyboard(activity);
            }

            if (position == 2) {
               SearchSubFeedFragment.bindingOf(SearchSubFeedFragment.this).button.setIconTintResource(R.color.b);
            } else {
               SearchSubFeedFragment.bindingOf(SearchSubFeedFragment.this).button.setIconTintResource(R.color.c);
            }

         }
      };
      this.premiumTabTitle = "";
   }

   /**
    * Pushes the tab layout down as the app bar collapses: the divider height is scaled by
    * inverseLerp of abs(verticalOffset) between 0 and the container height, truncated to int and
    * added to the initial padding. For example, a 24 px divider and a factor of 0.5 add 12 px.
    * Because the base is the lazy initial value, repeated calls replace the padding instead of
    * accumulating it.
    */
   private final void updateTabLayoutPadding(int verticalOffset) {
      float offset = this.getBinding().divider.getHeight() * MathHelperKt.inverseLerp(0.0F, this.getBinding().container.getHeight(), Math.abs(verticalOffset));
      TabLayout tabLayout = this.getBinding().tabLayout;
      int topPadding = this.getInitialTabLayoutTopPadding() + (int) offset;
      tabLayout.setPadding(tabLayout.getPaddingLeft(), topPadding, tabLayout.getPaddingRight(), tabLayout.getPaddingBottom());
   }

   private final FragmentSearchSubFeedBinding getBinding() {
      return (FragmentSearchSubFeedBinding) this.bindingProperty.getValue(this, $$delegatedProperties[0]);
   }

   private final SubFeedSharedViewModel getSubFeedSharedViewModel() {
      return (SubFeedSharedViewModel) this.sharedViewModelDelegate.getValue(this, $$delegatedProperties[1]);
   }

   /**
    * The first call reads the padding from the current binding through TopPaddingProvider.
    */
   private final int getInitialTabLayoutTopPadding() {
      return ((Number) this.initialTabLayoutTopPadding.getValue()).intValue();
   }

   private final PresenterMethods getPresenter() {
      return (PresenterMethods) this.presenterDelegate.getValue(this, $$delegatedProperties[2]);
   }

   /**
    * Detaches what onViewCreated and setupPager attached: pager adapter, page callback, app-bar
    * drag callback, offset listener and tooltip.
    */
   private final void releaseViews() {
      this.getBinding().viewPager.setAdapter(null);
      this.pagerAdapter = null;
      this.getBinding().viewPager.unregisterOnPageChangeCallback(this.pageChangeCallback);
      ((AppBarLayout.Behavior) this.getBinding().appBar.getBehavior()).setDragCallback(null);
      // The null check makes a repeated call skip the removal.
      if (this.offsetChangedListener != null) {
         this.getBinding().appBar.removeOnOffsetChangedListener(this.offsetChangedListener);
         this.offsetChangedListener = null;
      }

      KSTooltipManager manager = this.tooltipManager;
      if (manager != null) {
         manager.hide();
      }

      this.tooltipManager = null;
   }

   /**
    * openFrom comes from the arguments' extra_open_from value and is null without arguments;
    * hasMorePages is read once here and fixes whether the adapter has a third tab until the pager
    * is rebuilt.
    */
   private final void setupPager() {
      Bundle arguments = this.getArguments();
      TrackPropertyValue openFrom;
      if (arguments == null) {
         openFrom = null;
      } else {
         openFrom = BundleExtensionsKt.getTrackPropertyValue(arguments, "extra_open_from");
      }

      this.pagerAdapter = new SearchSubFeedPagerAdapter(this, openFrom, this.getPresenter().hasMorePages());
      this.getBinding().viewPager.setAdapter(this.pagerAdapter);
      // The mediator labels tabs through configureTab, which reads premiumTabTitle, so tab 2 shows
      // an empty label until showSubFeed sets it.
      TabLayoutMediator mediator = new TabLayoutMediator(this.getBinding().tabLayout, this.getBinding().viewPager, (tab, position) -> {
         configureTab(this, tab, position);
      });
      mediator.attach();
      // Registered after the mediator is attached; releaseViews unregisters this same callback
      // instance.
      this.getBinding().viewPager.registerOnPageChangeCallback(this.pageChangeCallback);
   }

   /**
    * Positions 0 and 1 get fixed string resources and position 2 gets the stored premiumTabTitle;
    * the adapter reports two or three items, so the exception only fires on an unexpected
    * position.
    */
   private static final void configureTab(SearchSubFeedFragment fragment, TabLayout.Tab tab, int position) {
      String title;
      switch (position) {
         case 0:
            title = fragment.getResourceProvider().getString(R.string.s);
            break;
         case 1:
            title = fragment.getResourceProvider().getString(R.string.r);
            break;
         case 2:
            title = fragment.premiumTabTitle;
            break;
         default:
            throw new IllegalArgumentException("Invalid adapter position: " + position);
      }

      tab.setText(title);
   }

   @Override
   public FragmentTransition getTransition() {
      return this.transition;
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      final SearchBarView searchBar = this.getBinding().searchBar;
      Bundle arguments = this.getArguments();
      String title;
      if (arguments == null) {
         title = null;
      } else {
         title = arguments.getString("EXTRA_SEARCH_BAR_TITLE");
      }

      // Missing arguments and a missing title both end up as the empty string before it is bound.
      if (title == null) {
         title = "";
      }

      searchBar.bindHighlightedText(title);
      searchBar.showBackButtonIcon();
      searchBar.setCancelButtonVisible(true);
      searchBar.setSearchViewFocusable(false);
      final class SearchTextClickAction extends Lambda implements Function0 {
         SearchTextClickAction() {
            super(0);
         }

         /**
          * Tapping the text passes the bar's current text to presenter.onQueryChanged.
          */
         public final void onSearchTextClicked() {
            SearchSubFeedFragment.presenterOf(SearchSubFeedFragment.this).onQueryChanged(searchBar.getSearchBarText());
         }

         @Override
         public Object invoke() {
            this.onSearchTextClicked();
            return Unit.INSTANCE;
         }
      }

      searchBar.setSearchTextViewClickedListener(new SearchTextClickAction());
      final class CancelIconClickAction extends Lambda implements Function0 {
         CancelIconClickAction() {
            super(0);
         }

         /**
          * The cancel icon sends an empty query to the presenter in place of the bar's own cancel
          * handling.
          */
         public final void onCancelClicked() {
            SearchSubFeedFragment.presenterOf(SearchSubFeedFragment.this).onQueryChanged("");
         }

         @Override
         public Object invoke() {
            this.onCancelClicked();
            return Unit.INSTANCE;
         }
      }

      searchBar.setOverrideCancelIconClick(new CancelIconClickAction());
      final class LeftIconClickAction extends Lambda implements Function0 {
         LeftIconClickAction() {
            super(0);
         }

         /**
          * The left icon forwards to the activity's back press; with no activity attached nothing
          * happens.
          */
         public final void onLeftIconClicked() {
            ComponentActivity activity = SearchSubFeedFragment.this.getActivity();
            if (activity != null) {
               activity.onBackPressed();
            }

         }

         @Override
         public Object invoke() {
            this.onLeftIconClicked();
            return Unit.INSTANCE;
         }
      }

      searchBar.setLeftIconClickListener(new LeftIconClickAction());
      // What the filter button does depends on the current page; see onFilterButtonClicked.
      this.getBinding().button.setOnClickListener((clickedView) -> {
         onFilterButtonClicked(this, clickedView);
      });
      // Requests a fresh insets dispatch for this view.
      ViewCompat.requestApplyInsets(view);
      final class FakeStatusBarOffsetAction extends Lambda implements Function1 {
         FakeStatusBarOffsetAction() {
            super(1);
         }

         public final void applyOffset(int offset) {
            // Sets the divider's top margin to the offset; its layout params must be
            // MarginLayoutParams for the cast to succeed.
            View offsetView = SearchSubFeedFragment.bindingOf(SearchSubFeedFragment.this).divider;
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) offsetView.getLayoutParams();
            params.topMargin = offset;
            offsetView.setLayoutParams(params);
         }

         @Override
         public Object invoke(Object offset) {
            this.applyOffset(((Number) offset).intValue());
            return Unit.INSTANCE;
         }
      }

      // The status bar's height, whenever the window's insets reach the view.
      FakeStatusBarOffsetAction fakeStatusBarOffset = new FakeStatusBarOffsetAction();
      // The top system window inset goes to the divider margin, and the insets are returned
      // unchanged so child views still receive them.
      ViewCompat.setOnApplyWindowInsetsListener(view, (insetView, insets) -> {
         fakeStatusBarOffset.applyOffset(insets.getSystemWindowInsetTop());
         return insets;
      });
      // Stored in the field so releaseViews removes this exact instance.
      this.offsetChangedListener = (appBarLayout, verticalOffset) -> {
         onAppBarOffsetChanged(this, appBarLayout, verticalOffset);
      };
      this.getBinding().appBar.addOnOffsetChangedListener(this.offsetChangedListener);
      // setupPager calls getPresenter for hasMorePages, so the presenter delegate is read during
      // view setup.
      this.setupPager();
   }

   /**
    * On tab 2 the button only shows a snackbar with R.string.e; on tabs 0 and 1 it asks the
    * presenter to retry.
    */
   private static final void onFilterButtonClicked(SearchSubFeedFragment fragment, View view) {
      if (fragment.getBinding().viewPager.getCurrentItem() == 2) {
         SnackbarHelperKt.showSnackbarFromResource$default(fragment.getBinding().coordinatorLayout, R.string.e, 0, 0, null, 0, 30, null);
      } else {
         fragment.getPresenter().onRetryClicked();
      }

   }

   /**
    * AppBarLayout reports zero or negative offsets as it collapses, which is why
    * updateTabLayoutPadding takes the absolute value.
    */
   private static final void onAppBarOffsetChanged(SearchSubFeedFragment fragment, AppBarLayout appBarLayout, int verticalOffset) {
      fragment.updateTabLayoutPadding(verticalOffset);
   }

   @Override
   public void showTitle(String title) {
      this.getBinding().searchBar.bindHighlightedText(title);
   }

   /**
    * Keeps the text for later labelling and updates tab 2 now if it exists; with only two tabs
    * getTabAt(2) returns null and only the field changes.
    */
   @Override
   public void showSubFeed(String premiumTabTitle) {
      this.premiumTabTitle = premiumTabTitle;
      TabLayout.Tab tab = this.getBinding().tabLayout.getTabAt(2);
      if (tab != null) {
         tab.setText(premiumTabTitle);
      }

   }

   /**
    * Returns true only when the browser fragment itself reports consuming the press.
    */
   @Override
   public boolean interceptBackPress() {
      // Only the browser tab can consume a back press itself
      if (this.getBinding().viewPager.getCurrentItem() == 2) {
         // Uses the first SubFeedBrowserFragment found in the list from getFragments(). If none is present,
         // the press is not consumed here.
         Iterable fragments = this.getChildFragmentManager().getFragments();
         Iterator iterator = fragments.iterator();
         Object browserFragment = null;
         while (iterator.hasNext()) {
            Object element = iterator.next();
            if (element instanceof SubFeedBrowserFragment) {
               browserFragment = element;
               break;
            }
         }

         if (browserFragment == null) {
            return false;
         }

         return ((SubFeedBrowserFragment) browserFragment).interceptBackPress();
      }

      return false;
   }

   /**
    * Dismisses and hides any load-error tooltip, then drops the manager; with none present it only
    * sets the field to null.
    */
   @Override
   public void showContent() {
      KSTooltipManager manager = this.tooltipManager;
      if (manager != null) {
         manager.dismissTooltip();
      }

      KSTooltipManager currentManager = this.tooltipManager;
      if (currentManager != null) {
         currentManager.setTooltipVisible(false);
      }

      this.tooltipManager = null;
   }

   /**
    * Calls showContent first so an earlier tooltip is removed. It then creates a new one on the
    * filter button with R.string.d and bottom gravity, so at most one manager is held.
    */
   @Override
   public void showLoadError() {
      int messageRes = R.string.d;
      Tooltip.Gravity alignment = Tooltip.Gravity.BOTTOM;
      MaterialButton filterButton = this.getBinding().button;
      this.showContent();
      this.tooltipManager = new KSTooltipManager(messageRes, alignment, filterButton, false, true, null);
      this.tooltipManager.setTooltipVisible(true);
   }

   /**
    * These static accessors let the local classes above reach the private getters and
    * releaseViews.
    */
   public static final FragmentSearchSubFeedBinding bindingOf(SearchSubFeedFragment fragment) {
      return fragment.getBinding();
   }

   public static final PresenterMethods presenterOf(SearchSubFeedFragment fragment) {
      return fragment.getPresenter();
   }

   public static final SubFeedSharedViewModel sharedViewModelOf(SearchSubFeedFragment fragment) {
      return fragment.getSubFeedSharedViewModel();
   }

   public static final void onDestroyViewBinding(SearchSubFeedFragment fragment) {
      fragment.releaseViews();
   }
}
