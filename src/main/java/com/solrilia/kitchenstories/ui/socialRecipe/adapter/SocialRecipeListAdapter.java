/*
 * Adapter for a staggered grid of SocialDataHolder items, where each item's type is also its view
 * type: cookbook headers, deleted recipes and all other items each get their own holder and
 * layout. Row holders call back into the adapter for favoriting, adding to a collection, opening
 * details or the editor, and acknowledging deleted recipes, and these actions prompt a login where
 * the user is signed out. Deletion and move requests are posted on the bus as events. Every row
 * removal passes through removeItemAtIndex, which restores the empty state when only a cookbook
 * header remains.
 */
package com.solrilia.kitchenstories.ui.socialRecipe.adapter;

import android.annotation.SuppressLint;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrilia.kitchenstories.KitchenStoriesApp;
import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.event.RecipeDeleteRequestedEvent;
import com.solrilia.kitchenstories.event.RecipeMoveRequestedEvent;
import com.solrilia.kitchenstories.event.TrackEvent;
import com.solrilia.kitchenstories.model.UnifiedRecipe;
import com.solrilia.kitchenstories.model.parse.KSUser;
import com.solrilia.kitchenstories.module.BaseAdapterModule;
import com.solrilia.kitchenstories.ui.base.BaseItemAdapter;
import com.solrilia.kitchenstories.ui.cookbook.ChooseCookbookActivity;
import com.solrilia.kitchenstories.ui.editRecipe.RecipeEditActivity;
import com.solrilia.kitchenstories.ui.recipedetail.RecipeDetailActivity;
import com.solrilia.kitchenstories.ui.signup.LoginActivity;
import com.solrilia.kitchenstories.ui.user.ProfileActivity;
import com.solrilia.kitchenstories.ui.util.ImageLoaderWrapper;
import com.solrilia.kitchenstories.ui.util.ViewHelper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.List;

public class SocialRecipeListAdapter extends BaseItemAdapter<SocialDataHolder, SocialListViewHolder> {
	/**
	 * Format string from resources, filled in by getCompletionString.
	 */
	final String mPercentageString;
	final int mDraftColor;

	public SocialRecipeListAdapter(List<SocialDataHolder> mItems, FragmentActivity activity, String emptyListText,
								   int recipeListType) {
		super(mItems, activity, emptyListText, recipeListType);

		// Injection runs during construction, before any holder is created or bound.
		KitchenStoriesApp.get(activity).
				createScopedModules(new BaseAdapterModule()).inject(this);

		mDraftColor = ContextCompat.getColor(mActivity.getApplicationContext(), R.color.white_alpha_50);
		mPercentageString = activity.getString(R.string.recipe_edit_completed_text);
		setHasStableIds(true);
	}

	@Override
	public SocialListViewHolder onCreateExtendingViewHolder(final ViewGroup parent, final int viewType) {
		// viewType comes from getExtendingItemViewType, i.e. the item's type; recipe, cookbook and
		// user items all fall through to the social recipe layout.
		if (viewType == SocialDataHolder.SOCIAL_DATA_HOLDER_HEADER) {
			return new CookbookHeaderHolder(LayoutInflater.from(parent.getContext())
					.inflate(R.layout.list_item_cookbook_detail_header, parent, false));
		} else if (viewType == SocialDataHolder.SOCIAL_DATA_HOLDER_DELETED_RECIPE) {
			return new DeletedRecipeListViewHolder(LayoutInflater.from(parent.getContext())
					.inflate(R.layout.list_item_deleted_recipe, parent, false), this);
		} else {
			return new SocialRecipeListViewHolder(LayoutInflater.from(parent.getContext())
					.inflate(R.layout.list_item_social_recipe, parent, false), this, mResponseId == 2);
		}
	}

	@Override
	public long getItemId(final int position) {
		// Paired with setHasStableIds(true) in the constructor.
		return mItems.get(position).hashCode();
	}

	@Override
	public int getExtendingItemViewType(final int position) {
		return getItem(position).type;
	}

	@Override
	public void onBindExtendingViewHolder(final SocialListViewHolder holder, final int position) {
		final SocialDataHolder socialHolder = getItem(position);
		// Items without a recipe, such as headers, are always bound as not favorite.
		final boolean favorite = socialHolder.recipe != null && socialHolder.recipe.isFavorite();
		holder.bind(socialHolder, mOptionsForThumbnails, favorite);
	}

	public void toggleFavoriteStatus(int adapterPosition) {
		SocialDataHolder socialItem = getItem(adapterPosition);
		if (socialItem != null) {
			UnifiedRecipe item = socialItem.recipe;
			// Logged in with no recipe on the item does nothing; logged out shows the login screen
			// even for items without a recipe.
			if (item != null && mUserService.isLoggedIn()) {
				KSUser user = mUserService.getUser();
				if (mRecipeService.isLikedByCurrentUser(user, item.getUid())) {
					mRecipeService.removeFromCurrentUserLikes(user, item);
				} else {
					mRecipeService.addToCurrentUserLikes(user, item);
				}
				// The label is read after the like was added or removed, so it reports the
				// recipe's state at that point.
				String actionValue;
				if (item.isFavorite()) {
					actionValue = "ADD_FAVORITE";
				} else {
					actionValue = "REMOVE_FAVORITE";
				}
				TrackEvent.event("LIKE_RECIPE_BUTTON")
						.addRecipe(item)
						.add("OPEN_FROM", "RECIPE_TILE")
						.add("ACTION", actionValue)
						.post();
				// The whole list is redrawn, not just the toggled row.
				notifyDataSetChanged();
			} else if (!mUserService.isLoggedIn()) {
				LoginActivity.start(mActivity, LoginActivity.LOGIN_MODE, R.string.sign_in_message_like_recipe);
			}
		}
	}

	public void addRecipeToCollection(int adapterPosition) {
		SocialDataHolder holder = getItem(adapterPosition);
		if (holder != null) {
			UnifiedRecipe item = holder.recipe;
			if (item != null && mUserService.isLoggedIn()) {
				// The request code lets the chosen cookbook come back to the hosting activity as a
				// result.
				ChooseCookbookActivity.addToCollectionForResult(mActivity, item.getUid(), item.isSocialRecipe(), "RECIPE_TILE", ChooseCookbookActivity.REQUEST_CODE_CHOOSE_COOKBOOK);
			} else if (!mUserService.isLoggedIn()) {
				LoginActivity.start(mActivity, LoginActivity.LOGIN_MODE, R.string.sign_in_message_add_to_collection);
			}
		}
	}

	public void showDetails(int adapterPosition, View v) {
		SocialDataHolder socialDataHolder = getItem(adapterPosition);
		if (socialDataHolder != null) {
			UnifiedRecipe recipe = socialDataHolder.recipe;
			if (recipe != null) {
				// A social recipe with no cookbook id opens the editor with the draft event;
				// anything else opens the detail screen, passing the cookbook the row was listed
				// under.
				if (recipe.isSocialRecipe() && TextUtils.isEmpty(recipe.getCookbookId())) {
					TrackEvent.event("BUTTON_RECIPECREATION_DRAFT").addRecipe(recipe).post();
					RecipeEditActivity.start(v.getContext(), recipe.getUid(), recipe.getTitle(), recipe.getRecipeImage(), recipe.getDefaultImage());
				} else {
					RecipeDetailActivity.launchFromSocialScreen(v.getContext(), recipe, socialDataHolder.mFromCookbookId);
				}
			}
		}
	}

	public void acknowledgeDeletion(int adapterPosition, View v) {
		// getAdapterPosition gives -1 when the row is not attached to a position, so such clicks
		// and stale positions return before any item is read.
		if (adapterPosition < 0 || adapterPosition >= getItemCount()) {
			return;
		}
		final SocialDataHolder item = getItem(adapterPosition);
		// A null or empty source cookbook means the deleted recipe is acknowledged as a like;
		// otherwise it is acknowledged for that cookbook.
		if (TextUtils.isEmpty(item.mFromCookbookId)) {
			mRecipeService.acknowledgeDeletedRecipeLike(item.recipe.getDeletedRecipeWrapperId());
		} else {
			mRecipeService.acknowledgeDeletedCookbookRecipe(item.recipe.getDeletedRecipeWrapperId(), item.mFromCookbookId);
		}
		// The row is removed only after the acknowledgement call.
		removeItemAtIndex(adapterPosition);
		TrackEvent.event("DELETED_RECIPE").post();
	}

	public int getDraftColor() {
		return mDraftColor;
	}

	public void userRequestsItemDelete(final int position) {
		// Out-of-range positions are ignored; for a header row the event carries a null recipe.
		if (position >= 0 && position < getItemCount()) {
			bus.post(new RecipeDeleteRequestedEvent(getItem(position).recipe));
		}
	}

	public void userRequestsItemMove(final int position) {
		if (position >= 0 && position < getItemCount()) {
			bus.post(new RecipeMoveRequestedEvent(getItem(position).recipe));
		}
	}

	public void removeItem(final UnifiedRecipe recipe) {
		for (int i = 0; i < getItemCount(); ++i) {
			final SocialDataHolder item = getItem(i);
			// Matches by uid, not by object, and skips items that have no recipe.
			if (item.recipe != null && item.recipe.getUid().equals(recipe.getUid())) {
				removeItemAtIndex(i);
			}
		}
	}

	private void removeItemAtIndex(int i) {
		removeItem(i);
		// only the cookbook header left: show the empty state below it
		if (!mItems.isEmpty() && mItems.size() <= 1 && mItems.get(0) instanceof SocialDataHolder) {
			SocialDataHolder header = (SocialDataHolder) mItems.get(0);
			if (header.type == SocialDataHolder.SOCIAL_DATA_HOLDER_HEADER) {
				// setEmptyList runs first, then the header is put back at index 0 and every row is
				// redrawn.
				setEmptyList();
				insertAt(0, header);
				notifyDataSetChanged();
			}
		}
	}

	public String getCompletionString(int percentage) {
		// For 75 the argument is "75%", which is placed into the resource format string.
		return String.format(mPercentageString, String.valueOf(percentage) + "%");
	}

	public boolean isOwnRecipe(String owner) {
		// False when signed out or when no user object is present.
		return mUserService.isLoggedIn() && mUserService.getUser() != null && TextUtils.equals(mUserService.getUser().getObjectId(), owner);
	}

	public boolean isUserFavoriteRecipe(final String objectId) {
		// Looks up likes by object id instead of reading the recipe's favorite flag.
		return mUserService.isLoggedIn() && mRecipeService.isLikedByCurrentUser(mUserService.getUser(), objectId);
	}

	public class CookbookHeaderHolder extends SocialListViewHolder implements View.OnClickListener {
		ImageView mUserProfilePic;
		TextView mUserName;
		TextView mHeaderText;
		private final View mHeaderLayout;
		private KSUser mOwner;

		public CookbookHeaderHolder(View itemView) {
			super(itemView);
			// Makes the header span every column of the grid; the cast requires a
			// StaggeredGridLayoutManager as the list's layout manager.
			StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) itemView.getLayoutParams();
			layoutParams.setFullSpan(true);
			mUserProfilePic = (ImageView) itemView.findViewById(R.id.user_pic);
			mUserName = (TextView) itemView.findViewById(R.id.user_name);
			mHeaderText = (TextView) itemView.findViewById(R.id.header_text);
			mHeaderLayout = itemView.findViewById(R.id.user_header);
			mHeaderLayout.setOnClickListener(this);
		}

		@Override
		public void bind(SocialDataHolder data, DisplayImageOptions mOptionsForThumbnails, boolean isFavorite) {
			// The header ignores thumbnail options and favorite state, so both bind paths lead to
			// the one-argument version.
			bind(data);
		}

		@Override
		public void bind(SocialDataHolder data) {
			// Needs a non-null cookbook, which header items made by createCookbookHeaderHolder
			// always carry. The owner is kept for onClick.
			mOwner = data.cookbook.getOwner();
			// Hidden when the owner is missing or is the signed-in user.
			if (mOwner != null && !mOwner.isCurrent()) {
				ViewHelper.makeVisible(mHeaderLayout);
				ImageLoaderWrapper.loadUserPictureIfUrlChanged(mOwner.getProfilePictureUrl(), mUserProfilePic);
				mUserName.setText(mOwner.getNickname());
			} else {
				ViewHelper.makeGone(mHeaderLayout);
			}
			updateCookbookDescription(data.cookbook.getDescription());
		}

		@SuppressLint("setTextI18n")
		public void updateCookbookDescription(final String cookbookDescription) {
			if (TextUtils.isEmpty(cookbookDescription)) {
				ViewHelper.makeGone(mHeaderText);
			} else {
				// Wraps the description in quotation marks, e.g. Quick meals becomes "Quick
				// meals"; null or empty hides the text view.
				mHeaderText.setText("\"" + cookbookDescription + "\"");
				ViewHelper.makeVisible(mHeaderText);
			}
		}

		@Override
		public void onClick(final View v) {
			// With no owner the click does nothing.
			if (mOwner != null) {
				ProfileActivity.startFromSocialPage(v.getContext(), mOwner.getObjectId(), mOwner.getNickname(),
						mOwner.getProfilePictureUrl(), "COOKBOOK_HEADER");
			}
		}
	}
}
