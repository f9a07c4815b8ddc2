/*
 * Screen showing one recipe's details. It builds its presenter from intent extras, which come from
 * launchRecipe or from a deep link. It sizes the recipe adapter from the screen, orientation and
 * API level. The activity carries out the view methods the presenter calls: dialogs, snackbars,
 * cookbook and comment screens, cooking mode and image capture. Menu state follows the presenter:
 * onCreateOptionsMenu inflates only for a complete recipe, and onPrepareOptionsMenu hides
 * whichever cooking-mode toggle matches the current state.
 */
package com.solrilia.kitchenstories.mvp.feeddetail.recipe;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentManager;
import android.support.v4.util.Pair;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.base.model.ActivityData;
import com.solrilia.kitchenstories.base.model.ui.comment.CommentImageUiModel;
import com.solrilia.kitchenstories.base.util.APILevelHelper;
import com.solrilia.kitchenstories.base.util.ActivityDataHelper;
import com.solrilia.kitchenstories.common.util.FieldHelper;
import com.solrilia.kitchenstories.base.util.RecipeHelper;
import com.solrilia.kitchenstories.mvp.comments.commentlist.CommentListActivity;
import com.solrilia.kitchenstories.mvp.comments.gallery.CommentGalleryActivity;
import com.solrilia.kitchenstories.mvp.comments.gallerydetail.CommentGalleryDetailActivity;
import com.solrilia.kitchenstories.mvp.cookbook.ChooseCookbookActivity;
import com.solrilia.kitchenstories.mvp.feeddetail.article.ArticleDetailActivity;
import com.solrilia.kitchenstories.mvp.feeddetail.base.BaseDetailActivity;
import com.solrilia.kitchenstories.mvp.feeddetail.recipe.adapter.RecipeDetailAdapter;
import com.solrilia.kitchenstories.ui.KitchenStoriesActivity;
import com.solrilia.kitchenstories.ui.dialog.StandardDialog;
import com.solrilia.kitchenstories.ui.dialog.StepBubbleDialog;
import com.solrilia.kitchenstories.base.util.ConfigurationUtils;
import com.solrilia.kitchenstories.ui.util.SnackbarHelper;
import com.solrilia.kitchenstories.ui.util.ViewHelper;
import com.solrilia.kitchenstories.ui.util.image.ImageHelper;
import com.solrilia.kitchenstories.ui.util.image.ImageInfo;
import com.solrilia.kitchenstories.ui.widget.stickylist.StickyRecyclerHeadersAdapter;
import com.solrilia.kitchenstories.ui.widget.stickylist.StickyRecyclerHeadersDecoration;
import com.solrilia.kitchenstories.ultron.model.base.BaseFeedItem;
import com.solrilia.kitchenstories.ultron.model.recipe.BaseRecipe;
import com.solrilia.kitchenstories.ultron.model.recipe.Recipe;
import com.solrilia.kitchenstories.ultron.model.recipe.Step;

import java.util.List;

public class RecipeDetailActivity extends BaseDetailActivity<RecipeDetailContract.PresenterMethods, RecipeDetailAdapter>
		implements
		RecipeDetailContract.ViewMethods
{
	public static void launchRecipe(Context context, BaseRecipe recipe, String openFrom)
	{
		// The extras set here, "extra_recipe" and "OPEN_FROM", are the keys
		// createPresenterInstance reads back.
		Intent intent = new Intent(context, RecipeDetailActivity.class);
		intent.putExtra("extra_recipe", recipe);
		intent.putExtra("OPEN_FROM", openFrom);
		context.startActivity(intent);
	}

	public static void launchRecipe(Activity activity, BaseRecipe recipe, String openFrom, String openFromCookbookId, View sharedElementImage, View sharedElementGradient)
	{
		Intent intent = new Intent(activity, RecipeDetailActivity.class);
		intent.putExtra("extra_recipe", recipe);
		intent.putExtra("OPEN_FROM", openFrom);
		// The cookbook id is added only when it is non-empty, so createPresenterInstance's null
		// check skips setOpenedFromCookbookId for any other launch.
		if (!FieldHelper.isEmpty(openFromCookbookId))
		{
			intent.putExtra("EXTRA_COOKBOOK_ID", openFromCookbookId);
		}
		// A two-element transition is used only when both views exist; otherwise the
		// single-element call gets the image view, which may itself be null.
		if(sharedElementImage != null && sharedElementGradient != null)
		{
			ViewHelper.startActivityWithSharedElementTransition(activity, intent, new Pair<View, String>(sharedElementImage, activity.getString(R.string.shared_transition_tile_image)),
				new Pair<View, String>(sharedElementGradient, activity.getString(R.string.shared_transition_tile_gradient)));
		}
		else
		{
			ViewHelper.startActivityWithSharedElementTransition(activity, intent, activity.getString(R.string.shared_transition_tile_image), sharedElementImage);
		}
	}

	@Override
	public RecipeDetailContract.PresenterMethods createPresenterInstance()
	{
		RecipeDetailPresenter recipeDetailPresenter = new RecipeDetailPresenter();
		BaseRecipe baseRecipe = null;
		ActivityData activityData = null;
		Bundle extras = getIntent().getExtras();
		// A deep link wins: when "deeplink" is present, the recipe passed is null and the
		// presenter gets the ActivityData instead, and the reverse when it is absent.
		if (extras.containsKey("deeplink"))
		{
			activityData = extras.getParcelable("deeplink");
		}
		else
		{
			baseRecipe = extras.getParcelable("extra_recipe");
		}
		// "OPEN_FROM" may be null for deep-link launches, and the recipe-of-the-day flag defaults
		// to false when the extra is missing.
		recipeDetailPresenter.setData(baseRecipe, activityData, extras.getString("OPEN_FROM"), extras.getBoolean("EXTRA_RECIPE_OF_THE_DAY", false));
		String cookbookId = extras.getString("EXTRA_COOKBOOK_ID", null);
		if (cookbookId != null)
		{
			recipeDetailPresenter.setOpenedFromCookbookId(cookbookId);
		}
		// Dependencies are injected after setData, so the presenter already has its data when
		// injection completes.
		getBaseActivityComponent().inject(recipeDetailPresenter);
		return recipeDetailPresenter;
	}

	@Override
	protected RecipeDetailAdapter getDetailAdapterInstance(int viewType)
	{
		// The navigation bar is counted against the layout only on phones in landscape; the
		// toolbar is counted in every case except landscape tablets.
		boolean navbarShiftsLayout = ConfigurationUtils.isLandscapeOrientation(this) && !ConfigurationUtils.isTablet(this);
		boolean toolbarShiftsLayout = !ConfigurationUtils.isLandscapeOrientation(this) || !ConfigurationUtils.isTablet(this);
		// The status bar is counted only from API 21 and only where the toolbar is also counted.
		boolean statusbarShiftsLayout = APILevelHelper.isAPILevelMinimal(21) && toolbarShiftsLayout;

		int containerWidth = getResources().getDimensionPixelSize(R.dimen.content_width);
		// A negative content_width means no fixed width is set, so the width is worked out per
		// view type. Example with a 1200 px screen and a 300 px side bar: type 0 gets 1200, type 1
		// gets 900, type 2 gets 300, and any other type keeps the negative value.
		if (containerWidth < 0)
		{
			//account for side bar
			switch (viewType)
			{
				case 0:
					containerWidth = ConfigurationUtils.getScreenSize(this).x;
					break;
				case 1:
					containerWidth = ConfigurationUtils.getScreenSize(this).x;
					containerWidth -= getResources().getDimensionPixelSize(R.dimen.feed_side_bar_size);
					break;
				case 2:
					containerWidth = getResources().getDimensionPixelSize(R.dimen.feed_side_bar_size);
					break;
				default:
					break;
			}
		}
		int topImageHeight = ConfigurationUtils
				.getDrawableScreenHeight(this, statusbarShiftsLayout, toolbarShiftsLayout, navbarShiftsLayout);
		// The top image is shortened by the badge offset, so for a 1800 px drawable height and a
		// 60 px offset it gets 1740. The bottom image height below counts only the navigation bar.
		topImageHeight -= getResources().getDimensionPixelSize(R.dimen.feed_badge_picture_offset_bottom);
		int bottomImageHeight = ConfigurationUtils.getDrawableScreenHeight(this, false, false, navbarShiftsLayout);
		return new RecipeDetailAdapter(getPresenter(), viewType, containerWidth,
				topImageHeight, bottomImageHeight
		);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// Injection runs before super.onCreate, so the injected fields are already set when the
		// base class's onCreate runs.
		getBaseActivityComponent().inject(this);
		super.onCreate(savedInstanceState);
		// mAdapter must also implement StickyRecyclerHeadersAdapter or this cast fails. Headers
		// stick at 0 when the toolbar is always shown, and below the app bar otherwise.
		StickyRecyclerHeadersDecoration decoration = new StickyRecyclerHeadersDecoration((StickyRecyclerHeadersAdapter) mAdapter, mShowToolbarPermanently ? 0 : ConfigurationUtils.getAppBarOffset(this));
		mMainRecyclerView.addItemDecoration(decoration);
		mMainEmptyStateRecyclerView.enableVerticalScrollEventPassThrough();

		ActivityDataHelper.trackShortcutIfNeeded(getIntent(), "SHORTCUT_RECIPE_OF_THE_DAY");
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		MenuInflater inflater = getMenuInflater();
		// The recipe menu is added only once the presenter reports complete detail data; until
		// then only the base class's items appear.
		if (getPresenter().isDetailComplete())
		{
			inflater.inflate(R.menu.menu_details_recipe, menu);
			// The shopping-list action is dropped when the recipe lacks minimal ingredient data,
			// so that path cannot reach addToShoppingList.
			if (!RecipeHelper.doesMinimalIngredientsDataExist(getPresenter().getRecipe()))
			{
				menu.removeItem(R.id.action_add_to_shopping);
			}
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu)
	{
		boolean toReturn = super.onPrepareOptionsMenu(menu);
		MenuItem changeCookingModeButton;
		// The item matching the current state is hidden, so only the opposite toggle shows: with
		// cooking mode on, "enable" is hidden and "disable" stays visible.
		if (getPresenter().isCookingModeEnabled())
		{
			changeCookingModeButton = menu.findItem(R.id.action_enable_cooking_mode);
		}
		else
		{
			changeCookingModeButton = menu.findItem(R.id.action_disable_cooking_mode);
		}
		// findItem returns null when the recipe menu was never inflated (incomplete detail), hence
		// the check.
		if (changeCookingModeButton != null)
		{
			changeCookingModeButton.setVisible(false);
		}

		return toReturn;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		boolean handled;
		switch (item.getItemId())
		{
			case R.id.action_disable_cooking_mode:
				getPresenter().deactivateCookingMode();
				handled = true;
				break;
			case R.id.action_enable_cooking_mode:
				getPresenter().activateCookingMode();
				handled = true;
				break;
			case R.id.action_add_to_shopping:
				getPresenter().addToShoppingList(-1);
				handled = true;
				break;
			case R.id.action_timer:
				toggleTimer();
				handled = true;
				break;
			default:
				// Unhandled ids go to the base class, which decides the return value.
				handled = super.onOptionsItemSelected(item);
				break;
		}
		return handled;
	}

	@Override
	public void addToCollection(BaseFeedItem baseFeedItem)
	{
		// Both cookbook flows use request code 4711; onActivityResult here acts only on 815 and
		// leaves other codes to the superclass.
		ChooseCookbookActivity.addToCollectionForResult(this, baseFeedItem, "RECIPE_TILE", 4711);
	}

	@Override
	public void startMove2Collection(BaseFeedItem baseFeedItem, String cookbookId)
	{
		ChooseCookbookActivity
				.moveToCollectionForResult(this, baseFeedItem, cookbookId, "NAV", 4711);
	}

	@Override
	public void showServingsChooser(String sku, float servingsCount)
	{
		ServingsDialogFragment mServingsDialogFragment = ServingsDialogFragment.create(sku, servingsCount);
		mServingsDialogFragment.show(getSupportFragmentManager(), ServingsDialogFragment.TAG);
	}

	@Override
	public void updateServingsCount(float servingsCount)
	{
		mAdapter.updateServingsCount(servingsCount);
		// The side adapter exists only in some layouts, so the servings update goes to it only
		// when it is present.
		if (mAdapterSide != null)
		{
			mAdapterSide.updateServingsCount(servingsCount);
		}
	}

	@Override
	public void showConverter()
	{
		ConverterDialogFragment converterDialogFragment = new ConverterDialogFragment();
		converterDialogFragment.show(getSupportFragmentManager(), ConverterDialogFragment.TAG);
	}

	@Override
	public void showDeleteConfirmation()
	{
		FragmentManager fragmentManager = getSupportFragmentManager();
		StandardDialog.launch(fragmentManager, StandardDialog.StandardDialogType.RECIPE_DELETE_COOKBOOK_ITEM, R.string.dialog_delete_recipe_title, R.string.dialog_delete_recipe_text, R.string.dialog_yes, R.string.dialog_no);
	}

	@Override
	public void showFeedItemDeletedFromCookbookInfo()
	{
		SnackbarHelper.show(this, R.string.deleted_from_collection_success);
		supportInvalidateOptionsMenu();
	}

	@Override
	public void showShoppingListAddedInfo(int messageId)
	{
		// action opens the shopping list
		SnackbarHelper.show(this, messageId, R.string.shopping_list_open_text, Snackbar.LENGTH_LONG,
				v -> {
					// The snackbar action opens KitchenStoriesActivity through
					// launchFromFakeNavDrawer with the value 6.
					Intent intent = KitchenStoriesActivity.launchFromFakeNavDrawer(RecipeDetailActivity.this, 6);
					startActivity(intent);
				}
		);
	}

	@Override
	public void showRecommendations()
	{
		// Rebinds the whole adapter, since the recommendations data may change rows anywhere in
		// the list.
		mAdapter.notifyDataSetChanged();
	}

	@Override
	public void showRecommendationsLoadedError()
	{
		// The error stays until dismissed or retried, and retry asks the presenter to load the
		// recommendations again.
		SnackbarHelper.show(this, R.string.error_message_load_recipe_recommendations, R.string.dialog_retry, Snackbar.LENGTH_INDEFINITE, new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				getPresenter().loadRecommendations();
			}
		});
	}

	@Override
	public void showBubbleDialog(Step step)
	{
		StepBubbleDialog stepBubbleDialog = StepBubbleDialog.getDialog(step.getBubbleTitle(), step.getBubbleText(), step.getBubbleVideo());
		stepBubbleDialog.show(getSupportFragmentManager(), "StepBubbleDialog");
	}

	@Override
	public void notifyCookingModeChanged()
	{
		if (getPresenter().isCookingModeEnabled())
		{
			// The screen is kept on only while cooking mode is enabled. invalidateOptionsMenu
			// reruns onPrepareOptionsMenu so the visible toggle swaps.
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			invalidateOptionsMenu();
			SnackbarHelper.show(this, R.string.cooking_mode_enabled_explanation);
		}
		else
		{
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			invalidateOptionsMenu();
			SnackbarHelper.show(this, R.string.cooking_mode_disabled_explanation);
		}
	}

	@Override
	public void showBloggerDetailPage(String bloggerId)
	{
		ActivityData activityData = new ActivityData();
		// Codes 3 and 1 with the blogger id form the ActivityData that
		// ArticleDetailActivity.launchFromExternal receives.
		activityData.mDataType = 3;
		activityData.mDataSubType = 1;
		activityData.mStringData = bloggerId;
		ArticleDetailActivity.launchFromExternal(this, activityData);
	}

	@Override
	public void shareRecipe(Recipe recipe, float servingsCount)
	{
		mShareManager.shareRecipe(recipe, servingsCount);
	}

	@Override
	public void openCommentImageAtPosition(List<CommentImageUiModel> comments, int currentItem, BaseRecipe baseRecipe)
	{
		CommentGalleryDetailActivity.launchWithIncompleteData(this, comments, currentItem, "PAGE_RECIPE_DETAIL", baseRecipe);
	}

	@Override
	public void openCommentGallery(BaseRecipe baseRecipe)
	{
		CommentGalleryActivity.launch(this, baseRecipe, null, "PAGE_RECIPE_DETAIL");
	}

	@Override
	public void startAddingImage(ImageInfo imageInfo)
	{
		ImageHelper.startAddImageIntent(this, imageInfo);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 815 with RESULT_OK reaches the presenter; canceled results and other
		// codes get only the superclass handling above.
		if (requestCode == 815 && resultCode == RESULT_OK)
		{
			getPresenter().handleImageResult(data, this);
		}

	}

	@Override
	public String saveImageBitmap(Intent data, ImageInfo imageInfo)
	{
		// Returns whatever string ImageHelper.saveCameraBitmap produces for the camera result and
		// this ImageInfo.
		return ImageHelper.saveCameraBitmap(data, this, imageInfo);
	}

	@Override
	public void openCommentsWithAddedImage(BaseRecipe baseRecipe, ImageInfo imageInfo)
	{
		CommentListActivity.launchWithAddedImage(this, baseRecipe, imageInfo);
	}

}
