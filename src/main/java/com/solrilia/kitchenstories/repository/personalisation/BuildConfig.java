package com.solrilia.kitchenstories.repository.personalisation;

public final class BuildConfig {}
