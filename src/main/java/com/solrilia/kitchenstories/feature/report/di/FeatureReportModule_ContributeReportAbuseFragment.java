/*
 * Declares a dagger.android AndroidInjector subcomponent and its factory for ReportAbuseFragment.
 * The private constructor keeps the outer holder class from being instantiated.
 */
package com.solrilia.kitchenstories.feature.report.di;

import com.solrilia.kitchenstories.feature.report.ui.ReportAbuseFragment;

import dagger.android.AndroidInjector;

public abstract class FeatureReportModule_ContributeReportAbuseFragment {

    public interface ReportAbuseFragmentSubcomponent extends AndroidInjector<ReportAbuseFragment> {

        interface Factory extends AndroidInjector.Factory<ReportAbuseFragment> {
        }
    }

    private FeatureReportModule_ContributeReportAbuseFragment() {
    }
}
