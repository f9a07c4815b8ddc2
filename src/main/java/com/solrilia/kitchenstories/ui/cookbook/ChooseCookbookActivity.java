/*
 * Shows a bottom sheet where the user picks a cookbook to save a recipe to, move it to or publish
 * it in, and returns the outcome to the caller. Callers start it through the static ForResult
 * helpers, which pack the mode, recipe id, social flag, source cookbook and origin into the
 * intent. onResume asks RecipeService to load the recipe, and the RecipeLoadedEvent then builds
 * the sheet and requests the user's cookbooks. A choice made in the sheet or a REQUEST_CODE result
 * reaches saveRecipeToCookbook, which performs the operation, sets the result and tracks it.
 * Dismissing the sheet finishes the activity, tracking an abort unless a save caused the
 * dismissal.
 */
package com.solrilia.kitchenstories.ui.cookbook;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.event.CookbookSelectedEvent;
import com.solrilia.kitchenstories.event.RecipeLoadedEvent;
import com.solrilia.kitchenstories.event.TrackEvent;
import com.solrilia.kitchenstories.event.TrackEventBuilder;
import com.solrilia.kitchenstories.event.UiClickedEvent;
import com.solrilia.kitchenstories.event.UsersCookbooksLoadedEvent;
import com.solrilia.kitchenstories.model.UnifiedCookbook;
import com.solrilia.kitchenstories.model.UnifiedRecipe;
import com.solrilia.kitchenstories.service.api.RecipeService;
import com.solrilia.kitchenstories.service.api.UserService;
import com.solrilia.kitchenstories.ui.base.BaseActivity;
import com.solrilia.kitchenstories.ui.editRecipe.RecipeShareActivity;
import com.solrilia.kitchenstories.base.util.ConfigurationUtils;
import com.solrilia.kitchenstories.util.APILevelHelper;
import com.flipboard.bottomsheet.BaseViewTransformer;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.flipboard.bottomsheet.OnSheetDismissedListener;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Inject;

public class ChooseCookbookActivity extends BaseActivity {
    /**
     * Result extra carrying a success message; it is set for the save and move modes, not for
     * publish.
     */
    public static final String ACTIVITY_RESULT_COOKBOOK_MESSAGE = "activity_result_cookbook_message";
    public static final int REQUEST_CODE_CHOOSE_COOKBOOK = 4711;
    @Retention(RetentionPolicy.SOURCE)
    public @interface SaveToCookbookType {
    }

    /**
     * Saved-state key for whether the sheet was expanded; it is read back in onCreate.
     */
    private static final String BUNDLE_IS_EXPANDEN = "isExpanded";
    private static final String EXTRA_CHOOSER_TYPE = "extra_chooser_type";
    private static final String EXTRA_RECIPE_ID = "recipeId";
    private static final String EXTRA_OPEN_FROM = "openFrom";
    private static final String EXTRA_IS_SOCIAL_RECIPE = "isSocialRecipe";
    private static final String EXTRA_MOVE_FROM_COOKBOOK = "moveFromCookbook";

    /**
     * A RESULT_OK result for this code carries a cookbook id and title and is saved as if it had
     * been picked in the sheet.
     */
    static final int REQUEST_CODE = 1;
    /**
     * Chooser modes kept in EXTRA_CHOOSER_TYPE; trackAbort and trackPage throw
     * IllegalArgumentException for any other value.
     */
    static final int TYPE_SAVE_TO_COOKBOOK = 1;
    static final int TYPE_MOVE_TO_COOKBOOK = 2;
    static final int TYPE_PUBLISH_RECIPE = 3;

    @Bind(R.id.bottomsheet) public BottomSheetLayout mBottomSheetLayout;

    @Inject protected UserService mUserService;
    @Inject protected RecipeService mRecipeService;

    /**
     * Stays null until RecipeLoadedEvent arrives; onResume uses null to decide whether to load,
     * and saveRecipeToCookbook does nothing with it but dismiss the sheet while it is null.
     */
    private UnifiedRecipe mRecipe;
    private int mSaveToCookbookType;
    /**
     * Created in onRecipeLoaded; cookbooksLoaded touches it only while the sheet is showing.
     */
    private ChooseCookbookBottomSheetLayout mChooseCookbookBottomSheetLayout;
    private String mMoveFromCookbookId;
    private String mOpenFrom = null;
    /**
     * Cleared before a save dismisses the sheet, so that the dismiss listener does not record that
     * choice as an abort.
     */
    private boolean mShouldTrackDismiss = true;
    /**
     * True only on a fresh start, so the page view is not tracked again after the activity is
     * recreated.
     */
    private boolean isTrackPage = false;
    /**
     * Restored from saved state and consumed the first time the sheet reaches PEEKED.
     */
    private boolean isExpanded = false;

    /**
     * Save mode with no source cookbook; the caller's onActivityResult receives requestCode.
     */
    public static void addToCollectionForResult(FragmentActivity activity, String recipeId, boolean isSocial, @NonNull String openFrom, int requestCode) {
        Intent intent = createIntent(activity, TYPE_SAVE_TO_COOKBOOK, openFrom, recipeId, isSocial, null);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void saveToCollectionForResult(FragmentActivity activity, @NonNull UnifiedRecipe recipe, @NonNull String openFrom, int requestCode) {
        addToCollectionForResult(activity, recipe.getUid(), recipe.isSocialRecipe(), openFrom, requestCode);
    }

    public static void moveToCollectionForResult(FragmentActivity activity, String recipeId, boolean isSocial, @NonNull String moveFromCookbookId, @NonNull String openFrom, int requestCode) {
        Intent intent = createIntent(activity, TYPE_MOVE_TO_COOKBOOK, openFrom, recipeId, isSocial, moveFromCookbookId);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * openFrom is null here, so the publish events carry no OPEN_FROM value.
     */
    public static void publishRecipeForResult(FragmentActivity activity, @NonNull UnifiedRecipe recipe, int requestCode) {
        Intent intent = createIntent(activity, TYPE_PUBLISH_RECIPE, null, recipe.getUid(), recipe.isSocialRecipe(), null);
        activity.startActivityForResult(intent, requestCode);
    }

    private static Intent createIntent(Context context, int toCookbookType, String openFrom, String recipeId, boolean isSocial, String moveFromCookbookId) {
        Intent intent = new Intent(context, ChooseCookbookActivity.class);
        intent.putExtra(EXTRA_CHOOSER_TYPE, toCookbookType);
        intent.putExtra(EXTRA_OPEN_FROM, openFrom);
        intent.putExtra(EXTRA_RECIPE_ID, recipeId);
        intent.putExtra(EXTRA_IS_SOCIAL_RECIPE, isSocial);
        intent.putExtra(EXTRA_MOVE_FROM_COOKBOOK, moveFromCookbookId);
        return intent;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here, before onResume or any event handler can read mUserService or
        // mRecipeService.
        mObjectGraph.inject(this);
        setContentView(R.layout.activity_choose_cookbook);
        // Binding must follow setContentView so that R.id.bottomsheet exists.
        ButterKnife.bind(this);
        Intent startIntent = getIntent();

        // On Lollipop and later, content is laid out behind the status bar; onRecipeLoaded later
        // offsets views by the status bar height.
        if (APILevelHelper.isAPILevelMinimal(Build.VERSION_CODES.LOLLIPOP)) {
            findViewById(R.id.bottomsheet).setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        setTimerPosition(false);

        // A missing extra falls back to save mode.
        mSaveToCookbookType = startIntent.getIntExtra(EXTRA_CHOOSER_TYPE, TYPE_SAVE_TO_COOKBOOK);
        mOpenFrom = startIntent.getStringExtra(EXTRA_OPEN_FROM);
        mMoveFromCookbookId = startIntent.getStringExtra(EXTRA_MOVE_FROM_COOKBOOK);

        if (savedInstanceState == null) {
            isTrackPage = true;
        } else {
            isExpanded = savedInstanceState.getBoolean(BUNDLE_IS_EXPANDEN);
        }
        // The peek position is half the screen height, for example 960 px on a 1920 px tall
        // screen.
        if (getResources().getBoolean(R.bool.use_expanded_peek_sheet_size))
            mBottomSheetLayout.setPeekSheetTranslation(ConfigurationUtils.getScreenSize(this).y * 0.5f);
    }

    @Override protected void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so the @Subscribe handlers get events only while
        // the activity is started.
        de.greenrobot.event.EventBus.getDefault().register(this);
    }

    @Override protected void onStop() {
        de.greenrobot.event.EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override protected void onResume() {
        super.onResume();

        // The load is requested on each resume until the recipe arrives; with no recipe id the
        // activity closes at once.
        if (mRecipe == null) {
            Intent intent = getIntent();
            String recipeId = intent.getStringExtra(EXTRA_RECIPE_ID);
            if (recipeId == null) {
                finish();
            } else {
                mRecipeService.loadRecipe(recipeId, intent.getBooleanExtra(EXTRA_IS_SOCIAL_RECIPE, false));
            }
        }
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code or result is passed on to BaseActivity.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            saveRecipeToCookbook(data.getStringExtra("ACTIVITY_RESULT_COOKBOOK_ID"), data.getStringExtra("ACTIVITY_RESULT_COOKBOOK_TITLE"));
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void trackAbort() {
        // Returns early when the sheet was dismissed by a save.
        if (!mShouldTrackDismiss) return;

        String trackString;
        switch (mSaveToCookbookType) {
            case TYPE_SAVE_TO_COOKBOOK:
                trackString = "BUTTON_ABORT_SAVING_RECIPE_TO_COOKBOOK";
                break;
            case TYPE_MOVE_TO_COOKBOOK:
                trackString = "BUTTON_ABORT_MOVING_RECIPE_TO_COOKBOOK";
                break;
            case TYPE_PUBLISH_RECIPE:
                trackString = "BUTTON_ABORT_PUBLISHING_RECIPE_TO_COOKBOOK";
                break;
            default:
                throw new IllegalArgumentException("Invalid SaveToCookbookType");
        }
        TrackEvent.event(trackString)
                .addRecipe(mRecipe)
                .post();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onUiClicked(UiClickedEvent event) {
        // The info bar toggles between peeked and expanded; any other sheet state is left
        // unchanged.
        if (event.mId == R.id.info_bar) {
            if (mBottomSheetLayout.getState() == BottomSheetLayout.State.PEEKED)
                mBottomSheetLayout.expandSheet();
            else if (mBottomSheetLayout.getState() == BottomSheetLayout.State.EXPANDED)
                mBottomSheetLayout.peekSheet();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void cookbooksLoaded(UsersCookbooksLoadedEvent event) {
        // Lists for other users are ignored, as are lists that arrive while no sheet is showing.
        if (mBottomSheetLayout.isSheetShowing() && event.mUser.isCurrent()) {
            mChooseCookbookBottomSheetLayout.setCookbooks(event.cookbookList);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onCookbookSelected(CookbookSelectedEvent event) {
        saveRecipeToCookbook(event.mCookbook.getObjectId(), event.mCookbook.getTitle());
    }

    @Override protected void onSaveInstanceState(Bundle outState) {
        // Stores true only if the sheet is expanded at the moment state is saved.
        outState.putBoolean(BUNDLE_IS_EXPANDEN, (mBottomSheetLayout.getState() == BottomSheetLayout.State.EXPANDED));
        super.onSaveInstanceState(outState);
    }

    private void saveRecipeToCookbook(String cookbookId, String cookbookTitle) {
        if (mBottomSheetLayout != null) {
            // The flag must be cleared before dismissSheet, because the dismiss listener reads it
            // in trackAbort; that listener still finishes the activity.
            mShouldTrackDismiss = false;
            mBottomSheetLayout.dismissSheet();
        }

        if (mRecipe != null) {
            String trackString = null;
            // Save and move return RESULT_OK with a message built from the recipe title and the
            // cookbook title; the activity is closed by the dismiss listener.
            if (mSaveToCookbookType == TYPE_SAVE_TO_COOKBOOK) {
                mRecipeService.saveRecipeToCookbook(mRecipe, cookbookId, mUserService.getUser().getObjectId());
                trackString = "BUTTON_SAVE_RECIPE_TO_COOKBOOK";
                Intent returnIntent = new Intent();
                returnIntent.putExtra(ACTIVITY_RESULT_COOKBOOK_MESSAGE, getString(R.string.saved_to_collection_success, mRecipe.getTitle(), cookbookTitle));
                setResult(RESULT_OK, returnIntent);
            } else if (mSaveToCookbookType == TYPE_MOVE_TO_COOKBOOK) {
                mRecipeService.moveRecipeToCookbook(mRecipe, mMoveFromCookbookId, cookbookId, cookbookTitle, mUserService.getUser().getObjectId());
                trackString = "BUTTON_MOVE_RECIPE_TO_COOKBOOK";
                Intent returnIntent = new Intent();
                returnIntent.putExtra(ACTIVITY_RESULT_COOKBOOK_MESSAGE, getString(R.string.saved_to_collection_success, mRecipe.getTitle(), cookbookTitle));
                setResult(RESULT_OK, returnIntent);
            } else if (mSaveToCookbookType == TYPE_PUBLISH_RECIPE) {
                mRecipeService.publishRecipeToCookbook(mRecipe, cookbookId, cookbookTitle);
                RecipeShareActivity.start(this, mRecipe.getRecipeImage(), mRecipe.getDefaultImage(), mRecipe.getUid());
                setResult(RESULT_OK);
                finish();
                trackString = "BUTTON_PUBLISH_RECIPE_TO_COOKBOOK";
            }

            TrackEventBuilder trackEvent = TrackEvent.event(trackString)
                    .addRecipe(mRecipe)
                    .addCookbook(new UnifiedCookbook(cookbookId, cookbookTitle));

            // A null or empty origin adds no OPEN_FROM value to the event.
            if (!TextUtils.isEmpty(mOpenFrom)) {
                trackEvent.add("OPEN_FROM", mOpenFrom);
            }

            trackEvent.post();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onRecipeLoaded(RecipeLoadedEvent event) {
        mRecipe = event.mRecipe;

        mChooseCookbookBottomSheetLayout = new ChooseCookbookBottomSheetLayout(this, de.greenrobot.event.EventBus.getDefault(), mRecipe, mSaveToCookbookType);

        // The content stays invisible until the state listener below sees the first PEEKED state.
        mChooseCookbookBottomSheetLayout.setAlpha(0f);

        mBottomSheetLayout.addOnSheetStateChangeListener(new BottomSheetLayout.OnSheetStateChangeListener() {
            @Override
            public void onSheetStateChanged(BottomSheetLayout.State state) {
                // This runs once after recreation: the first time the sheet peeks, it is expanded
                // again and the flag is cleared.
                if (isExpanded && state == BottomSheetLayout.State.PEEKED) {
                    mBottomSheetLayout.expandSheet();
                    isExpanded = false;
                }

                if (state == BottomSheetLayout.State.PEEKED && mChooseCookbookBottomSheetLayout.getAlpha() <= 0f) {
                    mChooseCookbookBottomSheetLayout.setAlpha(1f);
                }
            }
        });

        mBottomSheetLayout.showWithSheetView(mChooseCookbookBottomSheetLayout, new BaseViewTransformer() {
            @Override public void transformView(float translation, float maxTranslation, float peekedTranslation, BottomSheetLayout parent, View view) {
                // app bar grows up to 40% of the maximum translation while the sheet moves past its peek position
                double appBarMaxHeight = maxTranslation * 0.4;
                // For example, with maxTranslation 1000 and peekedTranslation 500, a translation
                // of 800 gives (300 / 1000) * 400 = 120 px. Below the peek position the value is
                // negative and is clamped to 0.
                int height = (int) ((translation - peekedTranslation) / maxTranslation * appBarMaxHeight);
                mChooseCookbookBottomSheetLayout.setAppBarHeight(Math.max(0, height));
            }
        });

        mBottomSheetLayout.addOnSheetDismissedListener(new OnSheetDismissedListener() {
            @Override public void onDismissed(BottomSheetLayout bottomSheetLayout) {
                // Every dismissal closes the activity.
                trackAbort();
                finish();
            }
        });

        // The list comes back as a UsersCookbooksLoadedEvent, which cookbooksLoaded handles.
        mRecipeService.loadCookbooksOfUser(mUserService.getUser());

        // The page is tracked here rather than in onCreate so that the event includes the loaded
        // recipe.
        if (isTrackPage) {
            trackPage();
        }

        // This offsets the fullscreen layout requested in onCreate: the recipe image is translated
        // by the status bar height, and the sheet's bottom margin shrinks by the same amount, for
        // example from 0 to -72 with a 72 px bar.
        if (APILevelHelper.isAPILevelMinimal(Build.VERSION_CODES.LOLLIPOP)) {
            translateView(findViewById(R.id.recipe_image), ConfigurationUtils.getStatusBarHeight(this));
            View view_container = findViewById(R.id.bottomsheet);
            if (view_container != null) {
                ViewGroup.LayoutParams containerParams = view_container.getLayoutParams();
                if (containerParams instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams relContainerParams = (ViewGroup.MarginLayoutParams) containerParams;
                    // The left, top and right margins are kept as they are.
                    relContainerParams.setMargins(relContainerParams.leftMargin, relContainerParams.topMargin, relContainerParams.rightMargin, relContainerParams.bottomMargin - ConfigurationUtils.getStatusBarHeight(this));
                }
            }

        }
    }

    /**
     * Posts the page-view event that matches the mode, adding OPEN_FROM when it is non-empty, and
     * throws for an unknown mode.
     */
    private void trackPage() {
        String trackString;
        switch (mSaveToCookbookType) {
            case TYPE_SAVE_TO_COOKBOOK:
                trackString = "PAGE_SAVE_RECIPE_TO_COOKBOOK";
                break;
            case TYPE_MOVE_TO_COOKBOOK:
                trackString = "PAGE_MOVE_RECIPE_TO_COOKBOOK";
                break;
            case TYPE_PUBLISH_RECIPE:
                trackString = "PAGE_PUBLISH_RECIPE_TO_COOKBOOK";
                break;
            default:
                throw new IllegalArgumentException("Invalid SaveToCookbookType");
        }
        TrackEventBuilder trackEvent = TrackEvent.event(trackString)
                .addRecipe(mRecipe);
        if (!TextUtils.isEmpty(mOpenFrom)) {
            trackEvent.add("OPEN_FROM", mOpenFrom);
        }
        trackEvent.post();
    }
}
