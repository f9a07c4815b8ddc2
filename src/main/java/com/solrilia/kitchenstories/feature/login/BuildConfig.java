package com.solrilia.kitchenstories.feature.login;

public final class BuildConfig {
}
