/*
 * Shows a public user's recipes in a feed item list and acts as the ViewMethods side of
 * PublicUserRecipesPresenter. The constructor fixes the layout and builds a presenter injection
 * delegate. That delegate gets a provider that returns this fragment and an initializer that
 * passes the PublicUser from the arguments to the presenter. The binding and the presenter are
 * read through delegates keyed by delegatedProperties. onViewCreated ties the list to the view
 * lifecycle with a callback that calls the presenter's loadMore, and the presenter's display
 * callbacks each forward to that list.
 */
package com.solrilia.kitchenstories.feature.profile.ui.publicprofile.recipes;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.solrilia.kitchenstories.feature.common.databinding.FragmentFeedItemListBinding;
import com.solrilia.kitchenstories.feature.common.extension.BundleExtensionsKt;
import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;
import com.solrilia.kitchenstories.feature.common.presentation.PresenterInjectionDelegate;
import com.solrilia.kitchenstories.feature.common.presentation.feeditem.FeedItemListItem;
import com.solrilia.kitchenstories.feature.common.ui.BaseFragment;
import com.solrilia.kitchenstories.feature.common.ui.feeditem.FeedItemListView;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentViewBindingProperty;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentViewBindingPropertyKt;
import com.solrilia.kitchenstories.feature.profile.R;
import com.solrilia.kitchenstories.feature.profile.presentation.publicprofile.recipes.PresenterMethods;
import com.solrilia.kitchenstories.feature.profile.presentation.publicprofile.recipes.PublicUserRecipesPresenter;
import com.solrilia.kitchenstories.feature.profile.presentation.publicprofile.recipes.ViewMethods;
import com.solrilia.kitchenstories.repository.common.model.user.PublicUser;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;

public final class PublicUserRecipesFragment extends BaseFragment implements ViewMethods {
   /**
    * Entry 0 describes the binding property and entry 1 the presenter property. getBinding and
    * getPresenter pass these by index, so the order must stay in step with them.
    */
   static final KProperty<Object>[] delegatedProperties = new KProperty[]{
         Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PublicUserRecipesFragment.class), "binding",
               "getBinding()Lcom/solrilia/kitchenstories/feature/common/databinding/FragmentFeedItemListBinding;")),
         Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PublicUserRecipesFragment.class), "presenter",
               "getPresenter()Lcom/solrilia/kitchenstories/feature/profile/presentation/publicprofile/recipes/PresenterMethods;"))};
   private final FragmentViewBindingProperty bindingDelegate = FragmentViewBindingPropertyKt.viewBindingProperty(this,
         PublicUserRecipesBinder.INSTANCE, null);
   /**
    * Final, so it is assigned exactly once, at the end of the constructor, after its provider and
    * initializer exist.
    */
   private final PresenterInjectionDelegate presenterDelegate;

   public PublicUserRecipesFragment() {
      super(R.layout.g);
      // Supplies this fragment as the presenter's view
      final class ViewProvider extends Lambda<BaseViewMethods> implements Function0<BaseViewMethods> {
         ViewProvider() {
            super(0);
         }

         @Override
         public final BaseViewMethods invoke() {
            return PublicUserRecipesFragment.this;
         }
      }
      ViewProvider viewProvider = new ViewProvider();
      Class presenterClass = PublicUserRecipesPresenter.class;
      // Hands the public user and the open-from extra of the arguments to the presenter
      final class PresenterInitializer extends Lambda implements Function1 {
         PresenterInitializer() {
            super(1);
         }

         /**
          * If getArguments() gives no bundle or the bundle holds no EXTRA_PUBLIC_USER, setPresenterData is
          * never called. The open-from value is null when the second getArguments() result is null.
          */
         public final void initPresenter(PublicUserRecipesPresenter presenter) {
            Intrinsics.checkNotNullParameter(presenter, "$this$injectPresenter");
            Bundle arguments = PublicUserRecipesFragment.this.getArguments();
            if (arguments != null) {
               // getParcelable yields null when the key is absent, and that skips the bindUser
               // call below.
               PublicUser user = (PublicUser) arguments.getParcelable("EXTRA_PUBLIC_USER");
               if (user != null) {
                  // getArguments() is called again and null-checked on its own, separately from the earlier
                  // result.
                  Bundle openFromArguments = PublicUserRecipesFragment.this.getArguments();
                  presenter.bindUser(user,
                        openFromArguments == null ? null : BundleExtensionsKt.getTrackPropertyValue(openFromArguments, "extra_open_from"));
               }
            }
         }

         @Override
         public Object invoke(Object presenter) {
            // The untyped invoke casts and forwards, then returns Unit because the initializer has
            // no result.
            initPresenter((PublicUserRecipesPresenter) presenter);
            return Unit.INSTANCE;
         }
      }
      PresenterInitializer presenterInitializer = new PresenterInitializer();
      // The delegate gets the view provider, the presenter class and the initializer. Because the
      // initializer's invoke casts its argument to PublicUserRecipesPresenter, anything the
      // delegate passes it must have that type.
      this.presenterDelegate = new PresenterInjectionDelegate<>(this, viewProvider, presenterClass, presenterInitializer);
   }

   private final FragmentFeedItemListBinding getBinding() {
      return (FragmentFeedItemListBinding)this.bindingDelegate.getValue(this, delegatedProperties[0]);
   }

   private final PresenterMethods getPresenter() {
      return (PresenterMethods)this.presenterDelegate.getValue(this, delegatedProperties[1]);
   }

   @Override
   public void onViewCreated(View view, Bundle bundle) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, bundle);
      FeedItemListView feedItemList = this.getBinding().feedItemList;
      Intrinsics.checkNotNullExpressionValue(feedItemList, "binding.feedItemList");
      // The view lifecycle ends at onDestroyView, so observation is tied to this view instance
      // rather than to the fragment as a whole.
      Lifecycle lifecycle = this.getViewLifecycleOwner().getLifecycle();
      Intrinsics.checkNotNullExpressionValue(lifecycle, "viewLifecycleOwner.lifecycle");
      // No snackbar anchor view is given.
      feedItemList.observeLifecycle(lifecycle, new LoadNextPageReference(this.getPresenter()), null);
   }

   @Override
   public void showEmpty() {
      // The empty state is shown by inflating a layout into the list rather than by clearing its
      // items.
      this.getBinding().feedItemList.inflateEmptyView(R.layout.o);
   }

   @Override
   public void showError(int errorRes, boolean retry) {
      // Both the message resource and the retry flag are passed through unchanged.
      this.getBinding().feedItemList.showError(errorRes, retry);
   }

   @Override
   public void showLoading() {
      this.getBinding().feedItemList.showLoading();
   }

   @Override
   public void showRecipes(List<? extends FeedItemListItem> items) {
      // An empty list is passed to setItems as is; the empty state comes only from showEmpty.
      Intrinsics.checkNotNullParameter(items, "items");
      this.getBinding().feedItemList.setItems(items);
   }
}
