package com.solrilia.kitchenstories;

/** The app's build constants, as the Android build generates them (the Maven build has one build type). */
public final class BuildConfig {
  public static final String BUILD_TYPE = "release";
}
