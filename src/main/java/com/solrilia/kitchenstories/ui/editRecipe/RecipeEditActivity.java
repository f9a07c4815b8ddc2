/*
 * Builds the editor screen: the recipe list under a parallax cover image, plus a delegate chosen
 * by a split-screen resource. The delegate handles section clicks, results from section editors
 * and saved state. Each resume registers on the default EventBus and asks RecipeService for the
 * recipe. The loaded event then feeds both the adapter and the delegate, and a saved event
 * refreshes the adapter and sets RESULT_OK. Registration follows resume and pause, so events
 * posted while paused are not received here.
 */
package com.solrilia.kitchenstories.ui.editRecipe;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.event.RecipeItemClickedEvent;
import com.solrilia.kitchenstories.event.RecipeLoadedEvent;
import com.solrilia.kitchenstories.event.RecipeSavedEvent;
import com.solrilia.kitchenstories.service.api.RecipeService;
import com.solrilia.kitchenstories.ui.base.NavDrawerActivity;
import com.solrilia.kitchenstories.ui.util.ImageLoaderWrapper;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import javax.inject.Inject;

/**
 * The recipe editor's hub (written from its callers: the yeah screen, the recipe detail, the social
 * recipe list, RecipeEditSplitDelegate and the bus index): the recipe's cover over the list of its
 * sections. A section opens its editor (a screen of its own, or beside the list on a split screen)
 * through the split delegate, which saves what comes back.
 */
public class RecipeEditActivity extends NavDrawerActivity {

    /**
     * Filled by the object graph in onCreate, so it cannot be used before inject runs.
     */
    @Inject RecipeService mRecipeService;
    RecipeEditAdapter mAdapter;
    ImageView mHeaderImage;
    private RecipeEditSplitDelegate mDelegate;
    /** The bus the list rows and the recipe service post on. */
    private final EventBus mRecipeBus = EventBus.getDefault();

    public static void start(Context context, String recipeId, String title, String imageUrl, int defaultImage) {
        context.startActivity(getStartIntent(context, recipeId, title, imageUrl, defaultImage));
    }

    public static void startForResult(Activity activity, String recipeId, String title, String imageUrl, int defaultImage, int requestCode) {
        activity.startActivityForResult(getStartIntent(activity, recipeId, title, imageUrl, defaultImage), requestCode);
    }

    private static Intent getStartIntent(Context context, String recipeId, String title, String imageUrl, int defaultImage) {
        return new Intent(context, RecipeEditActivity.class).putExtra(RecipeEditConstants.EXTRA_ID, recipeId)
                .putExtra(RecipeEditConstants.EXTRA_TITLE, title).putExtra(RecipeEditConstants.EXTRA_IMAGE_URL, imageUrl)
                .putExtra(RecipeEditConstants.EXTRA_DEFAULT_IMAGE, defaultImage);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first: the delegate below is built with mRecipeService.
        mObjectGraph.inject(this);
        setContentView(R.layout.activity_edit_recipe);
        Intent intent = getIntent();
        initPage(PAGE_BACK, intent.getStringExtra(RecipeEditConstants.EXTRA_TITLE));
        // A boolean resource, so the choice follows the device configuration. It sets both the
        // adapter's mode and the delegate type.
        boolean isSplitScreen = getResources().getBoolean(R.bool.recipe_edit_split_screen);
        RecyclerView list = (RecyclerView) findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(this));
        // Inflated against the list but not attached, so it gets the list's layout params and the
        // adapter can place it as a header.
        mHeaderImage = (ImageView) getLayoutInflater().inflate(R.layout.header_edit_recipe, list, false);
        ImageLoaderWrapper.loadRecipeImage(mHeaderImage, intent.getStringExtra(RecipeEditConstants.EXTRA_IMAGE_URL),
                intent.getIntExtra(RecipeEditConstants.EXTRA_DEFAULT_IMAGE, 1));
        mAdapter = new RecipeEditAdapter(this, intent.getStringExtra(RecipeEditConstants.EXTRA_TITLE), isSplitScreen);
        mAdapter.setParallaxHeader(mHeaderImage, list);
        list.setAdapter(mAdapter);
        // Only the split delegate receives savedInstanceState when it is built.
        mDelegate = isSplitScreen ? new RecipeEditSplitDelegate.SplittedDelegate(mRecipeService, savedInstanceState)
                : new RecipeEditSplitDelegate.UnsplittedDelegate(mRecipeService);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The delegate resumes before bus registration and before the load request, so it is ready
        // when recipeLoaded arrives. loadRecipe runs on every resume, which refreshes the list
        // after returning from a section editor.
        mDelegate.onResume(this);
        mRecipeBus.register(this);
        mRecipeService.loadRecipe(getIntent().getStringExtra(RecipeEditConstants.EXTRA_ID), true);
    }

    @Override
    protected void onPause() {
        // Unregistering comes before the delegate pauses, so no event reaches a paused delegate.
        mRecipeBus.unregister(this);
        mDelegate.onPause();
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Runs after super so the delegate writes into the same bundle.
        mDelegate.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data stop here, so the delegate only sees OK
        // results that carry an intent.
        if (resultCode == RESULT_OK && data != null) {
            mDelegate.onActivityResult(requestCode, data);
        }
    }

    /**
     * Delivered on the main thread because it updates the adapter. The adapter is updated first,
     * then the delegate.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void recipeLoaded(RecipeLoadedEvent event) {
        mAdapter.recipeLoaded(event.mRecipe);
        mDelegate.recipeLoaded(event.mRecipe);
    }

    /**
     * No thread mode is given, so this runs on the posting thread. The delegate receives only the
     * clicked item's type.
     */
    @Subscribe
    public void onListItemClicked(RecipeItemClickedEvent event) {
        mDelegate.onListItemClicked(event.mItemType);
    }

    /** A saved section shows in the list; the caller (the recipe detail) reloads the recipe. */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onRecipeSaved(RecipeSavedEvent event) {
        mAdapter.recipeLoaded(event.mRecipe);
        // Set only on a save, so a caller that used startForResult gets RESULT_CANCELED when
        // nothing was saved.
        setResult(RESULT_OK);
    }
}
