/*
 * Shows a preview of a recipe inside the recipe manager, with a toolbar, a detail content view and
 * a button container. The presenter comes from PresenterInjectionDelegate, which hands it this
 * fragment as its view and runs PresenterInjector to load the recipe from the fragment arguments.
 * The presenter then drives the screen through showLoading, showMessage and showPreviewItems, and
 * the fragment reports button clicks and dialog results back to it. A DetailToolbarFadeDispatcher
 * links the content's main list to the toolbar; it is created in onViewCreated only outside
 * split-screen and released in onDestroyView.
 */
package com.solrilia.kitchenstories.feature.recipemanager.ui.preview;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;

import com.solrilia.kitchenstories.feature.common.dialog.base.DialogResultListener;
import com.solrilia.kitchenstories.feature.common.navigation.NavigationResult;
import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;
import com.solrilia.kitchenstories.feature.common.presentation.PresenterInjectionDelegate;
import com.solrilia.kitchenstories.feature.common.ui.detail.DetailToolbarFadeDispatcher;
import com.solrilia.kitchenstories.feature.common.ui.toolbar.BaseToolbarFragment;
import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentTransition;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentTransitionKt;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentViewBindingProperty;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentViewBindingPropertyKt;
import com.solrilia.kitchenstories.feature.common.util.view.ViewExtensionsKt;
import com.solrilia.kitchenstories.feature.recipemanager.R;
import com.solrilia.kitchenstories.feature.recipemanager.databinding.FragmentRecipeManagerPreviewBinding;
import com.solrilia.kitchenstories.feature.recipemanager.presentation.preview.PresenterMethods;
import com.solrilia.kitchenstories.feature.recipemanager.presentation.preview.RecipeManagerPreviewPresenter;
import com.solrilia.kitchenstories.feature.recipemanager.presentation.preview.ViewMethods;
import com.solrilia.kitchenstories.repository.common.model.feeditem.Recipe;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.reflect.KProperty;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class RecipeManagerPreviewFragment extends BaseToolbarFragment implements ViewMethods, DialogResultListener {
  // Property descriptors for the delegated binding and presenter properties
  static final KProperty<?>[] delegatedProperties9 = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RecipeManagerPreviewFragment.class), "binding", "getBinding()Lcom/solrilia/kitchenstories/feature/recipemanager/databinding/FragmentRecipeManagerPreviewBinding;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RecipeManagerPreviewFragment.class), "presenter", "getPresenter()Lcom/solrilia/kitchenstories/feature/recipemanager/presentation/preview/PresenterMethods;"))};
  /**
   * The binding is produced by BindingFactory from the fragment view and read through getBinding
   * with descriptor index 0.
   */
  private final FragmentViewBindingProperty bindingProperty = FragmentViewBindingPropertyKt.viewBindingProperty(this, BindingFactory.INSTANCE, null);

  /**
   * Provides the presenter through getPresenter with descriptor index 1. It is built in the
   * constructor because it needs the ViewProvider and PresenterInjector inner instances.
   */
  private final PresenterInjectionDelegate presenterDelegate;

  private final FragmentTransition transition12 = FragmentTransitionKt.getSecondaryTransition();

  /**
   * Null until setUpToolbarFade runs, null again after onDestroyView, and it stays null in
   * split-screen mode, so every reader checks for null.
   */
  private DetailToolbarFadeDispatcher toolbarFadeDispatcher;

  public RecipeManagerPreviewFragment() {
    super(R.layout.fragment_recipe_manager_preview);
    ViewProvider provideView = new ViewProvider();
    Class presenterClass = RecipeManagerPreviewPresenter.class;
    PresenterInjector injector = new PresenterInjector();
    presenterDelegate = new PresenterInjectionDelegate(this, provideView, presenterClass, injector);
  }

  /**
   * Static accessor so the anonymous layout listener in showPreviewItems reads the field's current
   * value at the moment it runs.
   */
  public static final DetailToolbarFadeDispatcher getToolbarFadeDispatcher(RecipeManagerPreviewFragment fragment) {
    return fragment.toolbarFadeDispatcher;
  }

  private final FragmentRecipeManagerPreviewBinding getBinding() {
    return (FragmentRecipeManagerPreviewBinding) bindingProperty.getValue(this, RecipeManagerPreviewFragment.delegatedProperties9[0]);
  }

  private final PresenterMethods getPresenter() {
    return (PresenterMethods) presenterDelegate.getValue(this, RecipeManagerPreviewFragment.delegatedProperties9[1]);
  }

  /**
   * Attaches the fade to the content's main RecyclerView and the toolbar. The new dispatcher is
   * stored in the field so onDestroyView can detach it.
   */
  private final void setUpToolbarFade() {
    (toolbarFadeDispatcher = new DetailToolbarFadeDispatcher()).attach(getBinding().detailContent.getMainRecyclerView(), getToolbar());
  }

  /**
   * Handler for the primary button: it forwards to the presenter's restore action and ignores the
   * clicked view.
   */
  private static final void onActionButtonClicked(RecipeManagerPreviewFragment fragment, View it) {
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    fragment.getPresenter().onRestoreClick();
  }

  @Override
  public void showMessage(String errorMessage, boolean showRetry) {
    Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
    // With showRetry, the error view gets an action that calls the presenter's retryLoadingRecipe;
    // otherwise it gets a lambda that does nothing.
    getBinding().detailContent.showError(errorMessage, showRetry ? new RetryLoadingAction(getPresenter()) : () -> Unit.INSTANCE);
  }

  @Override
  public FragmentTransition getTransition() {
    return transition12;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    AndroidExtensionsKt.clearNavigationBarDivider(this);
    getToolbar().setNavigationIcon(R.drawable.ic_toolbar_navigation);
    // Passing the presenter lets the content view report its own interactions to it.
    getBinding().detailContent.setUp(getPresenter());
    // In split-screen layouts, no insets are applied to the toolbar and divider and no toolbar
    // fade is created, so toolbarFadeDispatcher stays null.
    if (!getBinding().detailContent.isSplitScreen()) {
      // listOfNotNull skips whichever of the two views is null, so insets go only to views that
      // exist.
      ViewExtensionsKt.applyWindowInsets(view, CollectionsKt.listOfNotNull(new View[]{getToolbar(), getBinding().divider}), null);
      setUpToolbarFade();
    }
    getBinding().button.setOnClickListener(v -> {
      RecipeManagerPreviewFragment.onActionButtonClicked(this, v);
    });
    View saveButtonContainer = getBinding().surface;
    Intrinsics.checkNotNullExpressionValue(saveButtonContainer, "binding.surface");
    // The save button container starts hidden. It is shown only once
    // showPreviewItems delivers content.
    saveButtonContainer.setVisibility(View.GONE);
  }

  @Override
  public void showPreviewItems(List<?> recipeModules) {
    Intrinsics.checkNotNullParameter(recipeModules, "recipeModules");
    View saveButtonContainer = getBinding().surface;
    Intrinsics.checkNotNullExpressionValue(saveButtonContainer, "binding.surface");
    // The container appears together with the preview items.
    saveButtonContainer.setVisibility(View.VISIBLE);
    // The content view takes a raw List, so the wildcard list is passed through unchanged.
    getBinding().detailContent.setRecipeModules((List) recipeModules);
    View content = getBinding().detailContent;
    Intrinsics.checkNotNullExpressionValue(content, "binding.detailContent");
    // Update the toolbar fade right away if already laid out, otherwise after the next layout pass
    if (ViewCompat.isLaidOut(content) && !content.isLayoutRequested()) {
      DetailToolbarFadeDispatcher dispatcher = getToolbarFadeDispatcher(this);
      if (dispatcher != null) {
        dispatcher.update();
      }
    } else {
      content.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft,
                                   int oldTop, int oldRight, int oldBottom) {
          Intrinsics.checkNotNullParameter(v, "view");
          // Removing itself first makes the listener run once per showPreviewItems call rather
          // than on every later layout.
          v.removeOnLayoutChangeListener(this);
          // The field is read at layout time, so a dispatcher cleared by onDestroyView in the
          // meantime is seen as null and skipped.
          DetailToolbarFadeDispatcher dispatcher= RecipeManagerPreviewFragment.getToolbarFadeDispatcher(RecipeManagerPreviewFragment.this);
          if (dispatcher != null) {
            dispatcher.update();
          }
        }


    });
    }
  }

  @Override
  public Toolbar getToolbar() {
    Toolbar toolbar = getBinding().toolbar;
    Intrinsics.checkNotNullExpressionValue(toolbar, "binding.toolbar");
    return toolbar;
  }

  @Override
  public void showLoading() {
    getBinding().detailContent.showLoadingState();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Detaching unhooks the dispatcher from the list and toolbar of the destroyed view. Clearing
    // the field lets a recreated view attach a fresh one and makes a pending layout listener skip
    // its update.
    DetailToolbarFadeDispatcher dispatcher = toolbarFadeDispatcher;
    if (dispatcher != null)
      dispatcher.detach();
    toolbarFadeDispatcher = null;
  }

  @Override
  public void onResult(NavigationResult result) {
    Intrinsics.checkNotNullParameter(result, "result");
    // Any dialog result, whatever its content, becomes a purchase click on the presenter.
    getPresenter().onPurchaseClick();
  }

  final class PresenterInjector extends Lambda implements Function1 {
    PresenterInjector() {
      super(1);
    }

    /**
     * Called by the delegate with the new presenter. "extra_recipe" is used only when it holds a
     * Recipe, and "EXTRA_URL" may be null; both go to loadRecipe. For example, arguments holding
     * only a URL lead to loadRecipe(null, url).
     */
    public final void injectArguments(RecipeManagerPreviewPresenter presenter) {
      Intrinsics.checkNotNullParameter(presenter, "$this$injectPresenter");
      Bundle bundle = RecipeManagerPreviewFragment.this.getArguments();
      Object recipe;
      if (bundle == null) {
        recipe = null;
      } else {
        recipe = bundle.get("extra_recipe");
      }
      Recipe recipeOrNull;
      // instanceof also rejects null, so a missing key and a value of another type both give null.
      if (recipe instanceof Recipe) {
        recipeOrNull = (Recipe)recipe;
      } else {
        recipeOrNull = null;
      }

      Bundle arguments = RecipeManagerPreviewFragment.this.getArguments();
      String url = null;
      if (arguments != null) {
        url = arguments.getString("EXTRA_URL");
      }

      presenter.loadRecipe(recipeOrNull, url);
    }

    @Override
    public Object invoke(Object p1) {
      injectArguments((RecipeManagerPreviewPresenter) p1);
      return Unit.INSTANCE;
    }
  }

  /**
   * Supplies this fragment as the presenter's view, through the ViewMethods interface it
   * implements.
   */
  final class ViewProvider extends Lambda<BaseViewMethods> implements Function0<BaseViewMethods> {
    ViewProvider() {
      super(0);
    }

    @Override
    public final BaseViewMethods invoke() {
      return RecipeManagerPreviewFragment.this;
    }
  }
}
