/*
 * Hosts RecipeEditCoverFragment for choosing a recipe's cover image in one of two modes.
 * startForCreate opens it as a step of the create flow with a title and expects no result.
 * startEditForResult opens it with an existing image URL and expects the chosen default image type
 * back. onCreate reads the mode and adds the fragment only if none is in the container yet. On
 * back, edit mode reports the selection to the caller, while create mode closes this screen and
 * reopens the title step with the stored title.
 */
package com.solrilia.kitchenstories.ui.editRecipe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.event.TrackEvent;
import com.solrilia.kitchenstories.ui.base.NavDrawerActivity;

public class RecipeEditCoverActivity extends NavDrawerActivity {
  public static void startForCreate(Activity act, String title, int defaultImage,
      boolean noAnimTransition) {
    Intent intent = new Intent(act, RecipeEditCoverActivity.class);
    intent.putExtra(RecipeEditConstants.EXTRA_MODE, RecipeEditConstants.MODE_CREATE);
    intent.putExtra(RecipeEditConstants.EXTRA_TITLE, title);
    intent.putExtra(RecipeEditConstants.EXTRA_DEFAULT_IMAGE, defaultImage);
    intent.putExtra(RecipeEditConstants.EXTRA_NO_ANIM_TRANSITION, noAnimTransition);
    act.startActivity(intent);
  }

  public static void startEditForResult(Activity act, int requestCode, String imageUrl,
      int defaultImage) {
    Intent intent = new Intent(act, RecipeEditCoverActivity.class);
    intent.putExtra(RecipeEditConstants.EXTRA_MODE, RecipeEditConstants.MODE_EDIT);
    intent.putExtra(RecipeEditConstants.EXTRA_IMAGE_URL, imageUrl);
    intent.putExtra(RecipeEditConstants.EXTRA_DEFAULT_IMAGE, defaultImage);
    act.startActivityForResult(intent, requestCode);
  }

  private int mMode;
  private RecipeEditCoverFragment mFragment;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Intent startIntent = getIntent();
    // Create callers can pass true to skip the slide-in. The edit path never sets this extra, so
    // it always animates.
    if (!startIntent.getBooleanExtra(RecipeEditConstants.EXTRA_NO_ANIM_TRANSITION, false)) {
      overridePendingTransition(R.anim.appear_from_right, R.anim.disappear_to_left);
    }
    setContentView(R.layout.activity_empty_with_toolbar);
    // A missing mode is treated as edit.
    mMode = startIntent.getIntExtra(RecipeEditConstants.EXTRA_MODE, RecipeEditConstants.MODE_EDIT);

    boolean isSplittedScreen =
        getResources().getBoolean(R.bool.recipe_edit_split_screen);
    initPage(isSplittedScreen ? 1 : 2, R.string.recipe_edit_cover_activity_title);
    if (isSplittedScreen) {
      setTimerPosition(false);
    }

    FragmentManager fm = getSupportFragmentManager();
    // After recreation the fragment manager restores the fragment itself, so reusing it avoids
    // adding a second copy and keeps its state.
    mFragment = (RecipeEditCoverFragment) fm.findFragmentById(R.id.container);
    if (mFragment == null) {
      // The default image falls back to 1 when the extra is absent.
      mFragment = RecipeEditCoverFragment.newInstance(mMode, null,
          startIntent.getStringExtra(RecipeEditConstants.EXTRA_IMAGE_URL),
          startIntent.getIntExtra(RecipeEditConstants.EXTRA_DEFAULT_IMAGE, 1), false);
      fm.beginTransaction().replace(R.id.container, mFragment).commit();
    }
  }

  @Override public void onBackPressed() {
    if (mMode == RecipeEditConstants.MODE_EDIT) {
      // A result is set only if the fragment reports a change, and the selection is also posted as
      // a tracking event. Otherwise the caller gets the default canceled result.
      if (mFragment.isUpdated(false)) {
        int resultBack = mFragment.getSelectedImageType();
        TrackEvent.event("PAGE_EXIT_RECIPECREATION_PHOTO")
            .add("SELECTION", resultBack)
            .post();
        Intent data = new Intent();
        data.putExtra(RecipeEditConstants.EXTRA_DEFAULT_IMAGE, resultBack);
        setResult(Activity.RESULT_OK, data);
      }
    }
    if (mMode == RecipeEditConstants.MODE_CREATE) {
      // finish runs first so this screen leaves the stack and the title step returns as a new
      // activity rather than by popping back. The stored title is trimmed, or passed as null when
      // absent.
      finish(); //go back to the title step of the create flow
      String title = getIntent().getStringExtra(RecipeEditConstants.EXTRA_TITLE);
      RecipeEditTitleActivity.startForCreate(this, title != null ? title.trim() : null, true, "");
    } else {
      super.onBackPressed();
    }
    // The reverse slide runs in both modes.
    overridePendingTransition(R.anim.appear_from_left, R.anim.disappear_to_right);
  }
}
