/*
 * Declares a Dagger Android subcomponent whose injector fills the dependencies of
 * ReportCommentActivity. Its Builder creates that injector, and the private constructor keeps the
 * outer class from being instantiated.
 */
package com.solrilia.kitchenstories.feature.comment.di;

import com.solrilia.kitchenstories.feature.comment.ui.report.ReportCommentActivity;

import dagger.android.AndroidInjector;

public abstract class FeatureCommentModule_ContributeReportCommentActivity {

    private FeatureCommentModule_ContributeReportCommentActivity() {
    }


    public interface ReportCommentActivitySubcomponent extends AndroidInjector<ReportCommentActivity> {

        abstract class Builder extends AndroidInjector.Builder<ReportCommentActivity> {

        }
    }

}
