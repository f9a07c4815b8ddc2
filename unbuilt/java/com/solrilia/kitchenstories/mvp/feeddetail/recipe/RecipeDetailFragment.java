/*
 * Shows one recipe as a fragment. It builds its arguments from a full or mini recipe and creates a
 * RecipeDetailPresenter in onCreate. It then acts as the view that presenter drives, filling the
 * background image and a RecipeDetailAdapter list and opening dialogs, login, video, collection
 * and note screens when asked. Menu taps are forwarded to the presenter, and onResume and onPause
 * pass the lifecycle on to it. The OPEN_FROM argument is read through getOpenFromAndReplace and
 * then overwritten with SWIPE, so the original source is reported only to the first request.
 */
package com.solrilia.kitchenstories.mvp.feeddetail.recipe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.feed.base.MiniRecipe;
import com.solrilia.kitchenstories.model.feed.recipe.Recipe;
import com.solrilia.kitchenstories.mvp.feeddetail.FeedDetailFragment;
import com.solrilia.kitchenstories.mvp.feeddetail.recipe.adapter.RecipeDetailAdapter;
import com.solrilia.kitchenstories.ui.base.BaseActivity;
import com.solrilia.kitchenstories.ui.cookbook.ChooseCookbookActivity;
import com.solrilia.kitchenstories.ui.note.TakeNoteActivity;
import com.solrilia.kitchenstories.ui.note.TakeNoteFragment;
import com.solrilia.kitchenstories.ui.recipedetail.ConverterDialogFragment;
import com.solrilia.kitchenstories.ui.recipedetail.ServingsDialogFragment;
import com.solrilia.kitchenstories.ui.signup.LoginActivity;
import com.solrilia.kitchenstories.base.util.ConfigurationUtils;
import com.solrilia.kitchenstories.ui.util.ImageLoaderWrapper;
import com.solrilia.kitchenstories.ui.util.SnackbarHelper;
import com.solrilia.kitchenstories.ui.video.VideoPlayerActivity;
import com.solrilia.kitchenstories.util.RecipeHelper;

public class RecipeDetailFragment extends FeedDetailFragment implements RecipeDetailContract.RecipeDetailView {

    private static final String EXTRA_RECIPE = "EXTRA_RECIPE";
    private static final String EXTRA_MINI_RECIPE = "EXTRA_MINI_RECIPE";
    private static final String EXTRA_SINGLE = "EXTRA_SINGLE";

    private RecipeDetailContract.PresenterMethods mPresenter;

    private RecipeDetailAdapter mAdapter;

    @Bind(R.id.fragment_recipe_details_background) ImageView mBackground;

    /**
     * When addToQueue is false the given openFrom is ignored and SWIPE is stored; singleItem is
     * later read by onPrepareOptionsMenu to hide the next action.
     */
    public static RecipeDetailFragment createFragment(Recipe recipe, String openFrom, boolean addToQueue, boolean singleItem) {
        RecipeDetailFragment fragment = new RecipeDetailFragment();
        Bundle args = new Bundle(3);
        args.putParcelable(EXTRA_RECIPE, recipe);
        if (addToQueue) {
            args.putString("OPEN_FROM", openFrom);
        } else {
            args.putString("OPEN_FROM", "SWIPE");
        }
        args.putBoolean(EXTRA_SINGLE, singleItem);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A mini recipe always marks the fragment as single, so the next action is never shown for it,
     * and onCreate builds the presenter from the mini recipe because EXTRA_RECIPE is absent.
     */
    public static RecipeDetailFragment createFragment(MiniRecipe recipe, String openFrom) {
        RecipeDetailFragment fragment = new RecipeDetailFragment();
        Bundle args = new Bundle(3);
        args.putParcelable(EXTRA_MINI_RECIPE, recipe);
        args.putString("OPEN_FROM", openFrom);
        args.putBoolean(EXTRA_SINGLE, true);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Which presenter constructor runs depends on whether a full recipe was passed;
        // savedInstanceState is handed to either constructor.
        Recipe fullRecipe = getArguments().getParcelable(EXTRA_RECIPE);
        if (fullRecipe == null) {
            // only a mini recipe was passed
            mPresenter = new RecipeDetailPresenter(this, (MiniRecipe) getArguments().getParcelable(EXTRA_MINI_RECIPE), savedInstanceState);
        } else {
            // inflate a filtered full recipe before handing it to the presenter
            if (fullRecipe.isFiltered) {
                RecipeHelper.inflateFilteredRecipe(fullRecipe);
            }
            mPresenter = new RecipeDetailPresenter(this, fullRecipe, savedInstanceState);
        }
        // Injection through the base class object graph happens after construction, so the
        // presenter's injected members are not yet set inside its constructor.
        mObjectGraph.inject(mPresenter);

        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // With no image URL the loading_bg drawable is shown right away and no post is needed.
        if (TextUtils.isEmpty(mPresenter.getRecipeImage())) {
            ImageLoaderWrapper.loadIfUrlChanged(R.drawable.loading_bg, mBackground);
        } else {
            // need to wait for layout to get width/height. will get set when layout complete.
            mBackground.post(
                    new Runnable() {
                        @Override
                        public void run() {
                            ImageLoaderWrapper.smartLoadIfUrlChanged(mPresenter.getRecipeImage(), mPresenter.getOptionsForImages(),
                                    mBackground, mBackground.getWidth(), mBackground.getHeight());
                        }
                    }
            );
        }

        // The adapter is created here, after the view exists, so updateServingsCount and
        // recipeChanged rely on onViewCreated having run.
        mAdapter = new RecipeDetailAdapter(mPresenter);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.onPause();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // When the recipe is not valid nothing is inflated, which is why onPrepareOptionsMenu
        // checks each findItem result for null; invalidateOptionMenu after recipeChanged lets the
        // menu appear once a recipe arrives.
        if (mPresenter.hasValidRecipe()) {
            // only need menu if recipe is loaded
            inflater.inflate(R.menu.menu_recipe_details, menu);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuItem action;
        action = menu.findItem(R.id.action_like);
        if (action != null) {
            // The like icon reflects the presenter's current favourite state each time the menu is
            // prepared.
            action.setIcon(mPresenter.isFavorite() ? R.drawable.ic_like_selected : R.drawable.ic_like);
        }
        action = menu.findItem(R.id.action_edit_recipe);
        if (action != null) {
            action.setVisible(false);
        }
        action = menu.findItem(R.id.action_next);
        if (action != null) {
            // Next is hidden for single items; the default of false shows it when the flag is
            // absent.
            action.setVisible(!getArguments().getBoolean(EXTRA_SINGLE, false));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every listed id counts as handled, including delete, edit and move, which do nothing
        // here; only other ids go to the superclass.
        boolean eaten = true;

        switch (item.getItemId()) {
            case R.id.action_share:
                mPresenter.share();
                break;
            case R.id.action_next:
                mPresenter.randomNextItem();
                break;
            case R.id.action_feedback:
                mPresenter.feedback();
                break;
            case R.id.action_delete:
                break;
            case R.id.action_edit_recipe:
                break;
            case R.id.action_move:
                break;
            case R.id.action_like:
                mPresenter.toggleLikeStatus();
                break;
            case R.id.action_collect:
                mPresenter.add2Collection();
                break;
            case R.id.action_timer:
                ((BaseActivity) getActivity()).toggleTimer();
                break;
            case R.id.action_note:
                takeNote();
                break;
            default:
                eaten = super.onOptionsItemSelected(item);
                break;
        }

        return eaten;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_recipe_detail;
    }

    @Override
    public void startVideo(String recipeVideoLink, String videoId) {
        VideoPlayerActivity.start(getActivity(), recipeVideoLink, videoId, "PAGE_RECIPE_DETAIL");
    }

    @Override
    public void showServingsChooser(String id, int servings) {
        ServingsDialogFragment dialogFragment = ServingsDialogFragment.create(id, servings);
        dialogFragment.show(getActivity().getSupportFragmentManager(), ServingsDialogFragment.TAG);
    }

    @Override
    public void updateServingsCount(int servings) {
        mAdapter.updateServingsCount(servings);
    }

    @Override
    public void showConverter() {
        ConverterDialogFragment dialogFragment = new ConverterDialogFragment();
        dialogFragment.show(getActivity().getSupportFragmentManager(), ConverterDialogFragment.TAG);
    }

    @Override
    public void startLogin(@StringRes int reasonId) {
        // Request code 1 is passed along with the reason string resource id.
        LoginActivity.start(getActivity(), 1, reasonId);
    }

    @Override
    public void startAdd2Collection(Recipe recipe) {
        // Request code 4711 is the one onActivityResult checks to show the cookbook message.
        ChooseCookbookActivity.addToCollectionForResult(getActivity(), recipe.craft_id, false, "NAV", 4711);
    }

    @Override
    public void invalidateOptionMenu() {
        getActivity().supportInvalidateOptionsMenu();
    }

    @Override
    public String getOpenFromAndReplace() {
        // returns the stored open-from source once; later calls report "SWIPE"
        Bundle arguments = getArguments();
        // The finally block runs after the return value is read, so for example a first call with
        // OPEN_FROM set to FEED returns FEED and leaves SWIPE, which every later call returns.
        try {
            return arguments.getString("OPEN_FROM");
        } finally {
            arguments.putString("OPEN_FROM", "SWIPE");
        }
    }

    @Override
    public void recipeChanged(Recipe recipe) {
        // The adapter gets the new recipe and the menu is rebuilt, since whether the menu exists
        // and which like icon it shows depend on the recipe.
        mAdapter.setRecipe(recipe);
        invalidateOptionMenu();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter writes its state into the same bundle that is later passed back to
        // onCreate and handed to the presenter constructor.
        mPresenter.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    public void tryTrackingRecipe(int trackingIntention) {
        mPresenter.tryTrackingRecipe(trackingIntention);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result from the collection request carrying a cookbook message is
        // consumed; the snackbar appears only when the host is a BaseActivity, and any other
        // result goes to the superclass.
        if (requestCode == 4711 && resultCode == Activity.RESULT_OK && data.hasExtra("activity_result_cookbook_message")) {
            if (getActivity() instanceof BaseActivity) {
                SnackbarHelper.show(((BaseActivity) getActivity()), data.getStringExtra("activity_result_cookbook_message"));
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void takeNote() {
        Recipe recipe = mPresenter.getRecipe();
        // Tablets show the note screen as a dialog fragment and phones start TakeNoteActivity;
        // both receive the recipe's craft_id under extra_recipe_uid.
        if (ConfigurationUtils.isTablet(getActivity())) {
            TakeNoteFragment fragment = new TakeNoteFragment();
            Bundle args = new Bundle();
            args.putString("extra_recipe_uid", recipe.craft_id);
            fragment.setArguments(args);
            fragment.show(getFragmentManager(), TakeNoteFragment.TAG);
        } else {
            Intent intent = new Intent(getActivity(), TakeNoteActivity.class);
            intent.putExtra("extra_recipe_uid", recipe.craft_id);
            startActivity(intent);
        }
    }

    public String getRecipeId() {
        // Returns an empty string rather than null while the presenter holds no recipe.
        return mPresenter.getRecipe() == null ? "" : mPresenter.getRecipe().craft_id;
    }
}
