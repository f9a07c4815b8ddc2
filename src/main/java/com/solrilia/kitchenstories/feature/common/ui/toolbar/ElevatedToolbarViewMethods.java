/*
 * Contract for views that can set the elevation of their toolbar to a given float.
 */
package com.solrilia.kitchenstories.feature.common.ui.toolbar;

public abstract interface ElevatedToolbarViewMethods
{
  public abstract void setToolbarElevation(float elevation);
}
