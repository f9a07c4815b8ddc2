/*
 * Shows the given intents as a grid inside a dialog. The intents travel as a parcelable list in
 * the arguments, so a recreated dialog finds them again, and SharingAdapter turns them into the
 * grid's cells. A tap starts the intent at that position and closes the dialog.
 */
package com.solrilia.kitchenstories.ui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.ui.base.BaseDialogFragment;

import java.util.ArrayList;

/**
 * The apps that answer a share or feedback intent, as a grid; a tap starts that app's intent.
 */
public class ShareDialogFragment extends BaseDialogFragment {
    public static final String TAG = "ShareDialogFragment";
    private static final String ARG_INTENTS = "INTENTS";

    public static void showShareDialog(Activity activity, ArrayList<Intent> intents) {
        ShareDialogFragment fragment = new ShareDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelableArrayList(ARG_INTENTS, intents);
        fragment.setArguments(arguments);
        // The caller must pass an AppCompatActivity; any other activity fails this cast with a
        // ClassCastException.
        fragment.show(((AppCompatActivity) activity).getSupportFragmentManager(), TAG);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_share_dialog, container, false);
        // Read back from the arguments every time the view is built, including after recreation.
        ArrayList<Intent> intents = getArguments().getParcelableArrayList(ARG_INTENTS);
        SharingAdapter adapter = new SharingAdapter(getActivity(), intents);
        GridView grid = view.findViewById(R.id.fragment_share_dialog_grid);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, item, position, id) -> {
            // startActivity throws ActivityNotFoundException if no app handles the intent, and in
            // that case dismiss is not reached.
            startActivity(adapter.getItem(position));
            dismiss();
        });
        return view;
    }
}
