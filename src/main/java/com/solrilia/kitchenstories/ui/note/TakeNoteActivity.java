/*
 * Shows the note editor for one recipe as a full-screen activity with a toolbar, taking the recipe
 * UID from an intent extra. onCreate copies the UID into an argument bundle. onResume attaches the
 * fragment if none is there yet. The done menu action makes the fragment submit the note and then
 * navigates up. Back navigation also navigates up, with a slide-down animation.
 */
package com.solrilia.kitchenstories.ui.note;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.ui.base.BaseActivity;

import timber.log.Timber;

/**
 * Activity that embeds the TakeNoteFragment
 */
public class TakeNoteActivity extends BaseActivity {
    public static final String EXTRA_RECIPE_UID = "extra_recipe_uid";

    private TakeNoteFragment mFragment;

    private Bundle mArgs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        overridePendingTransition(R.anim.appear_from_bottom, R.anim.do_not_move);

        setContentView(R.layout.activity_with_toolbar);
        initToolbar(true);

        final Intent intent = getIntent();
        if (!intent.hasExtra(EXTRA_RECIPE_UID)) {
            Timber.w("No recipe UID provided, closes fgracefully");
            onBackPressed();
        }

        mArgs = new Bundle();
        // The key's value is the same string the fragment's onCreate requires in its arguments.
        mArgs.putString(EXTRA_RECIPE_UID, intent.getStringExtra(EXTRA_RECIPE_UID));

        ButterKnife.bind(this);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_cancel);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            setTitle(R.string.notice);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // navigateUpFromSameTask finishes this activity, so if the UID extra was missing no
        // fragment is attached.
        if (!isFinishing()) {
            // Reuses a fragment the FragmentManager already holds under this tag, so no second
            // copy is added.
            mFragment = (TakeNoteFragment) getSupportFragmentManager().findFragmentByTag(TakeNoteFragment.TAG);
            if (mFragment == null) {
                mFragment = new TakeNoteFragment();
                mFragment.setArguments(mArgs);
                getSupportFragmentManager().beginTransaction().replace(R.id.container, mFragment, TakeNoteFragment.TAG).commit();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_take_note, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean returnVal;

        if (item.getItemId() == R.id.action_done) {
            // mFragment is still null if done is tapped before onResume attaches it; in that case
            // the activity navigates up without saving.
            if (mFragment != null) {
                mFragment.submitNote();
            }
            onBackPressed();
            returnVal = true;
        } else {
            returnVal = super.onOptionsItemSelected(item);
        }

        return returnVal;
    }

    @Override
    public void onBackPressed() {
        // Goes to the parent activity and finishes this one. The exit animation is the reverse of
        // the appear_from_bottom entry in onCreate.
        NavUtils.navigateUpFromSameTask(this);
        overridePendingTransition(R.anim.do_not_move, R.anim.disappear_to_bottom);
    }

    @Override
    protected void onDestroy() {
        ButterKnife.unbind(this);
        super.onDestroy();
    }
}
