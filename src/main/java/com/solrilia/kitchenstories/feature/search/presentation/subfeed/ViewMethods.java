/*
 * Sub-feed screen operations: show the content, a load error, the sub-feed with a premium tab
 * title, or a title.
 */
package com.solrilia.kitchenstories.feature.search.presentation.subfeed;

import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;

public interface ViewMethods extends BaseViewMethods {
    void showContent();

    void showLoadError();

    void showSubFeed(String premiumTabTitle);

    void showTitle(String title);
}
