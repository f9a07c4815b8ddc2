package com.solrilia.kitchenstories.repo.localimage;

public final class BuildConfig {
}
