/*
 * Contract for starting an update check from an activity and for passing that activity's request
 * and result codes back when the update flow returns.
 */
package com.solrilia.kitchenstories.feature.common.util;

import com.solrilia.kitchenstories.feature.common.ui.BaseActivity;

public abstract interface InAppUpdateHandlerApi
{
  public abstract void checkForUpdates(BaseActivity activity);

  public abstract void onUpdateResult(BaseActivity activity, int requestCode, int resultCode);
}
