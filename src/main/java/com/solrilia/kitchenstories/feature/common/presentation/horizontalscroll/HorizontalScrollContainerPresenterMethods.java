/*
 * Presenter contract for a horizontally scrolling container, covering position mapping, scroll
 * updates and item selection.
 */
package com.solrilia.kitchenstories.feature.common.presentation.horizontalscroll;

public interface HorizontalScrollContainerPresenterMethods {
    int toScrollPosition(int position);

    void updateScroll(int itemHeight, int currentScroll, int visibleChildrenCount);

    void onItemSelected(int position);
}
