/*
 * Declares an empty final class; nothing in it stores or runs.
 */
package com.solrilia.kitchenstories.feature.settings.ui.aboutus;

public final class AboutUsFragment_MembersInjector {
}
