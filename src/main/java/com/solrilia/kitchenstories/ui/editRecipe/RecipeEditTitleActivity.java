/*
 * Opens the title editor either to start a new recipe or to change an existing title.
 * startForCreate launches mode 1 without expecting a result and may log where the add began, while
 * startEditForResult launches mode 2 for a result. onCreate reads the mode, adapts the toolbar to
 * it and to the split screen resource flag, and creates the fragment once. onBackPressed returns
 * the title only in mode 2.
 */
package com.solrilia.kitchenstories.ui.editRecipe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.StringDef;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.event.TrackEvent;
import com.solrilia.kitchenstories.ui.base.NavDrawerActivity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RecipeEditTitleActivity extends NavDrawerActivity {
    /**
     * Source retention means tooling checks the allowed values at call sites, and the annotation
     * is not present at runtime.
     */
    @StringDef({NONE, COOKBOOK_OPTIONITEM, RECIPE_TAB_OPTIONITEM, PLUS, EMPTY_COOKBOOK}) @Retention(RetentionPolicy.SOURCE)
    public @interface ADD_FROM {}
    /**
     * Being empty, NONE makes startForCreate skip the tracking event.
     */
    public static final String NONE = "";

    public static final String COOKBOOK_OPTIONITEM = "cookbook";
    public static final String RECIPE_TAB_OPTIONITEM = "recipe_tab";
    public static final String PLUS = "plus";

    public static final String EMPTY_COOKBOOK = "first";

    private int mMode;
    private RecipeEditTitleFragment mFragment;

    public static void startForCreate(Activity activity, String title, boolean noAnim, @ADD_FROM String from) {
        Intent intent = new Intent(activity, RecipeEditTitleActivity.class);
        intent.putExtra("mode", 1);
        intent.putExtra("title", title);
        // Read in onCreate to skip the slide-in transition.
        intent.putExtra("noAnimTransition", noAnim);
        activity.startActivity(intent);

        if (!TextUtils.isEmpty(from)) {
            TrackEvent.event("ADD_RECIPE").add("OPEN_FROM", from).post();
        }
    }

    public static void startEditForResult(Activity activity, int requestCode, String title) {
        Intent intent = new Intent(activity, RecipeEditTitleActivity.class);
        intent.putExtra("mode", 2);
        intent.putExtra("title", title);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (!intent.getBooleanExtra("noAnimTransition", false)) {
            overridePendingTransition(R.anim.appear_from_right, R.anim.disappear_to_left);
        }
        setContentView(R.layout.activity_empty_with_toolbar);
        // A missing mode is treated as edit mode 2.
        mMode = intent.getIntExtra("mode", 2);
        boolean isSplitScreen = getResources().getBoolean(R.bool.recipe_edit_split_screen);
        initPage(isSplitScreen ? 1 : 2, R.string.recipe_edit_title_activity_title);

        if (isSplitScreen) {
            setTimerPosition(false);
        }

        // set icon if we are in create mode
        if (mMode == 1 && getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_cancel);
        }


        FragmentManager fm = getSupportFragmentManager();
        mFragment = (RecipeEditTitleFragment) fm.findFragmentById(R.id.container);
        // A fragment is created only when the fragment manager holds none, so a restored fragment
        // keeps its state; the mode and title go into its arguments with split screen off.
        if (mFragment == null) {
            mFragment = RecipeEditTitleFragment.newInstance(mMode, getIntent().getStringExtra("title"), false);
            fm.beginTransaction().replace(R.id.container, mFragment).commit();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mFragment = null;
    }

    @Override
    public void onBackPressed() {
        // Create mode sets no result because it was started without expecting one; in edit mode an
        // unchanged title leaves the default cancelled result.
        if (mMode == 2 && mFragment.isUpdated(false)) {
            Intent intent = new Intent();
            intent.putExtra("title", mFragment.getTitle());
            setResult(RESULT_OK, intent);
        }
        super.onBackPressed();
        overridePendingTransition(R.anim.appear_from_left, R.anim.disappear_to_right);
    }
}
