/*
 * A dialog that lets the user pick a serving count for one recipe and announces a changed count on
 * the event bus. create packs the recipe id and starting count into the arguments, and
 * onCreateView reads them back, restores any saved pick and fills the picker with 101 labels: a
 * half portion, then 1 to 100. onClickDone maps the picker index back to a count and posts a
 * ServingsCountChangedEvent only if it differs from the starting count. onSaveInstanceState stores
 * the current pick so a recreated dialog reopens at it.
 */
package com.solrilia.kitchenstories.mvp.feeddetail.recipe;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.base.event.ServingsCountChangedEvent;
import com.solrilia.kitchenstories.base.util.APILevelHelper;
import com.solrilia.kitchenstories.util.FractionHelper;
import com.solrilia.kitchenstories.ui.base.BaseDialogFragment;
import com.solrilia.kitchenstories.ui.widget.NumberPicker;

import java.util.ArrayList;

public class ServingsDialogFragment extends BaseDialogFragment {

    public static final String TAG = ServingsDialogFragment.class.getSimpleName();
    @BindView(R.id.dialog_servings_number) NumberPicker mServingsPicker = null;
    private float mInitialServings;
    private float mNumServings = 0;
    private String mRecipeId;

    public static ServingsDialogFragment create(String recipeId, float servings) {
        final ServingsDialogFragment fragment = new ServingsDialogFragment();

        Bundle args = new Bundle(2);
        args.putString("recipeId", recipeId);
        args.putFloat("servings", servings);
        fragment.setArguments(args);
        return fragment;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.dialog_servings, container, false);
        ButterKnife.bind(this, rootView);

        Bundle arguments = getArguments();
        // The argument value is the baseline that onClickDone compares against; a saved state
        // below changes only the displayed pick, never this baseline.
        mInitialServings = arguments.getFloat("servings");
        mNumServings = mInitialServings;

        if (savedInstanceState != null) mNumServings = savedInstanceState.getFloat("servings");

        mRecipeId = arguments.getString("recipeId");
        ArrayList<String> servings = new ArrayList<>();
        servings.add(FractionHelper.getStringRepresentation(0.5));
        // Index 0 shows the half label and index i shows i for 1 to 100, so the picker index
        // equals the serving count except at 0; for example index 4 means 4 servings.
        for (int index = 1; index < 101; index++) {
            servings.add(String.valueOf(index));
        }
        final String[] servingsList = servings.toArray(new String[servings.size()]);

        preparePickers(mServingsPicker, servingsList);
        return rootView;
    }

    @OnClick(R.id.dialog_servings_done) public void onClickDone() {
        // Reverses the label layout: index 0 becomes 0.5f and any other index is the count itself.
        // Reopening at 4 and tapping done with 4 still selected posts nothing and only dismisses.
        float serving = mServingsPicker.getValue() == 0 ? 0.5f : mServingsPicker.getValue();
        if (mInitialServings != serving) {
            mEventBus.post(new ServingsCountChangedEvent(mRecipeId, serving));
        }
        dismiss();
    }

    /**
     * Reads mNumServings for the initial position, so it must run after the arguments and saved
     * state have set that field.
     */
    private void preparePickers(NumberPicker timePicker, String[] listOfValues) {
        timePicker.setDisplayedValues(listOfValues);
        timePicker.setMinValue(0);
        // The range 0 to length - 1 gives every label exactly one index, and turning wrapping off
        // stops scrolling at the half portion and at 100.
        timePicker.setMaxValue(listOfValues.length - 1);
        timePicker.setWrapSelectorWheel(false);
        timePicker.setDisplayedValues(listOfValues);
        timePicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        // Inverse of the mapping in onClickDone: 0.5 selects index 0, and any other count is
        // truncated to an int, so 2.5 opens at index 2.
        timePicker.setValue(mNumServings == 0.5f ? 0 : (int) mNumServings);
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Until the picker is bound the stored field is saved; after that the live index is
        // converted with the same 0-to-0.5 rule as onClickDone.
        outState.putFloat("servings", mServingsPicker == null ? mNumServings : mServingsPicker.getValue() == 0 ? 0.5f : mServingsPicker.getValue());
    }
}
