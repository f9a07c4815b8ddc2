package com.solrilia.kitchenstories.mvp.base.mvp;

/**
 * Base interfaces that define the API between presenters and views for any layer
 */
public interface BaseContract {
    /**
     * Marker interface with no methods; it only bounds the view type a presenter accepts.
     */
    interface BaseViewMethods {
    }

    /**
     * V ties each presenter to the view contract it may register.
     */
    interface BasePresenterMethods<V extends BaseViewMethods> {

        /**
         * Call when view should get registered to a presenter
         *
         * @param view The view that should be registered
         */
        void register(V view);

        /**
         * Call when view should get removed from a presenter
         */
        void unregister();
    }
}
