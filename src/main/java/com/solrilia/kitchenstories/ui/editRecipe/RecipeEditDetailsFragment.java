/*
 * Edits a recipe's servings, cooking, baking and resting times and difficulty through five
 * steppers, seeded from the arguments that newInstance builds. Clicks arrive as UiClickedEvent
 * carrying a stepper id and open a servings, time or difficulty dialog. The results come back as
 * ServingsCountChangedEvent or PickerUpdateEvent, which update the matching stepper, post a
 * tracking event and announce the change with RecipeEditFragmentUpdatedEvent. isUpdated compares
 * the stepper values with the arguments, which updateArguments can replace. In mode 2 the done
 * button is hidden; otherwise it opens the next screen with the values and the recorded release
 * position.
 */
package com.solrilia.kitchenstories.ui.editRecipe;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.event.PickerUpdateEvent;
import com.solrilia.kitchenstories.event.RecipeEditFragmentUpdatedEvent;
import com.solrilia.kitchenstories.event.ServingsCountChangedEvent;
import com.solrilia.kitchenstories.event.TrackEvent;
import com.solrilia.kitchenstories.event.UiClickedEvent;
import com.solrilia.kitchenstories.ui.base.BaseFragment;
import com.solrilia.kitchenstories.ui.recipedetail.ServingsDialogFragment;
import com.solrilia.kitchenstories.ui.widget.AfterTextWatcher;
import com.solrilia.kitchenstories.ui.widget.Stepper;
import com.solrilia.kitchenstories.util.APILevelHelper;

import de.greenrobot.event.Subscribe;

import timber.log.Timber;

public class RecipeEditDetailsFragment extends BaseFragment implements TrackEvent.TrackablePage, RecipeEditSplitableFragment {
    /**
     * Starting values used outside mode 2 when there is no saved state.
     */
    private static final int INITIAL_SERVINGS = 2;
    private static final int INITIAL_PREPARATION_TIME = 20;
    @Bind(R.id.btn_done)
    TextView mDone;
    @Bind(R.id.serving)
    Stepper mServing;
    @Bind(R.id.cooking)
    Stepper mCooking;
    @Bind(R.id.baking)
    Stepper mBaking;
    @Bind(R.id.resting)
    Stepper mResting;
    @Bind(R.id.difficulty)
    Stepper mDifficulty;
    @Bind(R.id.container)
    View mContainer;
    /**
     * Created lazily in onResume, and only in split-screen mode.
     */
    AfterTextWatcher mAfterTextWatcher;

    /**
     * Read from the arguments; 2 hides the done button, seeds the steppers from the arguments and
     * picks the page name.
     */
    private int mMode;
    boolean mIsSplitedScreen;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_edit_recipe_details, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        Bundle extras = getArguments();
        // A missing "mode" key yields 0, which takes the non-mode-2 path.
        mMode = extras.getInt("mode");
        mIsSplitedScreen = getArguments().getBoolean("isSplittedScreen");
        if (mMode == 2) {
            mDone.setVisibility(View.GONE);
        }
        // From Lollipop on, the container is laid out as if the status bar were hidden.
        if(APILevelHelper.isAPILevelMinimal(Build.VERSION_CODES.LOLLIPOP)){
            mContainer.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        // Values are written only when there is no saved state, so a recreated view is not
        // overwritten with the arguments.
        if (mMode == 2) {
            mDone.setVisibility(View.GONE);
            if (savedInstanceState == null) {
                // Arguments from newInstance contain every key, so these fallbacks apply only when
                // a key is absent.
                mServing.setValue(extras.getInt("servingsCount", INITIAL_SERVINGS));
                mCooking.setValue(extras.getInt("preparationMinutes", INITIAL_PREPARATION_TIME));
                mBaking.setValue(extras.getInt("bakingMinutes", 0));
                mResting.setValue(extras.getInt("restingMinutes", 0));
                mDifficulty.setValue(extras.getInt("difficulty", 1));
            }
        } else if (savedInstanceState == null) {
            mServing.setValue(INITIAL_SERVINGS);
            mCooking.setValue(INITIAL_PREPARATION_TIME);
        }

        // These names match the ones the picker handlers below use for their tracking events.
        mServing.setEvent("BUTTON_RECIPECREATION_SERVING");
        mCooking.setEvent("BUTTON_RECIPECREATION_COOKING_TIME");
        mBaking.setEvent("BUTTON_RECIPECREATION_BAKING_TIME");
        mResting.setEvent("BUTTON_RECIPECREATION_RESTING_TIME");
        mDifficulty.setEvent("BUTTON_RECIPECREATION_DIFFICULTY");
    }

    @OnClick(R.id.btn_done)
    public void onNextClicked() {
        if(mDone.isEnabled()) {
            Timber.i("start yeah screen");
            // Title and default image come from the hosting activity's intent; the image id falls
            // back to 1 when absent.
            Intent intent = getActivity().getIntent();
            String title = intent.getStringExtra("title");
            int defaultImageId = intent.getIntExtra("defaultImage", 1);
            RecipeEditYeahActivity.start(getActivity(),
                    title,
                    defaultImageId,
                    mServing.getValue(),
                    mCooking.getValue(),
                    mBaking.getValue(),
                    mResting.getValue(),
                    mDifficulty.getValue(),
                    clickPositionNext
            );
            // Finishing the host activity removes it from the back stack, so back from the next
            // screen does not return here.
            getActivity().finish();
        }
    }

    /**
     * Raw screen coordinates of the last release on the done button, as [x, y].
     */
    float[] clickPositionNext = new float[2];
    @OnTouch(R.id.btn_done)
    public boolean onNextTouched(View v, MotionEvent event) {
        // Only the release is recorded, because that is the touch that triggers the click.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            clickPositionNext[0] = event.getRawX();
            clickPositionNext[1] = event.getRawY();
        }
        // Returning false leaves the event unconsumed, so the click handling still runs.
        return false;
    }

    @Subscribe
    public void pickerSelected(UiClickedEvent event) {
        int viewId = event.mId;
        // Ids other than these five fall through and nothing happens.
        switch (viewId) {
            case R.id.serving:
                startServingDialog();
                break;
            case R.id.cooking:
                startTimePicker(R.string.recipe_edit_cooking, mCooking.getValue(), viewId);
                break;
            case R.id.baking:
                startTimePicker(R.string.recipe_edit_baking, mBaking.getValue(), viewId);
                break;
            case R.id.resting:
                startTimePicker(R.string.recipe_edit_resting, mResting.getValue(), viewId);
                break;
            case R.id.difficulty:
                startDifficultyPicker();
                break;
        }
    }

    private void startDifficultyPicker() {
        // The caller id matches the difficulty case in updatePicker, which routes the result back
        // to this stepper.
        DifficultyPickerDialog fragment = DifficultyPickerDialog.instance(mDifficulty.getValue(), R.id.difficulty);
        fragment.show(getActivity().getSupportFragmentManager(), DifficultyPickerDialog.TAG);
    }

    private void startTimePicker(@StringRes int caption, int currentValue, @IdRes int callerId) {
        // The stepper id is passed as the caller id so updatePicker can tell which of the three
        // time steppers the result belongs to.
        TimePickerDialog fragment = TimePickerDialog.instance(getString(caption), currentValue, callerId);
        fragment.show(getActivity().getSupportFragmentManager(), TimePickerDialog.TAG);
    }

    private void startServingDialog() {
        ServingsDialogFragment servingsDialogFragment = ServingsDialogFragment.create(null, mServing.getValue());
        servingsDialogFragment.show(getActivity().getSupportFragmentManager(), ServingsDialogFragment.TAG);
    }

    @Subscribe
    public void servingsChanged(ServingsCountChangedEvent event) {
        // The value is cast to int for the stepper, while the uncast value goes into the tracking
        // event.
        mServing.setValue((int) event.mActualValue);
        TrackEvent.event("BUTTON_RECIPECREATION_SERVING").add("ACTION", "Picker").add("VALUE", event.mActualValue).post();
        sendUpdate();
    }

    @Subscribe
    public void updatePicker(PickerUpdateEvent event) {
        int selectedValue = event.mValue;
        switch (event.mCallerId){
            case R.id.cooking:
                mCooking.setValue(selectedValue);
                TrackEvent.event("BUTTON_RECIPECREATION_COOKING_TIME").add("ACTION", "Picker").add("VALUE", selectedValue).post();
                break;
            case R.id.baking:
                mBaking.setValue(selectedValue);
                TrackEvent.event("BUTTON_RECIPECREATION_BAKING_TIME").add("ACTION", "Picker").add("VALUE", selectedValue).post();
                break;
            case R.id.resting:
                mResting.setValue(selectedValue);
                TrackEvent.event("BUTTON_RECIPECREATION_RESTING_TIME").add("ACTION", "Picker").add("VALUE", selectedValue).post();
                break;
            case R.id.difficulty:
                mDifficulty.setValue(selectedValue);
                TrackEvent.event("BUTTON_RECIPECREATION_DIFFICULTY").add("ACTION", "Picker").add("VALUE", selectedValue).post();
                break;
        }
        // Runs for every event, including one whose caller id matches none of the cases.
        sendUpdate();
    }

    private void sendUpdate() {
        // The item type 20 tells listeners which section changed.
        mEventBus.post(new RecipeEditFragmentUpdatedEvent(getEditItemType()));
    }

    @Override
    public String getPageName() {
        // Mode 2 reports the details page; any other mode reports the assistant page.
        return mMode == 2 ? "PAGE_RECIPECREATION_DETAILS" : "PAGE_RECIPECREATION_ASSISTANT_DETAILS";
    }

    @Override
    public String getOpenFrom() {
        return null;
    }

    @Override
    public int getEditItemType() {
        // Fixed id for this section, shared with the update events this fragment posts.
        return 20;
    }

    @Override
    public boolean isUpdated(boolean isForceClean) {
        Bundle arguments = getArguments();
        boolean hasChanges = false;
        // The fallbacks here (1 serving, 0 minutes) differ from the seeding defaults in
        // onViewCreated and apply only when a key is missing. For example, arguments with
        // servingsCount 4 and a stepper now at 5 make this true; isForceClean is not used.
        hasChanges |= mServing.getValue() != arguments.getInt("servingsCount", 1);
        hasChanges |= mCooking.getValue() != arguments.getInt("preparationMinutes", 0);
        hasChanges |= mBaking.getValue() != arguments.getInt("bakingMinutes", 0);
        hasChanges |= mResting.getValue() != arguments.getInt("restingMinutes", 0);
        hasChanges |= mDifficulty.getValue() != arguments.getInt("difficulty", 1);

        return hasChanges;
    }

    public static RecipeEditDetailsFragment newInstance(int mode, int servings, int preparationMinutes, int bakingMinutes,
                                                      int restingMinutes, int difficulty, boolean isSplittedScreen) {
        RecipeEditDetailsFragment fragment = new RecipeEditDetailsFragment();
        // Capacity for exactly the seven entries put below.
        Bundle args = new Bundle(7);
        args.putInt("mode", mode);
        args.putInt("servingsCount", servings);
        args.putInt("preparationMinutes", preparationMinutes);
        args.putInt("bakingMinutes", bakingMinutes);
        args.putInt("restingMinutes", restingMinutes);
        args.putInt("difficulty", difficulty);
        args.putBoolean("isSplittedScreen", isSplittedScreen);
        fragment.setArguments(args);
        return fragment;
    }


    public int getServing() {
        return mServing.getValue();
    }

    public int getPreparation() {
        return mCooking.getValue();
    }

    public int getBaking() {
        return mBaking.getValue();
    }

    public int getResting() {
        return mResting.getValue();
    }

    public int getDifficulty() {
        return mDifficulty.getValue();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with unregister in onPause, so picker and click events reach this fragment only
        // while it is resumed.
        de.greenrobot.event.EventBus.getDefault().register(this); // the time and difficulty pickers post there
        // In split screen every stepper edit is checked, and an update event is posted only when
        // isUpdated finds a difference from the arguments.
        if(mIsSplitedScreen) {
            // Built once and reused on later resumes.
            if(mAfterTextWatcher == null) {
                mAfterTextWatcher = new AfterTextWatcher() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        if(isUpdated(false)) {
                            mEventBus.post(new RecipeEditFragmentUpdatedEvent(getEditItemType()));
                        }
                    }
                };
            }
            // The watcher is added on each resume and removed in onPause, so it is never attached
            // twice.
            mServing.addWatcher(mAfterTextWatcher);
            mCooking.addWatcher(mAfterTextWatcher);
            mBaking.addWatcher(mAfterTextWatcher);
            mResting.addWatcher(mAfterTextWatcher);
            mDifficulty.addWatcher(mAfterTextWatcher);
        }

    }

    @Override
    public void onPause() {
        mServing.removeWatcher(mAfterTextWatcher);
        mCooking.removeWatcher(mAfterTextWatcher);
        mBaking.removeWatcher(mAfterTextWatcher);
        mResting.removeWatcher(mAfterTextWatcher);
        mDifficulty.removeWatcher(mAfterTextWatcher);
        de.greenrobot.event.EventBus.getDefault().unregister(this);
        super.onPause();
    }

    public void updateArguments(int servings, int preparationMinutes, int bakingMinutes,
                                 int restingMinutes, int difficulty) {
        // Writes into the existing arguments bundle, making these values the new baseline for
        // isUpdated; mode and the split-screen flag are left as they were.
        Bundle args = getArguments();
        args.putInt("servingsCount", servings);
        args.putInt("preparationMinutes", preparationMinutes);
        args.putInt("bakingMinutes", bakingMinutes);
        args.putInt("restingMinutes", restingMinutes);
        args.putInt("difficulty", difficulty);
    }
}
