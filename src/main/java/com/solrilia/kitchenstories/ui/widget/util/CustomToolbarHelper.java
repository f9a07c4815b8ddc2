/*
 * Resets a support Toolbar in one call by setting its navigation icon, replacing its menu and
 * attaching the given listeners.
 */
package com.solrilia.kitchenstories.ui.widget.util;

import android.support.v7.widget.Toolbar;
import android.view.View;

public final class CustomToolbarHelper {
    public static void addCustomToolBar(Toolbar toolbar, int navIcon, int menu, View.OnClickListener navListener, Toolbar.OnMenuItemClickListener menuListener) {
        toolbar.setNavigationIcon(navIcon);

        // The old items are cleared first, so repeated calls replace the menu instead of adding
        // duplicate items.
        if (toolbar.getMenu() != null)
            toolbar.getMenu().clear();

        // A negative menu id skips inflation and leaves the toolbar with no menu items.
        if (menu > -1)
            toolbar.inflateMenu(menu);

        // A null listener leaves any listener already set in place.
        if (navListener != null)
            toolbar.setNavigationOnClickListener(navListener);

        if (menuListener != null)
            toolbar.setOnMenuItemClickListener(menuListener);
    }
}
