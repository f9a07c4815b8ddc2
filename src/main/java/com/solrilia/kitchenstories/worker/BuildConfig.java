package com.solrilia.kitchenstories.worker;

public final class BuildConfig {

	public BuildConfig() {

	}

}
