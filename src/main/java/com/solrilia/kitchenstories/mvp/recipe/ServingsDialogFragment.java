/*
 * Shows a dialog with a picker of serving counts from 1 to 100 for one recipe and, on Done, posts
 * a ServingsCountChangedEvent on the inherited mEventBus only when the picked count differs from
 * the starting one. The create factory stores the recipe id and starting count in the arguments.
 * onCreateView reads them, fills the picker, and restores a count that onSaveInstanceState saved
 * under the same "servings" key. onDestroyView releases the view bindings made in onCreateView.
 */
package com.solrilia.kitchenstories.mvp.recipe;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.event.ServingsCountChangedEvent;
import com.solrilia.kitchenstories.ui.base.BaseDialogFragment;
import com.solrilia.kitchenstories.ui.widget.NumberPicker;

import java.util.ArrayList;

public class ServingsDialogFragment extends BaseDialogFragment {
    public static final String TAG = ServingsDialogFragment.class.getSimpleName();

    private String mRecipeId;

    private Unbinder mUnbinder;

    @BindView(R.id.servings_picker) NumberPicker mServingsPicker = null;

    /**
     * Starting count from the arguments; onClickDone compares the picker against it, so an
     * unchanged count posts no event.
     */
    private int mNumServings = 0;

    /**
     * Use this factory rather than the constructor so both values live in the arguments bundle,
     * which the framework keeps when it recreates the fragment.
     */
    public static ServingsDialogFragment create(String recipeId, int servings) {
        ServingsDialogFragment instance = new ServingsDialogFragment();
        Bundle bundle = new Bundle(2);
        bundle.putString("recipeId", recipeId);
        bundle.putInt("servings", servings);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes the title bar
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_servings, container, false);
        mUnbinder = ButterKnife.bind(this, root);

        // Saved state wins over the arguments for the picker, so a value picked before recreation
        // survives. The starting count and the recipe id always come from the arguments.
        Bundle bundle = getArguments();
        mNumServings = bundle.getInt("servings");
        int pickedServings = mNumServings;
        // restore instance state
        if (savedInstanceState != null) {
            pickedServings = savedInstanceState.getInt("servings");
        }
        mRecipeId = bundle.getString("recipeId");

        ArrayList<String> servings = new ArrayList<>();
        // Labels run from "1" to "100"; index 0 shows "1", which lines up with the minimum value 1
        // set in preparePickers.
        for (int i = 0; i < 100; i++) {
            servings.add(String.valueOf(i + 1));
        }
        String[] servingsList = servings.toArray(new String[servings.size()]);
        preparePickers(mServingsPicker, servingsList);
        // The value is the count itself, not an index, because the minimum is 1; for example, a
        // saved 4 selects the label "4".
        mServingsPicker.setValue(pickedServings);

        return root;
    }

    @OnClick(R.id.servings_done)
    public void onClickDone() {
        // The comparison is against the starting count, not a saved one: if the user picks 6 from
        // a start of 4, rotates, then presses Done, the event still fires.
        if (mNumServings != mServingsPicker.getValue()) {
            mEventBus.post(new ServingsCountChangedEvent(mRecipeId, mServingsPicker.getValue()));
        }
        dismiss();
    }

    /**
     * Min 1 and max equal to the label count keep value n on label n. With wrapping off, scrolling
     * stops at 1 and 100. Blocking descendant focus keeps the picker's child views from taking
     * focus.
     */
    private void preparePickers(NumberPicker picker, String[] array) {
        picker.setDisplayedValues(array);
        picker.setMinValue(1);
        picker.setMaxValue(array.length);
        picker.setWrapSelectorWheel(false);
        picker.setDisplayedValues(array);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setValue(mNumServings);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // With no view, or after the bindings are cleared, the picker is null, so the starting
        // count is saved instead.
        int value = (mServingsPicker != null) ? mServingsPicker.getValue() : mNumServings;
        outState.putInt("servings", value);
    }

    @Override
    public void onDestroyView() {
        // Clears the bound picker reference before the base class tears down the view.
        mUnbinder.unbind();
        super.onDestroyView();
    }
}
