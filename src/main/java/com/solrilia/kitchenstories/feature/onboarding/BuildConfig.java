package com.solrilia.kitchenstories.feature.onboarding;

public final class BuildConfig {
}
