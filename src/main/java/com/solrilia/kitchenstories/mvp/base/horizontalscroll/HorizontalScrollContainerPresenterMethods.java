package com.solrilia.kitchenstories.mvp.base.horizontalscroll;

/**
 * Defines presenter methods to support horizontal scroll containers.
 */
public interface HorizontalScrollContainerPresenterMethods {
    int getModuleScrollPosition(int moduleId);

    /**
     * Counterpart of getModuleScrollPosition, keyed by the same moduleId.
     */
    void setModuleScrollPosition(int moduleId, int scrollPosition, int offset);

    void showCompleteModule(int moduleId);
}
