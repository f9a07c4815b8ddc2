package com.solrilia.kitchenstories.repo.subscription;

public final class BuildConfig {
}
