/*
 * Shows a set of share intents as a grid inside a dialog. showShareDialog puts the intents into
 * the arguments under "INTENTS" and shows the fragment. onCreate reads them back and builds the
 * adapter, and onCreateView binds that adapter to the grid. Tapping a cell starts the intent at
 * that position and closes the dialog.
 */
package com.solrilia.kitchenstories.feature.common.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.solrilia.kitchenstories.feature.common.R;
import com.solrilia.kitchenstories.feature.common.util.sharing.SharingAdapter;

import java.util.ArrayList;

public class ShareDialogFragment extends BaseDialogFragment {
    public static final String TAG = "ShareDialogFragment";

    SharingAdapter mAdapter;

    public static void showShareDialog(Activity activity, ArrayList<Intent> intents) {
        ShareDialogFragment fragment = new ShareDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelableArrayList("INTENTS", intents);
        fragment.setArguments(arguments);
        // The activity must be an AppCompatActivity; any other Activity fails this cast with a
        // ClassCastException.
        fragment.show(((AppCompatActivity) activity).getSupportFragmentManager(), TAG);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        // Failing fast here stops the adapter from being built without data; the arguments are
        // restored on re-creation, so the same list comes back.
        if (arguments == null)
            throw new IllegalStateException("Should provide valid arguments");

        ArrayList<Intent> intents = arguments.getParcelableArrayList("INTENTS");

        if (intents == null)
            throw new IllegalStateException("Should have had arguments");

        // onCreate runs before onCreateView, so the adapter is ready when the grid needs it.
        mAdapter = new SharingAdapter(getActivity(), intents);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragment = inflater.inflate(R.layout.fragment_share_dialog, container, false);
        GridView gridView = (GridView) fragment.findViewById(R.id.fragment_share_dialog_grid);
        gridView.setAdapter(mAdapter);
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            // The grid position maps straight to the adapter's intent list, so the tapped cell's
            // intent is the one started.
            startActivity(mAdapter.getItem(position));
            dismiss();
        });
        return fragment;
    }
}
