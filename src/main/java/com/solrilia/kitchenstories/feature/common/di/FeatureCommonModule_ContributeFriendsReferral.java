/*
 * Declares the AndroidInjector subcomponent for FriendsReferralActivity together with the Factory
 * that dagger-android uses to create an injector for each activity instance; the holder is not
 * instantiable.
 */
package com.solrilia.kitchenstories.feature.common.di;

import com.solrilia.kitchenstories.feature.common.ui.friendsreferral.FriendsReferralActivity;

import dagger.android.AndroidInjector;

public abstract class FeatureCommonModule_ContributeFriendsReferral {
    private FeatureCommonModule_ContributeFriendsReferral() { }

    public
    interface FriendsReferralActivitySubcomponent extends AndroidInjector<FriendsReferralActivity> {
        interface Factory extends AndroidInjector.Factory<FriendsReferralActivity> { }
    }
}
