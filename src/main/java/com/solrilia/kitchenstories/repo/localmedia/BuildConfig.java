package com.solrilia.kitchenstories.repo.localmedia;

public final class BuildConfig {
}
