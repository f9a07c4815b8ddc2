package com.solrilia.kitchenstories.repository.videoplayer;

public final class BuildConfig {
}
