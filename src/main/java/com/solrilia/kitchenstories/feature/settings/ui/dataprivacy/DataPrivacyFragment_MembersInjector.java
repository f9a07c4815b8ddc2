/*
 * Declares an empty final class with no fields or methods.
 */
package com.solrilia.kitchenstories.feature.settings.ui.dataprivacy;

public final class DataPrivacyFragment_MembersInjector {}
