/*
 * Defines the presenter that filter rows query and report to, and the filter view it updates with
 * a reset control and header subtext.
 */
package com.solrilia.kitchenstories.mvp.base.filter;

public interface FilterContract {
    interface FilterPresenter {
        boolean isFilterItemActive(String value);

        void changeFilterValue(String value, boolean active, boolean changeOnPresenter);

        String getFilterValueString(String[] tags);

        boolean isSortableList();
    }

    interface FilterView {

        void showResetFilter(boolean show);

        void setHeaderSubText(String headerSubText);
    }
}
