/*
 * Activity base class that installs a subclass-supplied toolbar view as the support action bar
 * during onCreate, shows or hides the home/up button from isHomeAsUpEnabled, and routes the home
 * item to back navigation and the debug item to the screen view model. onCreate must run
 * initToolbar before updateActionBarState, because getSupportActionBar stays null until a Toolbar
 * has been installed. The debug menu is added only when the view model reports the feature
 * enabled.
 */
package com.solrilia.kitchenstories.feature.common.ui.toolbar;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.solrilia.kitchenstories.feature.common.R;
import com.solrilia.kitchenstories.feature.common.ui.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseToolbarActivity extends BaseActivity
{
  /**
   * Defaults to true, so subclasses that do not override isHomeAsUpEnabled get the up arrow.
   */
  private boolean homeAsUpEnabled = true;

  private final void initToolbar() {
    View view = getToolbarView();
    // A toolbar view that is not a Toolbar is skipped without error, and the activity then has no
    // support action bar.
    Toolbar toolbar = view instanceof Toolbar ? (Toolbar)view : null;
    if (toolbar == null) {
      return ;
    }
    try {
      setSupportActionBar(toolbar);
    }
    catch (Exception e)
    {
      // failures while installing the toolbar as action bar are ignored
    }
  }

  private final void updateActionBarState(boolean enabled) {
    ActionBar actionBar = getSupportActionBar();
    if (actionBar == null) {
      return ;
    }
    actionBar.setDisplayShowHomeEnabled(enabled);
    actionBar.setDisplayHomeAsUpEnabled(enabled);
    // Stores the flag so it matches what the action bar now shows.
    setHomeAsUpEnabled(enabled);
  }

  public abstract View getToolbarView();

  public boolean isHomeAsUpEnabled() {
    return this.homeAsUpEnabled;
  }

  public void setHomeAsUpEnabled(boolean enabled) {
    this.homeAsUpEnabled = enabled;
  }

  public final void setNavigationIcon(int iconRes) {
    View view = getToolbarView();
    Toolbar toolbar = view instanceof Toolbar ? (Toolbar)view : null;
    if (toolbar == null) {
      return ;
    }
    toolbar.setNavigationIcon(iconRes);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    initToolbar();
    updateActionBarState(isHomeAsUpEnabled());
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu)
  {
    boolean result = super.onCreateOptionsMenu(menu);
    if (getBaseScreenViewModel().isFeatureEnabled())
      getMenuInflater().inflate(R.menu.menu_debug, menu);
    return result;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item)
  {
    Intrinsics.checkNotNullParameter(item, "item");
    int itemId = item.getItemId();
    boolean handled = true;
    if (itemId == android.R.id.home) {
      onBackPressed();
    } else if (itemId == R.id.menu_item_debug) {
      getBaseScreenViewModel().openDebugScreen();
    } else {
      // Any item other than home and the debug entry goes to the superclass, and its result
      // becomes the return value.
      handled = super.onOptionsItemSelected(item);
    }
    return handled;
  }
}
