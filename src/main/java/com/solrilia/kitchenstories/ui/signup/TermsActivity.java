/*
 * Full-screen activity that shows the terms fragment below a toolbar. It slides up from the bottom
 * when opened and slides back down when closed with back. The fragment is added on resume, and
 * only if it is not already present.
 */
package com.solrilia.kitchenstories.ui.signup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.ui.base.BaseActivity;

public class TermsActivity extends BaseActivity {
  @Bind(R.id.toolbar_layout) Toolbar toolbar;

  public static void start(Activity activity) {
    Intent i = new Intent(activity, TermsActivity.class);
    activity.startActivity(i);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Sets the enter animation for this activity; the matching exit animation is set in
    // onBackPressed.
    overridePendingTransition(R.anim.appear_from_bottom, R.anim.do_not_move);
    setContentView(R.layout.activity_with_toolbar);
    ButterKnife.bind(this);

    // The toolbar field is only filled after ButterKnife.bind, so this call must stay after
    // binding.
    initToolbar(toolbar, false);
  }

  @Override protected void onResume() {
    super.onResume();

    // The tag lookup must use the same tag as the replace below, so resumes and recreation reuse
    // the existing fragment instead of adding another.
    TermsFragment mFragment =
        (TermsFragment) getSupportFragmentManager().findFragmentByTag(TermsFragment.TAG);
    if (mFragment == null) {
      mFragment = TermsFragment.create();
      getSupportFragmentManager().beginTransaction()
          .replace(R.id.container, mFragment, TermsFragment.TAG)
          .commit();
    }
    setTitle(getResources().getString(R.string.social_auth_terms_title));
  }

  @Override public void onBackPressed() {
    // super is not called, so the exit animation set here replaces the default transition.
    finish();
    overridePendingTransition(R.anim.do_not_move, R.anim.disappear_to_bottom);
  }

  @Override protected void onDestroy() {
    // The toolbar reference is cleared before the activity is destroyed.
    ButterKnife.unbind(this);
    super.onDestroy();
  }
}
