/*
 * Shows a waiting screen while a new recipe is saved, then hands over to RecipeEditActivity. start
 * packs the recipe basics into intent extras. onResume either picks up a RecipeSavedEvent already
 * left sticky on the bus or builds a UnifiedRecipe from those extras and asks RecipeService to
 * save it. An animator set holds the screen for at least 2000 ms: a save event that arrives
 * earlier is parked in mSavedRecipe and replayed once the info text starts to fade in. A failed
 * save opens a retry or abort dialog, and on API 21+ the screen opens with a circular reveal from
 * the tapped point.
 */
package com.solrilia.kitchenstories.ui.editRecipe;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.event.RecipeSavedEvent;
import com.solrilia.kitchenstories.model.UnifiedRecipe;
import com.solrilia.kitchenstories.service.api.RecipeService;
import com.solrilia.kitchenstories.service.api.UserService;
import com.solrilia.kitchenstories.ui.base.BaseActivity;
import com.solrilia.kitchenstories.ui.dialog.StandardDialog;
import com.solrilia.kitchenstories.ui.util.ImageHelper;
import com.solrilia.kitchenstories.util.APILevelHelper;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import javax.inject.Inject;

public class RecipeEditYeahActivity extends BaseActivity implements StandardDialog.StandardDialogCallbacks {
    /**
     * Key of a float array holding the tap's x and y, read as the centre of the circular reveal.
     */
    public static final String EXTRA_CLICK_POSITION = "clickPosition";
    public static final int PULSATION_DURATION = 1000;
    /**
     * Minimum time in ms before the screen may move on, and also the delay before the info text
     * starts to appear.
     */
    public static final int ACTIVITY_WAITING_TIME = 2000;
    public static final int APPEARING_DURATION = 200;
    public static final float ALPHA_PARTIALLY_VISIBLE = 0.5f;
    public static final float ALPHA_FULLY_VISIBLE = 1f;
    public static final int CIRCULAR_REVEAL_DURATION = 600;
    @Bind(R.id.yeah_layout)
    View mRootLayout;
    @Bind(R.id.yeah_image)
    ImageView mImage;
    @Bind(R.id.yeah_saving_info)
    TextView mSavingInfo;
    @Inject
    RecipeService mRecipeService;
    @Inject
    UserService mUserService;
    /**
     * True only on a fresh creation until the first save runs; saveRecipe clears it so later
     * resumes do not save a second time.
     */
    private boolean mActivityCreatedFirstTime;
    /**
     * Starts true on recreation so a restored screen skips the reveal, and afterwards stops
     * repeated layout passes from revealing again.
     */
    private boolean mCircularRevealHasBeenShown;
    /**
     * Set when the info fade-in starts, at 2000 ms; until then a saved recipe is held instead of
     * shown.
     */
    private boolean mActivityWaitingTimeIsOver = false;
    /**
     * Recipe whose save event came in before the waiting time ended, shown as soon as it is over.
     */
    private UnifiedRecipe mSavedRecipe;
    /** The bus the recipe service posts its save on. */
    private final EventBus mEventBus = EventBus.getDefault();
    /** The info and pulse animations, cancelled when the screen is destroyed. */
    private AnimatorSet mPulseSet;

    /**
     * Each extra key here must match the key saveRecipe reads. cookingTime travels as
     * "bakingMinutes" and readyInTime as "restingMinutes".
     */
    public static void start(Context context, @NonNull String title, int defaultPictureSelection, int servingsCount, int preparationTime, int cookingTime, int readyInTime, int level, float[] clickPosition) {
        Intent starter = new Intent(context, RecipeEditYeahActivity.class);
        starter.putExtra("title", title);
        starter.putExtra("defaultImage", defaultPictureSelection);
        starter.putExtra("servingsCount", servingsCount);
        starter.putExtra("preparationMinutes", preparationTime);
        starter.putExtra("bakingMinutes", cookingTime);
        starter.putExtra("restingMinutes", readyInTime);
        starter.putExtra("difficulty", level);
        starter.putExtra(EXTRA_CLICK_POSITION, clickPosition);

        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills mRecipeService and mUserService, which saveRecipe needs when onResume reaches it.
        mObjectGraph.inject(this);
        // On API 21+ both transitions are do_not_move, because the circular reveal provides the
        // entrance; older versions slide in from the right.
        overridePendingTransition(APILevelHelper.isAPILevelMinimal(21) ? R.anim.do_not_move : R.anim.appear_from_right, APILevelHelper.isAPILevelMinimal(21) ? R.anim.do_not_move : R.anim.disappear_to_left);
        setContentView(R.layout.activity_yeah_screen);
        // Binding has to follow setContentView, because the views it looks up exist only once the
        // layout is set.
        ButterKnife.bind(this);

        if (APILevelHelper.isAPILevelMinimal(21)) {
            View decorView = findViewById(R.id.drawer_layout);
            // Lets the layout extend behind the status bar.
            int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(uiOptions);
        }
        setTimerPosition(false);
        mActivityCreatedFirstTime = savedInstanceState == null;
        mCircularRevealHasBeenShown = mActivityCreatedFirstTime ? false : true;
        if (mActivityCreatedFirstTime && APILevelHelper.isAPILevelMinimal(21)) {
            // Hidden until the first layout pass, when its size is known and the reveal can start
            // from the tap point.
            mRootLayout.setVisibility(View.INVISIBLE);
            final ViewTreeObserver treeObserver = mRootLayout.getViewTreeObserver();
            if (treeObserver.isAlive()) {
                // The listener is never removed, so it runs on every layout pass;
                // mCircularRevealHasBeenShown makes every call after the first do nothing.
                treeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override public void onGlobalLayout() {
                        circularRevealActivity();
                    }
                });
            }
        }

        ObjectAnimator imagePulse = getPulsatingAlphaAnimation(mImage);
        ObjectAnimator infoPulse = getPulsatingAlphaAnimation(mSavingInfo);
        ObjectAnimator infoAppear = ObjectAnimator.ofFloat(mSavingInfo, "alpha", 0f, ALPHA_PARTIALLY_VISIBLE);
        infoAppear.setDuration(APPEARING_DURATION);

        // Timeline: infoAppear fades the text from 0 to 0.5 alpha between 2000 and 2200 ms. Both
        // pulses start at 2200 ms and repeat for as long as the animation runs.
        AnimatorSet set = new AnimatorSet();
        set.play(infoAppear)
                .after(ACTIVITY_WAITING_TIME);
        set.play(imagePulse).after(ACTIVITY_WAITING_TIME + APPEARING_DURATION);
        set.play(infoPulse).after(ACTIVITY_WAITING_TIME + APPEARING_DURATION);
        set.start();
        // Kept so onDestroy can cancel the endless pulses.
        mPulseSet = set;

        infoAppear.addListener(new Animator.AnimatorListener() {
            @Override
            @TargetApi(21)
            public void onAnimationStart(Animator animation) {
                // The gate opens at the 2000 ms mark, when the fade starts rather than when it
                // ends. If the save already finished, the parked recipe is shown now; otherwise
                // onRecipeSavedEvent shows it directly when it arrives.
                mActivityWaitingTimeIsOver = true;
                if (mSavedRecipe != null) {
                    showRecipeEdit(mSavedRecipe);
                }
            }

            @Override public void onAnimationEnd(Animator animation) {
            }

            @Override public void onAnimationCancel(Animator animation) {
            }

            @Override public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    /**
     * Alpha goes 1 to 0.5 in 1000 ms, then reverses, so one full pulse takes 2000 ms. An infinite
     * repeat count keeps it running for as long as the screen is up (Integer.MAX_VALUE repeats
     * overflow the AnimatorSet's end time, and starting the set throws).
     */
    @NonNull private ObjectAnimator getPulsatingAlphaAnimation(View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", ALPHA_FULLY_VISIBLE, ALPHA_PARTIALLY_VISIBLE);
        animator.setDuration(PULSATION_DURATION);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setRepeatMode(ObjectAnimator.REVERSE);
        return animator;
    }

    @Override protected void onPause() {
        // Unregistered while paused so events do not reach a screen in the background; a sticky
        // RecipeSavedEvent posted meanwhile is picked up in onResume.
        mEventBus.unregister(this);
        super.onPause();
    }

    @Override protected void onDestroy() {
        if (mPulseSet != null) {
            // Cancelling stops the infinitely repeating pulses from running on after the screen is
            // gone.
            mPulseSet.cancel();
        }
        super.onDestroy();
    }

    @Override protected void onResume() {
        super.onResume();
        mEventBus.register(this);
        //It could happen that the activity flow already showed the save recipe event even before the first onResume call
        RecipeSavedEvent event = mEventBus.getStickyEvent(RecipeSavedEvent.class);
        // A sticky event means the save already finished, so it is handled instead of saving
        // again. saveRecipe(false) saves only on the first creation, so later resumes have no
        // effect there.
        if (event != null) {
            onRecipeSavedEvent(event);
        } else {
            saveRecipe(false);
        }
    }

    @TargetApi(21)
    private void circularRevealActivity() {
        if (!mCircularRevealHasBeenShown) {
            float[] coords = getIntent().getFloatArrayExtra(EXTRA_CLICK_POSITION);
            // The float coordinates are truncated to whole pixels for the reveal centre.
            int cx = (int) coords[0];
            int cy = (int) coords[1];
            // get the final radius for the clipping circle
            float finalRadius = Math.max(mRootLayout.getWidth(), mRootLayout.getHeight()) * 1.2f;

            // create the animator for this view (the start radius is 15)
            Animator anim = ViewAnimationUtils.createCircularReveal(mRootLayout, cx, cy, 15, finalRadius);
            anim.setDuration(CIRCULAR_REVEAL_DURATION);
            // Made visible only as the reveal starts, having been hidden since onCreate.
            mRootLayout.setVisibility(View.VISIBLE);
            anim.start();
            mCircularRevealHasBeenShown = true;
        }
    }

    private void saveRecipe(boolean forceSave) {
        Intent intent = getIntent();
        // forceSave comes from the retry button and skips the first-creation check, so a failed
        // save can be repeated.
        if ((mActivityCreatedFirstTime || forceSave) && intent != null) {
            UnifiedRecipe recipe = new UnifiedRecipe(true);
            recipe.setTitle(intent.getStringExtra("title"));
            // Missing extras fall back to 2 servings, 0 minutes for each time and difficulty 1.
            recipe.setServingsCount(intent.getIntExtra("servingsCount", 2));
            recipe.setTimePreparation(intent.getIntExtra("preparationMinutes", 0));
            recipe.setTimeBaking(intent.getIntExtra("bakingMinutes", 0));
            recipe.setTimeResting(intent.getIntExtra("restingMinutes", 0));
            recipe.setDifficulty(intent.getIntExtra("difficulty", 1));
            recipe.setAuthor(mUserService.getUser());
            recipe.setDefaultImage(intent.getIntExtra("defaultImage", 0));
            // The default image index is set on the recipe and is also passed as its own argument.
            mRecipeService.saveRecipeWithPicture(recipe, recipe.getDefaultImage(), ImageHelper.getScaledAndCropedBitmap(this, ImageHelper.CAMERA_IMAGE_TYPE_RECIPE), true);
            // Cleared right after the save is requested, so onResume starts no second save for
            // this instance.
            mActivityCreatedFirstTime = false;
        }
    }

    @Override public void onBackPressed() {
        // prevent user from interrupting the save process
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Subscribe
    public void onRecipeSavedEvent(RecipeSavedEvent event) {
        // Before 2000 ms the recipe is parked, and the infoAppear listener shows it when the wait
        // ends.
        if (mActivityWaitingTimeIsOver) {
            showRecipeEdit(event.mRecipe);
        } else {
            mSavedRecipe = event.mRecipe;
        }
    }

    @Subscribe
    public void onRecipeSavedError(RecipeSavedEvent.FailedRecipeSaveEvent event) {
        StandardDialog dialog = new StandardDialog();
        // The buttons route to onPositiveButtonPressed and onNegativeButtonPressed. The first
        // value comes back as dialogCode, which neither callback checks.
        dialog.setDialogData(42, R.string.dialog_standard_title, R.string.error_message_saving_recipe_dialog_detail, R.string.dialog_retry, R.string.dialog_abort);
        dialog.setCallback(this);
        FragmentManager fm = getSupportFragmentManager();
        dialog.show(fm, StandardDialog.TAG);
        // Runs the show transaction now rather than on a later pass of the main loop.
        fm.executePendingTransactions();
    }

    private void showRecipeEdit(UnifiedRecipe recipe) {
        // The sticky event is removed first so that no later resume hands the same recipe over
        // again.
        mEventBus.removeStickyEvent(RecipeSavedEvent.class);
        finish();
        //show activity for editing the recipe
        RecipeEditActivity.start(this, recipe.getUid(), recipe.getTitle(), recipe.getRecipeImage(), recipe.getDefaultImage());
    }

    @Override public void onPositiveButtonPressed(int dialogCode) {
        // Retry bypasses the first-creation check in saveRecipe.
        saveRecipe(true);
    }

    @Override public void onNegativeButtonPressed(int dialogCode) {
        //abort finish
        finish();
    }
}
