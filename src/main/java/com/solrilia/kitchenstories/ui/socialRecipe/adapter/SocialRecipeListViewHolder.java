/*
 * Renders one recipe card in a RecyclerView list and turns taps on the card into adapter calls or
 * events. The constructor binds the views and registers the row click and toolbar menu listeners.
 * bind then fills the image, title, author header, subtitle, draft tint, menu and footer from
 * data.recipe, and keeps that recipe in mRecipe for the click handlers. Clicks pass the row's
 * current adapter position to the shared adapter, which also supplies the draft colour, completion
 * text, favorite state and ownership checks. Because rows are recycled, every visual state that
 * bind sets has a matching reset branch.
 */
package com.solrilia.kitchenstories.ui.socialRecipe.adapter;

import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrilia.kitchenstories.Constants;
import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.event.UserProfileRequestedEvent;
import com.solrilia.kitchenstories.model.UnifiedRecipe;
import com.solrilia.kitchenstories.model.parse.KSUser;
import com.solrilia.kitchenstories.ui.editRecipe.RecipeEditActivity;
import com.solrilia.kitchenstories.ui.util.ImageLoaderWrapper;
import com.solrilia.kitchenstories.ui.util.ViewHelper;
import com.solrilia.kitchenstories.util.NumberHelper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import de.greenrobot.event.EventBus;

public class SocialRecipeListViewHolder extends SocialListViewHolder implements View.OnClickListener,
		Toolbar.OnMenuItemClickListener {

	/**
	 * Each remaining draft step lowers the completion percentage by this amount, so five steps
	 * left gives 0.
	 */
	public static final int PERCENTAGE_PER_STEP = 20;

	@Bind(R.id.toolbar_layout)
	Toolbar mToolbar;

	@Bind(R.id.profile)
	View mProfile;
	@Bind(R.id.separator_line)
	View mProfileSeparator;
	@Bind(R.id.user_pic)
	ImageView mRecipeOwnerPicture;
	@Bind(R.id.user_name)
	TextView mRecipeOwnerName;

	@Bind(R.id.recipe_image)
	ImageView mImage;
	@Bind(R.id.favorite_status)
	ImageView mFavBtn;
	@Bind(R.id.recipe_title)
	TextView mTitle;
	@Bind(R.id.recipe_subtitle)
	TextView mSubtitle;
	@Bind(R.id.recipe_draft)
	TextView mDraft;

	@Bind(R.id.recipe_footer)
	View mFooter;
	@Bind(R.id.favorite_counter)
	TextView mFavoriteNumber;
	@Bind(R.id.cookbook_counter)
	TextView mCookbookNumber;

	private final SocialRecipeListAdapter mAdapter;
	/**
	 * Replaced on every bind call and read by the click and menu handlers. It is null when the
	 * bound data carries no recipe, and in that case bind leaves the views showing their previous
	 * content.
	 */
	private UnifiedRecipe mRecipe;
	/**
	 * True for rows in the own-recipe tab, where the author header is hidden for the current
	 * user's recipes.
	 */
	private final boolean mIsOwnRecipeTabItem;

	public SocialRecipeListViewHolder(View itemView, SocialRecipeListAdapter adapter,
									  boolean isOwnRecipeTabItem) {
		super(itemView);
		this.mAdapter = adapter;
		ButterKnife.bind(this, itemView);
		itemView.setOnClickListener(this);
		mToolbar.setOnMenuItemClickListener(this);
		mIsOwnRecipeTabItem = isOwnRecipeTabItem;
	}

	@Override
	void bind(SocialDataHolder data, DisplayImageOptions mOptionsForThumbnails, boolean isFavorite) {
		mRecipe = data.recipe;

		if (mRecipe != null) {
			// Recipe Image
			if (mRecipe.getDefaultImage() == 0 && TextUtils.isEmpty(mRecipe.getRecipeImage())) {
				ImageLoaderWrapper.loadIfUrlChanged(R.drawable.loading_bg, mImage);

			} else if (mRecipe.getDefaultImage() <= 0 && !TextUtils.isEmpty(mRecipe.getRecipeImage())) {
				ImageLoaderWrapper.smartLoadIfUrlChanged(mRecipe.getRecipeImage(), mOptionsForThumbnails, mImage, "small", "quad");
			} else {
				// Clamps defaultImage into 1..length and converts it to a zero-based index: 3
				// gives index 2, a value above the array length gives the last image, and a
				// negative value with no URL gives index 0.
				ImageLoaderWrapper.loadIfUrlChanged(Constants.DEFAULT_RECIPE_GRID_IMAGES[Math.min(Math.max(1, mRecipe.getDefaultImage()), Constants.DEFAULT_RECIPE_GRID_IMAGES.length) - 1], mImage);
			}

			// Title
			mTitle.setText(mRecipe.getTitle());

			// True only when the recipe has an author and that author's isCurrent returns true.
			boolean isRecipeByCurrentUser = mRecipe.getAuthor() != null && mRecipe.getAuthor().isCurrent();

			// don't show user header in own recipe tab item
			if (mRecipe.getAuthor() != null && !mRecipe.isDraft() && (!isRecipeByCurrentUser || !mIsOwnRecipeTabItem)) {
				// Reached only for a published recipe with an author, and not when the recipe is
				// both the current user's and shown in the own-recipe tab; drafts always hide the
				// header.
				ViewHelper.makeVisible(mProfile, mProfileSeparator);
				ImageLoaderWrapper.loadUserPictureIfUrlChanged(mRecipe.getAuthorImage(), mRecipeOwnerPicture);
				mRecipeOwnerName.setText(mRecipe.getAuthorName());
			} else {
				ViewHelper.makeGone(mProfile, mProfileSeparator);
			}

			// Subtitle & Image Tint
			boolean movable = !TextUtils.isEmpty(data.mFromCookbookId);
			// movable is true when data.mFromCookbookId is non-empty, and it adds the move and
			// remove menu in addMenu.
			if (mRecipe.isDraft()) {
				mImage.setColorFilter(mAdapter.getDraftColor());
				mDraft.setVisibility(View.VISIBLE);

				addMenu(isRecipeByCurrentUser, true, movable);
				// With two draft steps left, 60 is passed to getCompletionString.
				mSubtitle.setText(mAdapter.getCompletionString(
                        calculateCompletionStatus(mRecipe)));

				// hide the footer in draft mode
				mFooter.setVisibility(View.GONE);

			} else {
				// Clears any draft tint left on a recycled row by an earlier bind.
				mImage.setColorFilter(null);
				mDraft.setVisibility(View.GONE);

				addMenu(isRecipeByCurrentUser, false, movable);
				mSubtitle.setText(mRecipe.getSubtitle());

				mFooter.setVisibility(View.VISIBLE);
				setFooterData();
			}
		}
	}

	/**
	 * Both icon branches set a resource, so a recycled row never keeps the favorite state of the
	 * recipe it showed before.
	 */
	private void setFooterData() {
		mFavoriteNumber.setText(NumberHelper.getCountDisplayNumber(mRecipe.getLikeCount()));
		mCookbookNumber.setText(NumberHelper.getCountDisplayNumber(mRecipe.getCookbookCount()));
        if (mAdapter.isUserFavoriteRecipe(mRecipe.getUid())) {
            mFavBtn.setImageResource(R.drawable.ic_li_like_selected);
        } else {
            mFavBtn.setImageResource(R.drawable.ic_li_like);
        }
    }

	private void addMenu(final boolean isRecipeByCurrentUser,
                         final boolean isDraft,
                         final boolean movable) {

		// The toolbar is shown only for the current user's recipes or for movable rows; otherwise
		// it is hidden entirely.
		if (isRecipeByCurrentUser || movable) {
            mToolbar.setVisibility(View.VISIBLE);

            if (mToolbar.getMenu() != null) {
                // inflateMenu appends items, so clearing first keeps a recycled row from
                // collecting items across binds.
                mToolbar.getMenu().clear();
            }

            // top right menu: edit or draft actions for own recipes, move and remove for cookbook items
            if ((mToolbar.getMenu() == null || !mToolbar.getMenu().hasVisibleItems())
                    && mRecipe.getAuthor() != null && mAdapter.isOwnRecipe(mRecipe.getAuthor()
                    .getObjectId())) {
                // After the clear, hasVisibleItems is false, so the adapter's isOwnRecipe check on
                // the author's object id decides whether the draft or edit menu is added.
                mToolbar.inflateMenu(isDraft ? R.menu.menu_card_draft : R.menu.menu_card_edit);
            }
            if (movable) {
                // Appended after the edit or draft items, so an owned recipe that is also movable
                // shows both sets of actions.
                mToolbar.inflateMenu(R.menu.menu_move_and_remove_recipe);
            }

        } else {
            mToolbar.setVisibility(View.GONE);
        }
	}

    /**
     * Zero steps left gives 100 and three give 40; the result is not clamped, so more than five
     * steps give a negative value.
     */
    static int calculateCompletionStatus(UnifiedRecipe recipe) {
        // the complete status is a percentage based on the steps that are left,
        // each step left takes PERCENTAGE_PER_STEP off
        return 100 - recipe.getDraftStepsLeft() * PERCENTAGE_PER_STEP;
    }


	@OnClick(R.id.profile)
	void onItemUserHeaderClick(View v) {
		// Guards against a click arriving while mRecipe is null because no recipe has been bound.
		KSUser owner = mRecipe != null ? mRecipe.getAuthor() : null;
		if (owner != null) {
			EventBus.getDefault().post(new UserProfileRequestedEvent(owner));
		}
	}

    @OnClick(R.id.recipe_favorite)
    public void onToggleFavorite() {
        // The adapter identifies the row by its current position, not by mRecipe.
        mAdapter.toggleFavoriteStatus(getAdapterPosition());
    }

    @OnClick(R.id.recipe_add_to_collection)
    public void onAddToCollection() {
        mAdapter.addRecipeToCollection(getAdapterPosition());
    }

    @Override
	public void onClick(View v) {
        // Row click registered in the constructor; the clicked view is passed on along with the
        // position.
        mAdapter.showDetails(getAdapterPosition(), v);
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.action_edit_recipe:
				// Reads mRecipe, so it expects an earlier bind with a recipe, which is also the
				// only way the edit item gets inflated.
				RecipeEditActivity.start(itemView.getContext(), mRecipe.getUid(), mRecipe.getTitle(), mRecipe.getRecipeImage(), mRecipe.getDefaultImage());
				return true;
            case R.id.action_delete:
                mAdapter.userRequestsItemDelete(getAdapterPosition());
                return true;
            case R.id.action_move:
                mAdapter.userRequestsItemMove(getAdapterPosition());
                return true;
		}
		// Unrecognised item ids fall through to false, which reports the item as unhandled.
		return false;
	}


}
