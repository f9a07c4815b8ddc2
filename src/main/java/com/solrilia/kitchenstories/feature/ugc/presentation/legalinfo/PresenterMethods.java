/*
 * Actions the legal notice screen reports to its presenter: accepting, declining or dismissing the
 * notice.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.legalinfo;

import com.solrilia.kitchenstories.feature.common.presentation.BasePresenterMethods;

public interface PresenterMethods extends BasePresenterMethods {

    void onAccept();

    void onDecline();

    void onDismissed();
}
