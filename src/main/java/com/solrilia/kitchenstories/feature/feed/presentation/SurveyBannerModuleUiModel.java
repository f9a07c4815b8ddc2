/*
 * Wraps a FeedModuleSurveyBanner as a feed list entry, handing its title to FeedModuleUiModel; the
 * module is held only for equality, hashing and toString.
 */
package com.solrilia.kitchenstories.feature.feed.presentation;

import com.solrilia.kitchenstories.repository.common.model.feed.FeedModuleSurveyBanner;

import kotlin.jvm.internal.Intrinsics;

public final class SurveyBannerModuleUiModel extends FeedModuleUiModel {
    private final FeedModuleSurveyBanner surveyBannerModule;

    public SurveyBannerModuleUiModel(FeedModuleSurveyBanner surveyBannerModule) {
        super(surveyBannerModule.getTitle());
        this.surveyBannerModule = surveyBannerModule;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SurveyBannerModuleUiModel)) {
            return false;
        }
        // Equality and hashCode rest only on the wrapped banner module, compared null-safely; the
        // superclass title is ignored, and any other type returns false.
        return Intrinsics.areEqual(this.surveyBannerModule, ((SurveyBannerModuleUiModel) object).surveyBannerModule);
    }

    public int hashCode() {
        return this.surveyBannerModule.hashCode();
    }

    public String toString() {
        return "SurveyBannerModuleUiModel(surveyBannerModule=" + this.surveyBannerModule + ")";
    }
}
