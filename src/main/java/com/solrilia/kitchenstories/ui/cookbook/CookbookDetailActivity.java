/*
 * Shows the recipes of one cookbook in a SocialRecipeListFragment under a toolbar with a back
 * arrow, and acts on events from the event bus while the screen is started. The cookbook id, title
 * and origin travel in the launching intent. onCreate reads them before it adds the list. The bus
 * subscription lasts from onStart to onStop. Removing a recipe goes through a confirm dialog to
 * RecipeService. Moving one goes to ChooseCookbookActivity for a result. A tap on a cook opens
 * that cook's ProfileActivity.
 */
package com.solrilia.kitchenstories.ui.cookbook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.event.CookbookRecipesLoadedEvent;
import com.solrilia.kitchenstories.event.RecipeDeleteRequestedEvent;
import com.solrilia.kitchenstories.event.RecipeMoveRequestedEvent;
import com.solrilia.kitchenstories.event.UserProfileRequestedEvent;
import com.solrilia.kitchenstories.model.parse.KSUser;
import com.solrilia.kitchenstories.service.api.RecipeService;
import com.solrilia.kitchenstories.service.api.UserService;
import com.solrilia.kitchenstories.ui.base.NavDrawerActivity;
import com.solrilia.kitchenstories.ui.dialog.StandardDialog;
import com.solrilia.kitchenstories.ui.socialRecipe.SocialRecipeListFragment;
import com.solrilia.kitchenstories.ui.user.ProfileActivity;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import javax.inject.Inject;

/**
 * The recipes of one cookbook (lost; written from its callers and its bus index entry): the cookbook's recipe grid
 * under its title. A recipe can be removed from the cookbook or moved to another one, and its cook's profile opened.
 */
public class CookbookDetailActivity extends NavDrawerActivity {
    /**
     * Intent extra keys: launchActivity writes them, and onCreate and onUserRequestsItemMove read
     * them back, so both sides must use these same constants.
     */
    private static final String EXTRA_COOKBOOK_ID = "extra_cookbook_id";
    private static final String EXTRA_TITLE = "extra_title";
    private static final String EXTRA_OPEN_FROM = "extra_open_from";

    /**
     * Filled by mObjectGraph.inject in onCreate; all three are null before that call.
     */
    @Inject RecipeService mRecipeService;
    @Inject UserService mUserService;
    @Inject EventBus mEventBus;
    /**
     * Taken from the intent in onCreate. It filters the loaded-cookbook events and is the source
     * cookbook for both delete and move.
     */
    private String mCookbookId;

    /**
     * Any of the three strings may be null; a null openFrom later falls back to "COOKBOOK" when a
     * recipe is moved.
     */
    public static void launchActivity(Activity activity, String cookbookId, String title, String openFrom) {
        activity.startActivity(new Intent(activity, CookbookDetailActivity.class).putExtra(EXTRA_COOKBOOK_ID, cookbookId)
                .putExtra(EXTRA_TITLE, title).putExtra(EXTRA_OPEN_FROM, openFrom));
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before anything below or in onStart touches the services or the bus.
        mObjectGraph.inject(this);
        setContentView(R.layout.activity_empty_with_toolbar_framed);
        // The id must be read before the fragment is built below, because the list is created for
        // this id.
        mCookbookId = getIntent().getStringExtra(EXTRA_COOKBOOK_ID);
        initPage(PAGE_BACK, getIntent().getStringExtra(EXTRA_TITLE));
        // After recreation the fragment manager restores the list itself; replacing it again would
        // throw away the restored fragment and build a fresh one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container,
                    SocialRecipeListFragment.createCookbookRecipesFragment(mCookbookId), SocialRecipeListFragment.TAG).commit();
        }
    }

    @Override protected void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so the subscriber methods below run only while the
        // activity is started; non-sticky events posted while it is stopped do not reach it.
        mEventBus.register(this);
    }

    @Override protected void onStop() {
        // Unregisters before super.onStop, mirroring the register after super.onStart.
        mEventBus.unregister(this);
        super.onStop();
    }

    /** The cookbook's recipes came in: its title may have changed since the screen was opened. */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onReceiveCookbookRecipes(CookbookRecipesLoadedEvent event) {
        // Every cookbook's load arrives on the same bus, so only an event for this id retitles the
        // bar; TextUtils.equals also copes with a null id, and the action bar may be absent.
        if (TextUtils.equals(event.mCookbook.getObjectId(), mCookbookId) && getSupportActionBar() != null) {
            getSupportActionBar().setTitle(event.mCookbook.getTitle());
        }
    }

    /** Removes the recipe from this cookbook once the user confirms. */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onUserRequestsRecipeDelete(final RecipeDeleteRequestedEvent event) {
        StandardDialog dialog = new StandardDialog();
        // The four string resources are the title, the message and the yes and no labels.
        dialog.setDialogData(5, R.string.dialog_delete_recipe_title, R.string.dialog_delete_recipe_text, R.string.dialog_yes, R.string.dialog_no);
        dialog.setCallback(new StandardDialog.StandardDialogCallbacks() {
            @Override public void onPositiveButtonPressed(int requestCode) {
                // Runs only on Yes: it removes the event's recipe from this cookbook on behalf of
                // the logged-in user. No leaves everything unchanged.
                mRecipeService.deleteRecipeFromCookbook(event.mUnifiedRecipe, mCookbookId, mUserService.getUser().getObjectId());
            }

            @Override public void onNegativeButtonPressed(int requestCode) {
            }
        });
        // Shown through the support fragment manager under StandardDialog.TAG.
        dialog.show(getSupportFragmentManager(), StandardDialog.TAG);
    }

    /** Lets the user choose the cookbook the recipe moves to (a recipe without a craft id is a cook's own). */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onUserRequestsItemMove(RecipeMoveRequestedEvent event) {
        // A recipe whose craft_id is null or "" passes true as its flag. An activity opened
        // without EXTRA_OPEN_FROM reports "COOKBOOK" as the origin. The request code tags the
        // chooser's result.
        ChooseCookbookActivity.moveToCollectionForResult(this, event.mRecipe.id, TextUtils.isEmpty(event.mRecipe.craft_id), mCookbookId,
                getIntent().getStringExtra(EXTRA_OPEN_FROM) == null ? "COOKBOOK" : getIntent().getStringExtra(EXTRA_OPEN_FROM),
                ChooseCookbookActivity.REQUEST_CODE_CHOOSE_COOKBOOK);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onUserProfileRequested(UserProfileRequestedEvent event) {
        // Opens the cook's profile from the user carried by the event, with "COOKBOOK" as the
        // source page.
        KSUser user = event.mUser;
        ProfileActivity.startFromSocialPage(this, user.getObjectId(), user.getNickname(), user.getProfilePictureUrl(), "COOKBOOK");
    }
}
