/*
 * Defines the debug screen's view and presenter interfaces. The presenter supplies the items and
 * handles taps, and the view shows messages, refreshes the list, invalidates the menu or opens the
 * newsletter dialog.
 */
package com.solrilia.kitchenstories.mvp.debugmode;

import android.support.annotation.StringRes;

import com.solrilia.kitchenstories.mvp.base.mvp.BaseContract;

import java.util.List;

public interface DebugModeContract {

    interface ViewMethods extends BaseContract.BaseViewMethods {
        /**
         * Takes a string resource id, not text.
         */
        void showMessage(@StringRes int message);

        void updateDebugItems();

        void updateOptionsMenu();

        void openNewsletterOptInDialog();
    }

    interface PresenterMethods extends BaseContract.BasePresenterMethods<ViewMethods> {
        List<DebugModeItem> getItems();

        void applyDebugAction(DebugModeItem item);
    }
}
