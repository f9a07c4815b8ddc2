/*
 * Dialog for picking an ingredient amount as a whole number plus a fraction, together with a unit,
 * starting from the Ingredient passed to create. onCreateView fills three NumberPickers from
 * string arrays in which picker value v shows array entry v-1, and entry 0 "-" means none.
 * Listeners on the two amount pickers swap the unit list between singular and plural names.
 * onSubmit turns the selections back into a double amount and a unit string, posts them with the
 * list position on the default EventBus, where the ingredients fragment applies them, and then
 * dismisses the dialog.
 */
package com.solrilia.kitchenstories.ui.editRecipe;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.event.IngredientChangedEvent;
import com.solrilia.kitchenstories.model.Ingredient;
import com.solrilia.kitchenstories.ui.base.BaseDialogFragment;
import com.solrilia.kitchenstories.ui.widget.NumberPicker;
import com.solrilia.kitchenstories.util.FractionHelper;
import com.solrilia.kitchenstories.util.IngredientUnitHelper;

import java.util.Arrays;

public class RecipeEditIngredientsDialog extends BaseDialogFragment {
    public static final String TAG = RecipeEditIngredientsDialog.class.getSimpleName();

    private static final String ADAPTER_POSITION = "ADAPTER_POSITION";
    private static final String INGREDIENT = "INGREDIENT";

    @Bind(R.id.ingredient_edit_amount_pick)
    NumberPicker mWholeNumberPicker;
    @Bind(R.id.ingredient_edit_fraction_pick)
    NumberPicker mFractionPicker;
    @Bind(R.id.ingredient_edit_unit_pick)
    NumberPicker mUnitPicker;

    private String[] mSingularUnitValues;
    private String[] mPluralUnitValues;

    /**
     * The adapter position is carried unchanged into the submitted event so the receiver knows
     * which row to update.
     */
    public static RecipeEditIngredientsDialog create(@NonNull Ingredient ingredient, int adapterPosition) {
        RecipeEditIngredientsDialog dialog = new RecipeEditIngredientsDialog();
        Bundle args = new Bundle();
        args.putInt(ADAPTER_POSITION, adapterPosition);
        args.putParcelable(INGREDIENT, ingredient);
        dialog.setArguments(args);

        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_ingredients_edit_pick, container, false);
        ButterKnife.bind(this, rootView);

        Ingredient ingredient = getArguments().getParcelable(INGREDIENT);

        // 1..100 in steps of 1, then steps of 5; the last entry is capped at 999
        String[] values = new String[281];
        // Index j above 100 maps to (j-100)*5+100: j=101 gives 105, and j=280 gives 1000, which
        // the next assignments replace with "999"; index 0 is filled with "-".
        for (int j = 1; j < values.length; j++) {
            values[j] = String.valueOf(j > 100 ? (j - 100) * 5 + 100 : j);
        }
        values[0] = "-";
        values[values.length - 1] = "999";
        // The initial selection matches the amount truncated to an int as text, so an amount of
        // 2.5 finds "2" at index 2 and selects picker value 3; a value missing from the list, such
        // as 137, is not found by indexOf.
        preparePicker(mWholeNumberPicker, values, String.valueOf((int) ingredient.getAmount()));

        values = FractionHelper.SUPPORTED_FRACTIONS;
        // Entry 0 shows "-" for no fraction; getSelectedString reads position 0 as an empty
        // string.
        values[0] = "-";
        preparePicker(mFractionPicker, values, FractionHelper.getFractionString(ingredient.getAmount()));

        mPluralUnitValues = IngredientUnitHelper.getAvailableUnits(inflater.getContext(), mPrefs.isUnitMetric(), false);
        mSingularUnitValues = IngredientUnitHelper.getAvailableUnits(inflater.getContext(), mPrefs.isUnitMetric(), true);
        // The starting unit list follows the starting amount's singular or plural form so that the
        // stored unit string can be found in it.
        values = Ingredient.hasSingularUnitName(ingredient.getAmount()) ? mSingularUnitValues : mPluralUnitValues;
        preparePicker(mUnitPicker, values, ingredient.getUnit());
        // A value below 2 means the first entry or no match in the shown list; in that case the
        // unit is looked up in the plural list and that position is selected.
        if (mUnitPicker.getValue() < 2)
            mUnitPicker.setValue(Arrays.asList(mPluralUnitValues).indexOf(ingredient.getUnit()) + 1);



        mWholeNumberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
                // Whole value 2 shows "1", so only moves onto or off that entry can change between
                // singular and plural.
                if (newVal == 2 || oldVal == 2)
                    updateUnitPickerValues(newVal, mFractionPicker.getValue());
            }
        });

        mFractionPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
                // Fraction value 1 is the "-" entry, meaning no fraction.
                if (newVal == 1 || oldVal == 1)
                    updateUnitPickerValues(mWholeNumberPicker.getValue(), newVal);
            }
        });


        return rootView;
    }

    /**
     * Values are 1-based, with min 1 and max equal to the array length, so value v displays
     * values[v-1]. Wrapping is off, and blocking descendant focus keeps the picker's child views
     * from taking focus.
     */
    private void preparePicker(NumberPicker picker, String[] values, String initial) {
        picker.setMinValue(1);
        picker.setMaxValue(values.length);
        picker.setWrapSelectorWheel(false);
        picker.setDisplayedValues(values);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setValue(Arrays.asList(values).indexOf(initial) + 1);
    }

    private void updateUnitPickerValues(int wholeSelection, int fractionSelection) {
        // The unit list is singular when the whole picker shows "1" with no fraction, or when it
        // shows "-". Only the displayed strings change and the selected position stays, so the
        // same index is then read from the other list.
        boolean isSelectedOneFirst = (wholeSelection == 2 && fractionSelection == 1) || wholeSelection == 1;
        mUnitPicker.setDisplayedValues(isSelectedOneFirst ? mSingularUnitValues : mPluralUnitValues);
    }

    @Override
    public void onStart() {
        super.onStart();
        setUpDialogWindow();
    }

    private void setUpDialogWindow() {
        // Width comes from a dimension resource and height wraps the content; this runs in onStart
        // because the dialog window exists by then.
        setUpDialogWindow(getResources().getDimensionPixelSize(R.dimen.dialog_edit_ingredients_width), ViewGroup.LayoutParams.WRAP_CONTENT, 0);
    }

    @OnClick(R.id.btn_one)
    public void onTwoFiftyClick() {
        // Value 131 shows index 130, which is (130-100)*5+100 = 250.
        mWholeNumberPicker.setValue(131);
    }

    @OnClick(R.id.btn_two)
    public void onFivehundredClick() {
        // Value 181 shows index 180, which is (180-100)*5+100 = 500.
        mWholeNumberPicker.setValue(181);
    }

    @OnClick(R.id.btn_three)
    public void onSevenFiftyClick() {
        // Value 231 shows index 230, which is (230-100)*5+100 = 750.
        mWholeNumberPicker.setValue(231);
    }

    @OnClick(R.id.btn_done)
    public void onSubmit() {
        String wholeString = getSelectedString(mWholeNumberPicker);
        String fractionString = getSelectedString(mFractionPicker);

        // A "-" whole entry reads as empty and counts as 0. For example, whole "2" with a fraction
        // selected gives 2 plus FractionHelper's value for that fraction string.
        double amount = TextUtils.isEmpty(wholeString) ? 0 : Integer.parseInt(wholeString);

        if (!TextUtils.isEmpty(fractionString))
            amount += FractionHelper.getFractionValue(fractionString);

        // A total of zero drops the unit, so "-" on both amount pickers submits an empty unit.
        String unit = amount <= 0 ? "" : getSelectedString(mUnitPicker);

        de.greenrobot.event.EventBus.getDefault().post(new IngredientChangedEvent(getArguments().getInt(ADAPTER_POSITION), amount, unit));

        dismiss();
    }

    private String getSelectedString(NumberPicker picker) {
        // Converts the 1-based picker value to an array index; index 0 is the "-" entry and yields
        // "". Because it reads getDisplayedValues, the unit picker returns a name from whichever
        // singular or plural list is currently shown.
        int position = picker.getValue() - 1;
        String result = "";
        if (position > 0)
            result = picker.getDisplayedValues()[position];

        return result;
    }

    @Override
    public void onDestroyView() {
        // Clears the bound picker fields before the base class tears the view down.
        ButterKnife.unbind(this);
        super.onDestroyView();
    }
}
