/*
 * Shows one recipe's detail screen and serves as the view for a presenter obtained through
 * PresenterInjectionDelegate, which is fed the recipe, deep link, cookbook id and tracking source
 * from the fragment arguments. The layout is wired in onViewCreated: saved presenter state is
 * restored, and the content view is set up with the presenter. In single-pane layouts, toolbar
 * fade and icon dispatchers also follow the recipe list's scrolling. The presenter then drives the
 * screen through ViewMethods callbacks that fill the list, rebuild the toolbar menu, show
 * snackbars and dialogs, and toggle the start-cooking button. Per-view dispatchers are released in
 * onDestroyView, where the presenter is also detached.
 */
package com.solrilia.kitchenstories.feature.detail.ui.recipe;

import com.google.android.material.snackbar.Snackbar;
import androidx.core.content.ContextCompat;

import android.view.ViewGroup;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.base.util.bitmap.ImageHelper;
import com.solrilia.kitchenstories.base.util.bitmap.ImageInfo;
import com.solrilia.kitchenstories.feature.common.dialog.ProgressDialogFragment;
import com.solrilia.kitchenstories.feature.common.dialog.StandardDialogFragment;
import com.solrilia.kitchenstories.feature.common.dialog.StandardDialogFragmentListener;
import com.solrilia.kitchenstories.feature.common.extension.BundleExtensionsKt;
import com.solrilia.kitchenstories.feature.common.navigation.DeepLink;
import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;
import com.solrilia.kitchenstories.feature.common.presentation.PresenterInjectionDelegate;
import com.solrilia.kitchenstories.feature.common.ui.detail.DetailToolbarFadeDispatcher;
import com.solrilia.kitchenstories.feature.common.ui.detail.LastVisibleRecipeSections;
import com.solrilia.kitchenstories.feature.common.ui.detail.RecipeDetailContentView;
import com.solrilia.kitchenstories.feature.common.ui.toolbar.BaseToolbarFragment;
import com.solrilia.kitchenstories.feature.common.util.KeepScreenOnBehaviorKt;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentTransition;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentTransitionKt;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentViewBindingProperty;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentViewBindingPropertyKt;
import com.solrilia.kitchenstories.feature.common.util.view.SnackbarHelperKt;
import com.solrilia.kitchenstories.feature.common.util.view.ViewExtensionsKt;
import com.solrilia.kitchenstories.feature.common.util.view.ViewHelper;
import com.solrilia.kitchenstories.feature.common.util.view.ViewVisibilityAnimationDispatcher;
import com.solrilia.kitchenstories.feature.detail.R;
import com.solrilia.kitchenstories.feature.detail.databinding.FragmentRecipeDetailBinding;
import com.solrilia.kitchenstories.feature.detail.presentation.recipe.PresenterMethods;
import com.solrilia.kitchenstories.feature.detail.presentation.recipe.RecipeDetailPresenter;
import com.solrilia.kitchenstories.feature.detail.presentation.recipe.UpdateToolbarState;
import com.solrilia.kitchenstories.feature.detail.presentation.recipe.ViewMethods;
import com.solrilia.kitchenstories.feature.detail.ui.base.DetailToolbarIconTransitionDispatcher;
import com.solrilia.kitchenstories.repository.common.model.feeditem.Recipe;
import com.solrilia.kitchenstories.tracking.constants.PropertyValue;
import com.solrilia.kitchenstories.tracking.constants.TrackPropertyValue;
import com.google.android.material.button.MaterialButton;

import java.util.List;
import com.solrilia.kitchenstories.feature.common.util.view.ViewMetrics;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;
import kotlin.reflect.KProperty;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * A simple {@link Fragment} subclass.
 */
public final class RecipeDetailFragment extends BaseToolbarFragment implements ViewMethods, StandardDialogFragmentListener {

	// Property metadata handed to the presenter and binding delegates
	static final KProperty<Object>[] delegatedProperties;
	/**
	 * Built in the constructor and read through getPresenter with delegatedProperties[0].
	 */
	private final PresenterInjectionDelegate presenterDelegate;
	/**
	 * Built in the constructor and read through getBinding with delegatedProperties[1].
	 */
	private final FragmentViewBindingProperty bindingDelegate;
	/**
	 * Set by updateToolbar and observed in setupToolbarMenu; while null, the like item is hidden
	 * and disabled.
	 */
	private LiveData<Boolean> favoriteState;
	/**
	 * Set from the can-save flag in updateToolbar; when true, setupToolbarMenu inflates
	 * menu_primary.
	 */
	private boolean showPrimaryMenu;
	/**
	 * Set from the can-share flag in updateToolbar; when true, setupToolbarMenu inflates
	 * menu_secondary.
	 */
	private boolean showSecondaryMenu;
	/**
	 * Exists only in single-pane layouts and is cleared in onDestroyView.
	 */
	private DetailToolbarFadeDispatcher toolbarFadeDispatcher;
	private DetailToolbarIconTransitionDispatcher toolbarIconDispatcher;
	/**
	 * Created lazily by updateButtonVisibility and cleared with each destroyed view.
	 */
	private ViewVisibilityAnimationDispatcher buttonVisibilityDispatcher;
	private final FragmentTransition fragmentTransition;

	static {
		// Index 0 describes presenter and index 1 describes binding; getPresenter and getBinding
		// read these fixed indexes, so the order must stay in step with them.
		delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RecipeDetailFragment.class), "presenter", "getPresenter()Lcom/solrilia/kitchenstories/feature/detail/presentation/recipe/PresenterMethods;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RecipeDetailFragment.class), "binding", "getBinding()Lcom/solrilia/kitchenstories/feature/detail/databinding/FragmentRecipeDetailBinding;"))};
	}

	public RecipeDetailFragment() {
		// The layout id goes to BaseToolbarFragment; both delegates are assigned in the
		// constructor, so they exist before any lifecycle callback calls getPresenter or
		// getBinding.
		super(R.layout.fragment_recipe_detail);
		this.fragmentTransition = FragmentTransitionKt.getPrimaryTransition();
		// Hands this fragment, typed as BaseViewMethods, to the presenter delegate whenever it
		// asks for the view.
		final class ViewProvider extends Lambda<BaseViewMethods> implements Function0<BaseViewMethods> {
			ViewProvider()
			{
				super(0);
			}


			@Override
			public final BaseViewMethods invoke()
			{
				return RecipeDetailFragment.this;
			}

		}

		ViewProvider viewProvider = new ViewProvider();
		Class presenterClass = RecipeDetailPresenter.class;
		// Receives the presenter created by the delegate and copies the launch arguments into it;
		// when there is no arguments bundle, setPresenterData is never called.
		final class PresenterInjector extends Lambda implements Function1 {
				PresenterInjector() {
					super(1);
				}

				public final void inject(RecipeDetailPresenter presenter) {
					Bundle bundle = RecipeDetailFragment.this.getArguments();
					if (bundle != null)
					{
						// The "deeplink" key picks the source. When it is present, the recipe
						// stays null and the deep link is read; otherwise the parcelable recipe is
						// read and the deep link stays null, so at most one of the two is
						// non-null.
						Recipe recipe = !bundle.containsKey("deeplink") ? (Recipe) bundle.getParcelable("extra_recipe") : null;
						DeepLink deeplink = bundle.containsKey("deeplink") ? (DeepLink) bundle.getParcelable("deeplink") : null;
						String cookbookId = bundle.getString("EXTRA_COOKBOOK_ID", null);
						TrackPropertyValue trackPropertyValue = BundleExtensionsKt.getTrackPropertyValue(bundle, "extra_open_from");
						// When getTrackPropertyValue finds nothing for "extra_open_from", tracking
						// reports DEEPLINK as the opening source.
						if (trackPropertyValue == null) {
							trackPropertyValue = PropertyValue.DEEPLINK;
						}

						presenter.setPresenterData(recipe, deeplink, cookbookId, trackPropertyValue);
					}

				}

				/**
				 * Function1 entry point: it casts its argument to RecipeDetailPresenter, so the
				 * delegate must pass that type, and returns Unit.
				 */
				@Override
				public Object invoke(Object o) {
					inject((RecipeDetailPresenter) o);
					return Unit.INSTANCE;
				}
			}

		PresenterInjector presenterInjector = new PresenterInjector();
		this.presenterDelegate = new PresenterInjectionDelegate(this, viewProvider, presenterClass, presenterInjector);
		// The binding comes from RecipeDetailBindingFactory, which calls
		// FragmentRecipeDetailBinding.bind on a View.
		this.bindingDelegate = FragmentViewBindingPropertyKt.viewBindingProperty(this, RecipeDetailBindingFactory.INSTANCE, null);
	}

	/**
	 * Picks ic_liked or ic_unliked from the LiveData value. The like item exists only when an
	 * inflated menu contains action_like, hence the null check.
	 */
	private final void updateFavoriteIcon(Boolean isLiked) {
		int icon = isLiked ? R.drawable.ic_liked : R.drawable.ic_unliked;
		MenuItem likeItem = getToolbar().getMenu().findItem(R.id.action_like);
		if (likeItem != null)  likeItem.setIcon(ContextCompat.getDrawable(requireContext(), icon));
	}

	private final FragmentRecipeDetailBinding getBinding() {
		return (FragmentRecipeDetailBinding) this.bindingDelegate.getValue(this, delegatedProperties[1]);
	}

	private final PresenterMethods getPresenter() {
		return (PresenterMethods) this.presenterDelegate.getValue(this, delegatedProperties[0]);
	}

	private final void onStartCookingClicked(View view) {
		this.getPresenter().startCookingMode();
	}


	/**
	 * Forwards each emission of the content view's last-visible-section stream to the presenter.
	 */
	private final void onVisibleSectionsChanged(LastVisibleRecipeSections sections) {
		this.getPresenter().onLastVisibleSectionsChanged(sections);
	}


	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Stored under the same key that onViewCreated reads, so a recreated fragment hands the
		// presenter back its own saved state.
		outState.putParcelable("EXTRA_PRESENTER_STATE", getPresenter().saveState());
	}

	@Override
	public FragmentTransition getTransition() {
		return this.fragmentTransition;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Restoring happens before the content view is set up with the presenter, so setUp already
		// sees the restored state.
		if (savedInstanceState != null) {
			Parcelable presenterState = savedInstanceState.getParcelable("EXTRA_PRESENTER_STATE");
			if (presenterState != null) {
				this.getPresenter().restoreState(presenterState);
			}
		}

		this.setBackNavigationVisible(true);
		this.getBinding().recipeDetailContent.setUp(this.getPresenter());
		// The content view decides whether the layout is split. The presenter is told, and only
		// the single-pane branch below adds the toolbar offset and the scroll dispatchers.
		boolean dualPane = this.getBinding().recipeDetailContent.isSplitScreen();
		this.getPresenter().setDualPane(dualPane);
		RecyclerView rvRecipe = this.getBinding().recipeDetailContent.getMainRecyclerView();
		if (!dualPane) {
			ConstraintLayout container = this.getBinding().fragmentDetailContainer;
			ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) container.getLayoutParams();
			// Sets the container's top margin to the toolbar's height, as reported by ViewMetrics,
			// so the container starts below the toolbar.
			params.topMargin = ViewMetrics.heightOf(this.getToolbar());
			container.setLayoutParams(params);
			// Both dispatchers are tied to the recipe list's scrolling. In dual pane they stay
			// null, and setupToolbarMenu and onDestroyView skip them.
			this.toolbarFadeDispatcher = new DetailToolbarFadeDispatcher();
			DetailToolbarFadeDispatcher fadeDispatcher = this.toolbarFadeDispatcher;
			fadeDispatcher.attach(rvRecipe, this.getToolbar());
			this.toolbarIconDispatcher = new DetailToolbarIconTransitionDispatcher(this.getToolbar());
			DetailToolbarIconTransitionDispatcher iconDispatcher = this.toolbarIconDispatcher;
			iconDispatcher.attachRecyclerView(rvRecipe);
		}

		this.getBinding().buttonStartCookingMode.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
			public final void onClick(View it) {
				RecipeDetailFragment.this.onStartCookingClicked(it);
			}
		}));

		RecipeDetailContentView  recipeDetailContentView = this.getBinding().recipeDetailContent;
			PresenterMethods presenterMethods = getPresenter();
			// Video auto-play is scoped to the view lifecycle rather than the fragment's own
			// lifecycle.
			Lifecycle lifecycle = getViewLifecycleOwner().getLifecycle();
			recipeDetailContentView.attachVideoAutoPlay(presenterMethods, lifecycle);
			// Observing with the view lifecycle owner ends the observation when the view is
			// destroyed, so a recreated view adds a fresh observer instead of stacking on an old
			// one.
			this.getBinding().recipeDetailContent.getLastVisibleSectionStream().observe(getViewLifecycleOwner(), sections -> RecipeDetailFragment.this.onVisibleSectionsChanged(sections));
	}

	@Override
	public void showItems(List<? extends Object> recipeModules) {
		// The cast changes only the static type; the same list object reaches the content view.
		this.getBinding().recipeDetailContent.setRecipeModules((List<Object>) recipeModules);
	}


	@Override
	public void showErrorMessage() {
		// Generic error snackbar anchored to snackbar_anchor, with no action callback.
		SnackbarHelperKt.showSnackbarFromResource$default(this.getBinding().fragmentDetailContainer, R.string.error_generic, 0, 0, (Function0)null, R.id.snackbar_anchor, 14, (Object)null);
	}

	@Override
	public void showErrorMessage(int messageResId) {
		// LENGTH_INDEFINITE keeps this snackbar on screen until it is dismissed or its retry
		// action runs. That action calls presenter.onRetryRecipeLoading through
		// RetryLoadingSnackbar.
		SnackbarHelperKt.showSnackbarFromResource$default(this.getBinding().fragmentDetailContainer, messageResId, Snackbar.LENGTH_INDEFINITE, R.string.retry, new RetryLoadingSnackbar(this.getPresenter()),0, 16, (Object)null);
	}

	@Override
	public String getImagePath(Intent data, ImageInfo imageInfo) {
		// ImageHelper derives the chosen image's name from the result Intent, the context and
		// imageInfo.
		String path = ImageHelper.getResultImageName(data, this.requireContext(), imageInfo);
		return path;
	}

	@Override
	public Toolbar getToolbar() {
		return (Toolbar)this.getBinding().toolbar;
	}

	@Override
	protected void setupToolbarMenu() {
		super.setupToolbarMenu();
		// Both flags come from updateToolbar; when both are true, the primary and secondary menus
		// are inflated into the same toolbar.
		if (this.showPrimaryMenu) {
			this.getToolbar().inflateMenu(R.menu.menu_primary);
		}

		if (this.showSecondaryMenu) {
			this.getToolbar().inflateMenu(R.menu.menu_secondary);
		}

		LiveData<Boolean> likeState = this.favoriteState;
		if (likeState != null) {
			// Removing first stops repeated calls from stacking observers on the same LiveData, so
			// each change updates the icon only once.
			likeState.removeObservers(this.getViewLifecycleOwner());
			likeState.observe(this.getViewLifecycleOwner(), isLiked -> updateFavoriteIcon(isLiked));
		} else {
			MenuItem likeItem = this.getToolbar().getMenu().findItem(R.id.action_like);
			if (likeItem != null) {
				likeItem.setVisible(false);
			}
			if (likeItem != null) {
				likeItem.setEnabled(false);
			}
		}

		// Run after the menu has been rebuilt; these dispatchers exist only in single-pane
		// layouts.
		DetailToolbarFadeDispatcher fadeDispatcher = this.toolbarFadeDispatcher;
		if (fadeDispatcher != null) {
			fadeDispatcher.update();
		}

		DetailToolbarIconTransitionDispatcher iconDispatcher = this.toolbarIconDispatcher;
		if (iconDispatcher != null) {
			iconDispatcher.bindIconViews();
		}

	}

	@Override
	public boolean onToolbarMenuItemSelected(int item) {
		boolean handled;
		// Example: tapping action_like calls toggleLike with TOP_NAV as the tracking source and
		// returns true. Any id not listed here returns false, leaving it unhandled by this
		// fragment.
		if (item == R.id.action_like) {
			this.getPresenter().toggleLike(PropertyValue.TOP_NAV);
			handled = true;
		} else if (item == R.id.action_share) {
			// onShareClicked returns a function, which is invoked right away.
			this.getPresenter().onShareClicked().invoke();
			handled = true;
		} else if (item == R.id.action_edit) {
			this.getPresenter().onEditClicked();
			handled = true;
		} else if (item == R.id.action_delete) {
			this.getPresenter().onDeleteClicked();
			handled = true;
		} else if (item == R.id.action_add_to_cookbook) {
			this.getPresenter().onAddToCookbookClicked();
			handled = true;
		} else {
			handled = false;
		}

		return handled;
	}

	@Override
	public void onPrimaryAction(String tag) {
		// The dialog's primary button goes to the listener interface's default implementation,
		// ignoreAction; only the secondary button reaches the presenter.
		StandardDialogFragmentListener.DefaultImpls.ignoreAction(this, tag);
	}

	@Override
	public void displayImage(ImageInfo imageInfo) {
		ImageHelper.launchImageChooser(this.requireActivity(), imageInfo);
	}


	@Override
	public void onSecondaryAction(String tag) {
		// The tag is not examined; every secondary action goes to onSecondaryDialogAction.
		this.getPresenter().onSecondaryDialogAction();
	}

	@Override
	public void showContent() {
		// Looking up the tag prevents a second progress dialog from being added while one is
		// showing; finish dismisses the dialog found under the same tag.
		if (this.getChildFragmentManager().findFragmentByTag("ProgressDialog") == null) {
			(new ProgressDialogFragment()).show(this.getChildFragmentManager(), "ProgressDialog");
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Attached in onCreate, so it is installed once per fragment instance rather than once per
		// view.
		KeepScreenOnBehaviorKt.attachKeepScreenOn(this);
	}


	@Override
	public void updateFavoriteState() {
		RecipeDetailContentView recipeDetailContentView;
		{
			recipeDetailContentView = this.getBinding().recipeDetailContent;
			String retry = getString(R.string.error_retry_later);
			// Shows a full-screen error with the retry-later text; its retry callback calls
			// presenter.onRetryRecipeLoading through RetryFullscreenLoading.
			recipeDetailContentView.showError(retry, (Function0)(new RetryFullscreenLoading(this.getPresenter())));
		}
	}

	@Override
	public void updateToolbar(UpdateToolbarState updateToolbarState) {
		// A null field in updateToolbarState leaves that setting unchanged. Example: can-save true
		// with can-share and can-like null sets showPrimaryMenu, keeps showSecondaryMenu and
		// favoriteState, then rebuilds the menu.
		if (updateToolbarState.getUpdateCanLike() != null) {
			if (this.favoriteState != null) {
				// Observers of the old LiveData are dropped before it is replaced, so it no longer
				// changes the like icon.
				this.favoriteState.removeObservers(this.getViewLifecycleOwner());
			}
			this.favoriteState = (LiveData) updateToolbarState.getUpdateCanLike().getValue();
		}
		if (updateToolbarState.getUpdateCanSave() != null) {
			this.showPrimaryMenu = updateToolbarState.getUpdateCanSave().booleanValue();
		}
		if (updateToolbarState.getUpdateCanShare() != null) {
			this.showSecondaryMenu = updateToolbarState.getUpdateCanShare().booleanValue();
		}
		// The menu is rebuilt even when every field was null.
		setupToolbarMenu();
	}

	/**
	 * Shows a message dialog whose OK button has no listener, so OK only dismisses it.
	 */
	@Override
	public void hideLoading() {
		(new MaterialAlertDialogBuilder(this.requireContext())).setTitle(this.getString(R.string.message_dialog_title)).setMessage(this.getString(R.string.message_dialog_text)).setPositiveButton(R.string.ok, null).show();
	}

	@Override
	public void showEmptyState() {
		StandardDialogFragment.Companion companion = StandardDialogFragment.Companion;
		FragmentManager fragmentManager = this.getChildFragmentManager();
		// Shown through the child fragment manager with a null last argument. This fragment
		// implements StandardDialogFragmentListener, whose onSecondaryAction forwards to the
		// presenter.
		companion.show(fragmentManager, R.string.confirm_dialog_title, R.string.confirm_dialog_message, R.string.confirm_dialog_positive, R.string.confirm_dialog_negative, null);
	}

	@Override
	public void onDestroyView() {
		// The dispatchers were attached to the destroyed view's list and toolbar, so they are
		// detached and cleared; the next onViewCreated builds fresh ones.
		DetailToolbarFadeDispatcher fadeDispatcher = this.toolbarFadeDispatcher;
		if (fadeDispatcher != null) {
			fadeDispatcher.detach();
		}

		this.toolbarFadeDispatcher = null;
		DetailToolbarIconTransitionDispatcher iconDispatcher = this.toolbarIconDispatcher;
		if (iconDispatcher != null) {
			iconDispatcher.detachRecyclerView();
		}

		this.toolbarIconDispatcher = null;
		// Clearing this makes updateButtonVisibility build a new dispatcher for the next view's
		// button and view lifecycle.
		this.buttonVisibilityDispatcher = null;
		// The presenter is detached before super.onDestroyView runs.
		this.getPresenter().detachView();
		super.onDestroyView();
	}

	private final void updateButtonVisibility(boolean show) {
		// Built on the first animated call and bound to the current button, a new animator and the
		// view lifecycle.
		if (this.buttonVisibilityDispatcher == null) {
			MaterialButton button = this.getBinding().buttonStartCookingMode;
			ObjectAnimator animator = this.createButtonAnimator();
			Lifecycle lifecycle = this.getViewLifecycleOwner().getLifecycle();
			this.buttonVisibilityDispatcher = new ViewVisibilityAnimationDispatcher((View)button, animator, lifecycle);
		}

		ViewVisibilityAnimationDispatcher dispatcher = this.buttonVisibilityDispatcher;
		if (dispatcher != null) {
			dispatcher.setVisible(show);
		}

	}

	private final ObjectAnimator createButtonAnimator() {
		// Animates translationY from the pixel value of 64 dp down to 0, moving the button from
		// below its resting place back into it.
		ObjectAnimator buttonAnimator = ObjectAnimator.ofFloat(this.getBinding().buttonStartCookingMode, View.TRANSLATION_Y, new float[]{(float)ViewHelper.dpToPx(this.getResources(), 64), 0.0F});
		buttonAnimator.setDuration(700L);
		// With tension 0.8 the motion first pulls back, then overshoots its end, over 700 ms.
		buttonAnimator.setInterpolator(new AnticipateOvershootInterpolator(0.8F));
		return buttonAnimator;
	}


	@Override
	public void refreshComments() {
		// Only the content view's loading indicator is hidden.
		this.getBinding().recipeDetailContent.hideLoading();
	}


	/**
	 * Shows a notice dialog whose OK button has no listener, so OK only dismisses it.
	 */
	@Override
	public void closeScreen() {
		(new MaterialAlertDialogBuilder(this.requireContext())).setTitle(R.string.notice_dialog_title).setMessage(R.string.notice_dialog_text).setPositiveButton(R.string.ok, null).show();
	}

	@Override
	public void setVisibilityState(boolean visible, boolean animate) {
		// The animated path goes through the lazily built dispatcher; the other path switches
		// visibility at once.
		if (animate) {
			this.updateButtonVisibility(visible);
		} else {
			View button = (View)this.getBinding().buttonStartCookingMode;
			// GONE also frees the button's layout space.
			button.setVisibility(visible ? View.VISIBLE : View.GONE);
		}

	}

	@Override
	public void finish() {
		Fragment fragment = this.getChildFragmentManager().findFragmentByTag("ProgressDialog");
		// The instanceof check leaves alone any fragment of another type stored under this tag.
		fragment = fragment instanceof ProgressDialogFragment ? fragment : null;
		if (fragment != null) {
			((ProgressDialogFragment)fragment).dismiss();
		}

	}

	@Override
	public void setCommentCount(int commentAmount) {
		// The int is passed as the snackbar's message resource id, with no action attached.
		SnackbarHelperKt.showSnackbarFromResource$default(this.getBinding().fragmentDetailContainer, commentAmount, 0, 0, (Function0)null, R.id.snackbar_anchor, 14, (Object)null);
	}

	@Override
	public void setTitleRes(int resId) {
		// The snackbar's show-shopping-list action calls presenter.showShoppingList through
		// ShowShoppingListAction.
		SnackbarHelperKt.showSnackbarFromResource$default(this.getBinding().fragmentDetailContainer, resId, 0, R.string.show_shopping_list, new ShowShoppingListAction(this.getPresenter()), R.id.snackbar_anchor, 2, (Object)null);
	}

	@Override
	public void showNoOvensFound() {
		SnackbarHelperKt.showSnackbarFromResource$default(this.getBinding().fragmentDetailContainer, R.string.recipe_detail_no_ovens_found, 0, 0, (Function0)null, R.id.snackbar_anchor, 14, (Object)null);
	}

	@Override
	public void showRecipeRemovedFromCookbook() {
		SnackbarHelperKt.showSnackbarFromResource$default(this.getBinding().fragmentDetailContainer, R.string.recipe_detail_removed_from_cookbook, 0, 0, (Function0)null, R.id.snackbar_anchor, 14, (Object)null);
	}

	@Override
	public void scrollToItem(int position) {
		// scrollToPosition jumps straight to the position without smooth scrolling.
		this.getBinding().recipeDetailContent.getMainRecyclerView().scrollToPosition(position);
	}
}
