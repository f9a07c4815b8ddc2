/*
 * Shows the difficulties as a single-choice list with the current one checked. A tap posts a
 * PickerUpdateEvent with the caller id and the chosen value, then closes the dialog. Stored values
 * start at 1 and list rows start at 0, so the value is shifted by one in each direction.
 */
package com.solrilia.kitchenstories.ui.editRecipe;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.event.PickerUpdateEvent;

import de.greenrobot.event.EventBus;

/**
 * Picks a recipe's difficulty, 1 to 3 (written from its caller, RecipeEditDetailsFragment, beside
 * TimePickerDialog): the choice is posted on EventBus together with the caller id.
 */
public class DifficultyPickerDialog extends DialogFragment {
    public static final String TAG = DifficultyPickerDialog.class.getSimpleName();

    /**
     * Uses TimePickerDialog's argument keys, so both pickers share one bundle layout. The caller
     * id is what lets a listener tell which picker answered.
     */
    public static DifficultyPickerDialog instance(int difficulty, int callerId) {
        DifficultyPickerDialog ret = new DifficultyPickerDialog();
        Bundle args = new Bundle(2);
        args.putInt(TimePickerDialog.BUNDLE_VALUE, difficulty);
        args.putInt(TimePickerDialog.BUNDLE_CALLER_ID, callerId);
        ret.setArguments(args);
        return ret;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity()).setTitle(R.string.recipe_difficulty)
                .setSingleChoiceItems(R.array.difficulties, getArguments().getInt(TimePickerDialog.BUNDLE_VALUE) - 1, new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        // Tapping row index 2 posts value 3. The first tap closes the dialog,
                        // since there is no confirm button.
                        EventBus.getDefault().post(new PickerUpdateEvent(getArguments().getInt(TimePickerDialog.BUNDLE_CALLER_ID), which + 1));
                        dismiss();
                    }
                }).create();
    }
}
