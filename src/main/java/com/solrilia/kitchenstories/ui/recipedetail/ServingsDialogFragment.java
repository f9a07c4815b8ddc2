/*
 * A dialog for choosing a serving count between 1 and NUM_MAX_SERVINGS for one recipe, which then
 * reports the choice. create puts the recipe id and the starting count into the fragment
 * arguments. onCreateView binds the views, takes the count from saved state or from the arguments,
 * fills the picker with labels and selects that count. onClickDone posts a
 * ServingsCountChangedEvent with the recipe id and the picked value on the default EventBus, then
 * dismisses the dialog. onSaveInstanceState keeps the current pick across recreation, and
 * onDestroyView releases the bound views.
 */
package com.solrilia.kitchenstories.ui.recipedetail;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.event.ServingsCountChangedEvent;
import com.solrilia.kitchenstories.ui.base.BaseDialogFragment;
import com.solrilia.kitchenstories.ui.widget.NumberPicker;

import java.util.ArrayList;

public class ServingsDialogFragment extends BaseDialogFragment{
    public static final int NUM_MAX_SERVINGS = 100;
    public static final String TAG = ServingsDialogFragment.class.getSimpleName();

    private static final String BUNDLE_RECIPE_ID = "recipeId";
    private static final String SAVED_STATE_SERVINGS = "servings";

    @Bind(R.id.dialog_servings_number) NumberPicker mServingsPicker = null;

    private int mNumServings = 0;
    private String mRecipeId;

    public static ServingsDialogFragment create(String recipeId, int servings) {
        ServingsDialogFragment instance = new ServingsDialogFragment();
        Bundle bundle = new Bundle(2);
        bundle.putString(BUNDLE_RECIPE_ID, recipeId);
        // The starting count goes in under the same key that onSaveInstanceState writes, so
        // onCreateView reads both sources with one key.
        bundle.putInt(SAVED_STATE_SERVINGS, servings);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.dialog_servings, container, false);
        ButterKnife.bind(this, view);

        Bundle args = getArguments();

        ArrayList<String> servings;
        // Saved state comes before the arguments, so after recreation the dialog shows the user's
        // last pick and not the starting count.
        if (savedInstanceState != null) {
            mNumServings = savedInstanceState.getInt(SAVED_STATE_SERVINGS);
        } else {
            mNumServings = args.getInt(SAVED_STATE_SERVINGS);
        }
        mRecipeId = args.getString(BUNDLE_RECIPE_ID);

        servings = new ArrayList<>();
        // Label i holds the text of i + 1, so the picker's value 1 matches label "1" and value 100
        // matches label "100".
        for (int i = 0; i < NUM_MAX_SERVINGS; i++) {
            servings.add(String.valueOf(i + 1));
        }


        String[] servingsList = servings.toArray(new String[servings.size()]);

        preparePickers(mServingsPicker, servingsList);
        return view;
    }


    @OnClick(R.id.dialog_servings_done)
    public void onClickDone() {
        ServingsCountChangedEvent event = new ServingsCountChangedEvent(mRecipeId, mServingsPicker.getValue());
        de.greenrobot.event.EventBus.getDefault().post(event); // to the oldest screens' bus, where the recipe screen and editor listen
        dismiss();
    }


    private void preparePickers(NumberPicker picker, String[] array) {
        picker.setDisplayedValues(array);
        // The range runs from 1 to the label count, which keeps every picker value in step with a
        // label.
        picker.setMinValue(1);
        picker.setMaxValue(array.length);

        picker.setWrapSelectorWheel(false);
        picker.setDisplayedValues(array);

        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        // The value is set last, once the range and labels are in place.
        picker.setValue(mNumServings);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The picker is null once the views are unbound, so in that case the last count known to
        // the fragment is saved.
        outState.putInt(SAVED_STATE_SERVINGS, mServingsPicker != null ? mServingsPicker.getValue() : mNumServings);
    }

    @Override
    public void onDestroyView() {
        // Views are released before the base class tears down the dialog's view.
        ButterKnife.unbind(this);

        super.onDestroyView();
    }
}
