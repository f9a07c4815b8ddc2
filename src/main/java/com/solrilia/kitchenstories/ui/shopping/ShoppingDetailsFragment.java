/*
 * Shows one shopping list, either for a single recipe or aggregated, as a RecyclerView under a
 * three-image parallax header. The list arrives as a MiniUnifiedShoppingList summary in the
 * arguments. onResume registers on the EventBus and asks ShoppingListService to load the full
 * list, and onShoppingListEvent receives it, then fills the adapter and the header images. Until
 * that full list is held, mShoppingList stays null, no options menu is inflated and the header
 * can't be clicked. Later events keep the bought states in sync, or clear the list and, on phones,
 * leave the page.
 */
package com.solrilia.kitchenstories.ui.shopping;

import android.content.res.Resources;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solrilia.kitchenstories.Constants;
import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.event.ShoppingItemEvent;
import com.solrilia.kitchenstories.event.ShoppingListEvent;
import com.solrilia.kitchenstories.event.TrackEvent;
import com.solrilia.kitchenstories.event.UiClickedEvent;
import com.solrilia.kitchenstories.model.shopping.IngredientShoppingList;
import com.solrilia.kitchenstories.model.shopping.MiniUnifiedShoppingList;
import com.solrilia.kitchenstories.model.shopping.UnifiedShoppingList;
import com.solrilia.kitchenstories.service.api.ShoppingListService;
import com.solrilia.kitchenstories.service.api.UtilityService;
import com.solrilia.kitchenstories.ui.base.BaseFragment;
import com.solrilia.kitchenstories.ui.recipedetail.ConverterDialogFragment;
import com.solrilia.kitchenstories.ui.recipedetail.RecipeDetailActivity;
import com.solrilia.kitchenstories.base.util.ConfigurationUtils;
import com.solrilia.kitchenstories.ui.util.ImageLoaderWrapper;
import com.solrilia.kitchenstories.ui.util.ViewHelper;
import com.solrilia.kitchenstories.ui.util.sharing.ShareManager;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import javax.inject.Inject;

public class ShoppingDetailsFragment extends BaseFragment implements TrackEvent.TrackablePage, View.OnClickListener {
    /**
     * Argument key shared by newInstance, which writes the summary, and onCreate, which reads it
     * back.
     */
    private static final String SHOPPING_LIST = "shoppingList";
    public static final String TAG = ShoppingDetailsFragment.class.getSimpleName();

    @Inject UtilityService mUtilityService;
    @Inject ShareManager mSharingHelper;
    @Inject ShoppingListService mShoppingListService;

    @Bind(R.id.list) RecyclerView mRecyclerView;

    private ImageView mHeaderImage1;
    private ImageView mHeaderImage2;
    private ImageView mHeaderImage3;
    private View mHeaderView;
    private MiniUnifiedShoppingList mMiniShoppingList;
    private ShoppingDetailsAdapter mAdapter;
    /**
     * Full list from the service. It is null until a type 2 list event arrives and null again
     * after a type 3 one, and the null checks below all key on it.
     */
    private UnifiedShoppingList mShoppingList;
    /**
     * True when master and detail are shown side by side. It decides between rebuilding the menu
     * and pressing back.
     */
    private boolean mIsMultipaneMode;

    /**
     * onCreate reads the arguments without a null check, so the fragment has to be built here or
     * through createNew.
     */
    public static ShoppingDetailsFragment newInstance(final MiniUnifiedShoppingList shoppingList) {
        ShoppingDetailsFragment details = new ShoppingDetailsFragment();
        Bundle args = new Bundle(1);
        args.putParcelable(SHOPPING_LIST, shoppingList);
        details.setArguments(args);
        return details;
    }

    /** The first form: the details of the list of that recipe. */
    public static ShoppingDetailsFragment createNew(String recipeUid) {
        // Only recipeUid is filled in. onResume later passes the summary's recipe uid to
        // loadShoppingList when the summary isn't aggregated.
        com.solrilia.kitchenstories.model.sqlite.ShoppingItem list = new com.solrilia.kitchenstories.model.sqlite.ShoppingItem();
        list.recipeUid = recipeUid;
        return newInstance(new MiniUnifiedShoppingList(list));
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before onResume, which is the first place the services are used.
        inject(this);
        Bundle args = getArguments();
        setHasOptionsMenu(true);

        Resources resources = getResources();
        mIsMultipaneMode = resources.getBoolean(R.bool.show_master_detail_multiplane);
        mMiniShoppingList = args.getParcelable(SHOPPING_LIST);
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        // The menu holds share, which reads mShoppingList, so it is inflated only once the full
        // list has loaded.
        if (mShoppingList != null) {
            inflater.inflate(R.menu.menu_shopping_list_details, menu);
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    @Nullable
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The header is inflated but not attached. onViewCreated hands it to the adapter once the
        // RecyclerView is bound.
        mHeaderView = inflater.inflate(R.layout.parallax_recycler_three_image_header, mRecyclerView, false);
        mHeaderImage1 = ButterKnife.findById(mHeaderView, R.id.parallax_header_image_1);
        mHeaderImage2 = ButterKnife.findById(mHeaderView, R.id.parallax_header_image_2);
        mHeaderImage3 = ButterKnife.findById(mHeaderView, R.id.parallax_header_image_3);

        return inflater.inflate(R.layout.fragment_shopping_item_details, container, false);
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        // Binding has to come first, because mRecyclerView is null before it.
        ButterKnife.bind(this, view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new ShoppingDetailsAdapter(getContext());
        mAdapter.setParallaxHeader(mHeaderView, mRecyclerView);

        mRecyclerView.setAdapter(mAdapter);

        Point screenSize = ConfigurationUtils.getScreenSize(getActivity());
        int adjustedWidth = screenSize.x;
        // Header height is the smaller of the screen width and 40% of the screen height, then
        // capped at 180 as converted by getPixelByDensity. For example, a 1080 by 1920 screen
        // gives 768, which stays unless the converted cap is lower.
        int adjustedHeight = (int)(screenSize.y * 0.4f);

        ViewGroup.LayoutParams layoutParams = mHeaderView.getLayoutParams();
        layoutParams.height = adjustedHeight > adjustedWidth ? adjustedWidth : adjustedHeight;

        int maxHeight = ViewHelper.getPixelByDensity(getResources(), 180);
        if(maxHeight < layoutParams.height) {
            layoutParams.height = maxHeight;
        }
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onClickDelete(UiClickedEvent event) {
        // Other UiClickedEvent ids are ignored here.
        if (event.mId == R.id.btn_delete) {
            mShoppingListService.deleteShoppingList(mMiniShoppingList.getRecipeUid());
            TrackEvent.event("BUTTON_DELETE").add("RECIPE", mMiniShoppingList.getRecipeUid()).post();

            // re-create options menu
            if (mIsMultipaneMode) {
                // Only in multipane mode does the page stay on screen, so only there does its menu
                // need rebuilding.
                getActivity().invalidateOptionsMenu();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        boolean result;

        if (item.getItemId() == R.id.action_converter) {
            ConverterDialogFragment dialogFragment = new ConverterDialogFragment();
            dialogFragment.show(getActivity().getSupportFragmentManager(), ConverterDialogFragment.TAG);
            TrackEvent.event("BUTTON_CONVERTER").post();
        } else if (item.getItemId() == R.id.action_share) {
            // Share is in the menu only once mShoppingList is set, so getRecipeUid has a list to
            // read.
            TrackEvent.event("BUTTON_SHARE").add("OPEN_FROM", "PAGE_SHOPPING_LIST").add("RECIPE", mShoppingList.getRecipeUid()).post();
            mSharingHelper.shareShoppingList(mShoppingList);
        } else {
            // Items not handled here go to BaseFragment and its answer is returned as is. The two
            // handled items report true.
            result = super.onOptionsItemSelected(item);
            return result;
        }

        result = true;
        return result;
    }

    @Override
    public void onResume() {
        super.onResume();

        getActivity().setTitle(R.string.navigation_shopping_list);
        // EventBus rejects a second register of the same subscriber, hence the check. Registering
        // before the load calls below lets the reply reach this fragment.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this); // the answer comes on this bus at once (BaseFragment.onPause unregisters)
        }
        // Loading is skipped once a list is held, so the page reuses it when it resumes. An
        // aggregated summary loads the combined list, and any other summary loads by recipe uid.
        if(mShoppingList == null) {
            if(mMiniShoppingList.isAggregated()) {
                mShoppingListService.loadAggregatedShoppingList();
            } else {
                mShoppingListService.loadShoppingList(mMiniShoppingList.getRecipeUid());
            }
        }
    }

    @Override
    public String getPageName() {
        return "PAGE_SHOPPING_LIST";
    }

    @Override
    public String getOpenFrom() {
        return null;
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onShoppingListEvent(ShoppingListEvent event) {
        if (event.mEventType == 3) { // shopping list has been deleted
            // Clearing the list makes onCreateOptionsMenu skip the menu and lets a later type 2
            // event set a list again.
            mShoppingList = null;

            // go back if we are in phone mode
            if (!mIsMultipaneMode) {
                getActivity().onBackPressed();
            }
        } else if (event.mEventType == 2) {
            // A type 2 event is taken only while no list is held, so later ones don't replace or
            // rebind the loaded list.
            if(mShoppingList == null) {
                mShoppingList = event.mShoppingList;

                mAdapter.shoppingListLoaded(mShoppingList);
                int imageUrlCount = mShoppingList.getImageUrlCount();
                // The first header image is always shown, the second only with more than one image
                // URL and the third with more than two. For example, a count of 2 shows two images
                // and hides the third.
                loadImage(mHeaderImage1, mShoppingList.getDefaultRecipeImage(0), mShoppingList.getImageUrl(0), true);
                loadImage(mHeaderImage2, mShoppingList.getDefaultRecipeImage(1), mShoppingList.getImageUrl(1), imageUrlCount > 1);
                loadImage(mHeaderImage3, mShoppingList.getDefaultRecipeImage(2), mShoppingList.getImageUrl(2), imageUrlCount > 2);

                // The header opens the recipe only when the list has a recipe uid.
                if(!TextUtils.isEmpty(mShoppingList.getRecipeUid())) {
                    mHeaderView.setOnClickListener(this);
                }
            }
        }
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onShoppingItemEvent(ShoppingItemEvent event) {
        // The position is checked against the ingredient count. This drops events that arrive
        // before the list has loaded and events that are out of range.
        if(mShoppingList != null && event.mIngredientPosition >= 0 && event.mIngredientPosition < mShoppingList.getIngredients().size()) {
            // keep the loaded list in sync with the changed bought state
            IngredientShoppingList ingredient = (IngredientShoppingList) mShoppingList.getIngredients().get(event.mIngredientPosition);
            ingredient.setBoughtState(event.mBoughtState);
        }
    }

    private void loadImage(ImageView headerImage, int defaultImage, String imageUrl, boolean isVisible) {
        if(isVisible) {
            headerImage.setVisibility(View.VISIBLE);
            // A positive default image, or an empty URL, selects a bundled picture. The index is
            // clamped to 1..length and then made zero-based, so 0 gives index 0 and a value above
            // the array length gives the last entry.
            if(defaultImage > 0 || TextUtils.isEmpty(imageUrl)) {
                int usedDefaultImage = Math.min(Math.max(1, defaultImage), Constants.DEFAULT_RECIPE_IMAGES.length) - 1;
                int resource = Constants.DEFAULT_RECIPE_IMAGES[usedDefaultImage];
                ImageLoaderWrapper.loadIfUrlChanged(resource, headerImage);
            } else {
                ImageLoaderWrapper.smartLoadIfUrlChanged(imageUrl, null, headerImage, "small", "quad");
            }
        } else {
            headerImage.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(final View v) {
        // This is only reachable after a list has loaded, since onShoppingListEvent is what sets
        // the listener.
        RecipeDetailActivity.launchFromShoppingList(getActivity(), mShoppingList);
    }
}
