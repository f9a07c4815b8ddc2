package com.solrilia.kitchenstories.mvp.setting.dataprivacy;

/**
 * Pairs the data privacy view with its presenter; each side reaches the other only through these
 * methods.
 */
public interface DataPrivacyContract {

    interface ViewMethods {
        //Methods from the Presenter to the View

        void setRadioButtonState(boolean mIsEnabled);
    }

    interface PresenterMethods {
        //Methods from the view to the Presenter

        void onViewCreated(DataPrivacyContract.ViewMethods view);

        void setTrackingEnabled(boolean trackingEnabled);
    }

}
