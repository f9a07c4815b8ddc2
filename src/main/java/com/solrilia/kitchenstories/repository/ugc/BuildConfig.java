package com.solrilia.kitchenstories.repository.ugc;

public final class BuildConfig {
}
