package com.solrilia.kitchenstories.repo.homeconnect;

public final class BuildConfig {
}
